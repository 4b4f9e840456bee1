/*
 * Lists every LanguageEnum value and, on selection, passes it to ParticleNetwork.setLanguage with
 * true, then redraws the whole list; the back arrow closes the screen.
 */
package com.zendetor.gui.ui.setting.language

import com.zendetor.base.LanguageEnum
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.walletconnect.LanguageAdapter
import com.walletconnect.LanguageBinding
import com.walletconnect.LanguageSelectListener

class LanguageActivity : BaseActivity<LanguageBinding>(R.layout.pn_activity_language) {
    val adapter by lazy { LanguageAdapter() }

    override fun initView() {
        super.initView()
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.recyclerView.adapter = adapter
        // The list is filled and refreshed inside apply, and the listener is then set on the same
        // adapter that apply returns.
        adapter.apply {
            languages = LanguageEnum.values().toList()
            notifyDataSetChanged()
        }.listener = object : LanguageSelectListener {
            override fun onLanguageSelected(languageEnum: LanguageEnum, position: Int) {
                ParticleNetwork.setLanguage(languageEnum, true)
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object
}
