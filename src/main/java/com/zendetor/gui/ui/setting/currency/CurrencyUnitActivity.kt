/*
 * Lists every CurrencyEnum value and, when the adapter's listener reports a pick, saves it with
 * ParticleNetwork.setFiatCoin and then redraws the whole list; the toolbar's back arrow only
 * closes the screen.
 */
package com.zendetor.gui.ui.setting.currency

import com.zendetor.base.CurrencyEnum
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ParticleNetwork.setFiatCoin
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.walletconnect.CurrencyAdapter
import com.walletconnect.CurrencyBinding
import com.walletconnect.CurrencySelectListener

class CurrencyUnitActivity :
    BaseActivity<CurrencyBinding>(R.layout.pn_activity_currency) {

    /**
     * Created lazily on first use in initView, so it exists before the RecyclerView is bound to
     * it.
     */
    val adapter by lazy { CurrencyAdapter() }

    override fun initView() {
        super.initView()
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.recyclerView.adapter = adapter
        adapter.apply {
            currencies = CurrencyEnum.values().toList()
            notifyDataSetChanged()
        }.listener = object : CurrencySelectListener {
            override fun onCurrencySelected(currencyEnum: CurrencyEnum, position: Int) {
                // The save happens before the refresh; the position argument is not used, so every
                // row is redrawn rather than only the tapped one.
                ParticleNetwork.setFiatCoin(currencyEnum)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun setObserver() {
        super.setObserver()
    }

    override fun setListeners() {
        super.setListeners()
    }

    companion object
}
