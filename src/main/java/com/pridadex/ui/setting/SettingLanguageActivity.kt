package com.pridadex.ui.setting

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.android.common.ui.ui.activity.BaseAppCompatActivity
import com.meta.avive.R
import com.pridadex.domains.AppLang
import com.walletconnect.TitleLayoutBinding

/**
 * The languages the app offers; the one tapped goes back to the caller.
 */
class SettingLanguageActivity : BaseAppCompatActivity() {

    override fun getLayoutId() = R.layout.activity_setting_language_layout

    override fun initView() {
        val title = TitleLayoutBinding.bind(findViewById(R.id.title_layout))
        title.backButton.setOnClickListener { finish() }
        title.titleTextView.text = getString(R.string.tabs_language)
        val list = findViewById<LinearLayout>(R.id.language_list)!!
        for (lang in LANGUAGES) {
            val row = LayoutInflater.from(this).inflate(R.layout.item_language_layout, list, false) as TextView
            row.text = lang.name
            row.setOnClickListener {
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_LANG, lang))
                finish()
            }
            list.addView(row)
        }
    }

    /**
     * Registered while the calling activity is created, as activity results require.
     */
    class ResultLauncher(activity: ComponentActivity) {
        var callback: ((AppLang?) -> Unit)? = null
        val launcher: ActivityResultLauncher<Intent> =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                callback?.invoke(result.data?.getParcelableExtra(EXTRA_LANG))
            }
    }

    object Launcher {
        /**
         * Opens the list; callback gets the chosen language, or null when the user went back.
         */
        fun launch(activity: Activity, resultLauncher: ResultLauncher, callback: (AppLang?) -> Unit) {
            resultLauncher.callback = callback
            resultLauncher.launcher.launch(Intent(activity, SettingLanguageActivity::class.java))
        }
    }

    companion object {
        const val EXTRA_LANG = "app_lang"

        /** The app's texts exist in English only. */
        @JvmField
        val LANGUAGES: List<AppLang> = listOf(AppLang.getEnglish())
    }
}
