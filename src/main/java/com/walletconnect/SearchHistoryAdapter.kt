package com.walletconnect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.api.infrastructure.db.table.KeyValue

/** The DApp browser's search history: one row per searched text, with a delete button. */
class SearchHistoryAdapter(data: MutableList<KeyValue>) :
    BaseQuickAdapter<KeyValue, BaseViewHolder>(R.layout.pn_item_search_history, data) {

    init {
        addChildClickViewIds(R.id.ivDel, R.id.llHistory)
    }

    override fun convert(holder: BaseViewHolder, item: KeyValue) {
        holder.setText(R.id.tvHistory, item.key)
    }
}
