/*
 * Lists the languages handed in as a parcelable list and returns the tapped one as the activity
 * result. The nested ResultLauncher and Launcher let SettingActivity start the screen and receive
 * the choice. Launcher.launch stores a callback and starts SettingLanguageLoader, while show sets
 * onSelected and starts this activity through the launcher registered at creation.
 */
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
import com.walletconnect.LanguageListCallback
import com.walletconnect.SettingLanguageLoader
import com.walletconnect.TitleLayoutBinding

/**
 * The list of languages it is handed (EXTRA_LANGUAGES); the one tapped goes back to the caller.
 */
class SettingLanguageActivity : BaseAppCompatActivity() {

    override fun getLayoutId() = R.layout.activity_setting_language_layout

    override fun initView() {
        val title = TitleLayoutBinding.bind(findViewById(R.id.title_layout))
        title.backButton.setOnClickListener { finish() }
        title.titleTextView.text = getString(R.string.tabs_language)
        // The double-bang throws if the inflated layout has no language_list view.
        val list = findViewById<LinearLayout>(R.id.language_list)!!
        // A missing extra gives an empty list, so the screen shows only its title.
        for (lang in intent.getParcelableArrayListExtra<AppLang>(EXTRA_LANGUAGES).orEmpty()) {
            val row = LayoutInflater.from(this).inflate(R.layout.item_language_layout, list, false) as TextView
            row.text = lang.name
            row.setOnClickListener {
                // Returns the tapped language under EXTRA_LANG. Going back sets no result, so the
                // launcher reads no language.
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
        var onSelected: ((AppLang) -> Unit)? = null
        val launcher: ActivityResultLauncher<Intent> =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val lang: AppLang? = result.data?.getParcelableExtra(EXTRA_LANG)
                // onSelected runs when a language came back and onSelected is set; otherwise
                // callback gets the language, or null when the user went back. onSelected stays
                // set afterwards, so later results also go to it.
                if (lang != null && onSelected != null) onSelected!!.invoke(lang) else callback?.invoke(lang)
            }
    }

    object Launcher {
        /**
         * Loads the languages (SettingLanguageLoader) and lists them (LanguageListCallback, show);
         * callback gets null when the user went back without choosing.
         */
        fun launch(activity: SettingActivity, resultLauncher: ResultLauncher, callback: (AppLang?) -> Unit) {
            resultLauncher.callback = callback
            SettingLanguageLoader.load(LanguageListCallback(activity))
        }

        /** Opens the list of these languages; the one tapped goes to onSelected. */
        fun show(activity: SettingActivity, languages: List<AppLang>, onSelected: (AppLang) -> Unit) {
            // This overwrites any earlier onSelected on the ResultLauncher that SettingActivity
            // holds.
            activity.resultLauncher.onSelected = onSelected
            activity.resultLauncher.launcher.launch(
                Intent(activity, SettingLanguageActivity::class.java).putParcelableArrayListExtra(EXTRA_LANGUAGES, ArrayList(languages))
            )
        }
    }

    companion object {
        const val EXTRA_LANG = "app_lang"
        const val EXTRA_LANGUAGES = "app_langs"
    }
}
