/*
 * Shows the stored search history, lets the user delete one entry, clear them all, pick an entry
 * or type a new query, and hands the chosen text back to the caller. History lives in the
 * key-value table under the SearchHistory type, and each database call runs on a lifecycleScope
 * coroutine. The adapter mirrors those rows. Picking or submitting a query stores it with the
 * current time, sets RESULT_OK with the text under SEARCH_HISTORY_RESULT_DATA, and finishes.
 */
package com.zendetor.gui.ui.browser

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.walletconnect.PnActivityBrowserSearchBinding
import com.walletconnect.SearchHistoryAdapter
import com.walletconnect.throttleClick
import kotlinx.coroutines.launch

class DAppBrowserSearchActivity :
    BaseActivity<PnActivityBrowserSearchBinding>(R.layout.pn_activity_browser_search) {
    private val adapter = SearchHistoryAdapter(ArrayList())

    companion object {
        // Intent extra key under which the selected or typed query string is returned.
        const val SEARCH_HISTORY_RESULT_DATA = "SEARCH_HISTORY_RESULT_DATA"
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.adapter = adapter
        // Reads all SearchHistory rows without blocking the UI, then fills the adapter through
        // updateHistory.
        lifecycleScope.launch {
            val dh = DBService.kvDao.getAll(KVType.SearchHistory.value)
            if (dh.isEmpty()) {
                binding.emptyView.emptyLayout.visibility = View.VISIBLE
            }
            updateHistory(dh)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            LogUtils.d("onItemChildClick")
            val item = adapter.data[position] as KeyValue
            if (view.id == R.id.ivDel) {
                LogUtils.d("setOnItemChildClickListener ivDel")
                lifecycleScope.launch {
                    DBService.kvDao.deleteItem(KVType.SearchHistory.value, item.key)
                    // The item's index is looked up again after the suspending delete instead of
                    // using position, because the list may have changed meanwhile. A negative
                    // index means the item is already gone, so nothing is removed.
                    val index = adapter.data.indexOf(item)
                    if (index >= 0) {
                        adapter.removeAt(index)
                    }
                    // The table is read again only to show the empty view once the last entry has
                    // been deleted. The adapter keeps its own trimmed list.
                    val dh = DBService.kvDao.getAll(KVType.SearchHistory.value)
                    if (dh.isEmpty()) {
                        binding.emptyView.emptyLayout.visibility = View.VISIBLE
                    }
                }

            } else if (view.id == R.id.llHistory) {
                LogUtils.d("setOnItemChildClickListener llHistory")
                lifecycleScope.launch {
                    // Writes the picked key again with the current milliseconds as its value, so
                    // the row records when it was last used.
                    DBService.kvDao.insert(
                        KeyValue(
                            KVType.SearchHistory.value,
                            item.key,
                            System.currentTimeMillis()
                        )
                    )
                    val intent = Intent()
                    intent.putExtra(SEARCH_HISTORY_RESULT_DATA, item.key)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

        }
        binding.etSearch.requestFocus()
        KeyboardUtils.showSoftInput(binding.etSearch)
    }

    override fun setListeners() {
        super.setListeners()
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            val key = binding.etSearch.text.toString()
            // Blank input is ignored. For example, "  " trims to an empty string, so nothing is
            // stored and the screen stays open.
            if (key.trim().isNotEmpty()) {

                KeyboardUtils.hideSoftInput(binding.etSearch)
                lifecycleScope.launch {
                    DBService.kvDao.insert(
                        KeyValue(
                            KVType.SearchHistory.value,
                            key,
                            System.currentTimeMillis()
                        )
                    )
                    val intent = Intent()
                    intent.putExtra(SEARCH_HISTORY_RESULT_DATA, key)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            // The action counts as handled whether or not a query was submitted.
            return@setOnEditorActionListener true
        }

        binding.back.throttleClick {
            KeyboardUtils.hideSoftInput(binding.etSearch)
            finish()
        }

        binding.clearAll.throttleClick {
            lifecycleScope.launch {
                // After everything is deleted, the re-read list should be empty, so updateHistory
                // clears the adapter and shows the empty view.
                DBService.kvDao.deleteAll(KVType.SearchHistory.value)
                val dh = DBService.kvDao.getAll(KVType.SearchHistory.value)
                if (dh.isEmpty()) {
                    binding.emptyView.emptyLayout.visibility = View.VISIBLE
                }
                updateHistory(dh)
            }
        }
    }

    // Shows the empty view when there is no search history.
    private fun updateHistory(dh: List<KeyValue>) {
        adapter.setList(dh)
        // INVISIBLE hides the empty view but keeps its layout space.
        binding.emptyView.emptyLayout.visibility =
            if (dh.isEmpty()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }
}
