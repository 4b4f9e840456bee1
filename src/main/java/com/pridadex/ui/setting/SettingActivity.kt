/*
 * Shows the signed-in user's avatar, name and email, along with the UI language, the app version
 * and an optional website row, and offers edit-name, change-language and logout actions. initData
 * binds the views, attaches SettingPresenter and fills every row, and showUser, showLoading and
 * hideLoading serve as this screen's SettingPresenter.SettingView. The chosen language lives in
 * AppLanguageSettings.store under "app_ui_lang": initData reads it and showLanguage writes it.
 * Changing language and logging out end the same way, by posting a LanguageChangedEvent on
 * EventBus, starting SplashActivity and finishing this screen.
 */
package com.pridadex.ui.setting

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.android.app.muser.domain.User
import com.android.common.ui.ui.activity.BaseAppCompatActivity
import com.android.common.ui.ui.widgets.CircleImageView
import com.bumptech.glide.Glide
import com.meta.avive.R
import com.pridadex.domains.AppLang
import com.pridadex.ui.splash.SplashActivity
import com.tencent.mmkv.MMKV
import com.pridadex.ui.login.LoginPresenter
import com.walletconnect.ActionClickListener
import com.walletconnect.AirdropConfigStore
import com.walletconnect.AppSettings2
import com.walletconnect.ClickDispatcher5
import com.walletconnect.DialogUtils
import com.walletconnect.LoadingDialog2
import com.walletconnect.LocaleManager
import com.walletconnect.TitleLayoutBinding
import com.walletconnect.ActivitySettingLayoutBinding
import com.walletconnect.AppVersionInfo
import com.walletconnect.StatusBarHelper
import com.walletconnect.LanguageChangedEvent
import com.walletconnect.AppLanguageSettings
import de.greenrobot.event.EventBus

class SettingActivity : BaseAppCompatActivity(), SettingPresenter.SettingView {
    /**
     * Built on first access under a lock from the children of container, looked up in a fixed
     * order. id is set before each lookup so the exception below names the first missing view.
     * email_container, like avatar_container, is only checked and not kept. container must be a
     * LinearLayout, and the layout must already be set, since the !! throws otherwise.
     */
    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val view = findViewById<View>(R.id.container)!!
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.avatar_container
        // avatar_container is only checked for presence and is not passed to ActivitySettingLayoutBinding.
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.avatar_container) != null) {
            val root = view as LinearLayout
            id = R.id.edit_name_tv
            val editNameTv = ViewBindings.findChildViewById<TextView>(view, R.id.edit_name_tv)
            if (editNameTv != null) {
                id = R.id.email_container
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.email_container) != null) {
                    id = R.id.email_tv
                    val emailTv = ViewBindings.findChildViewById<TextView>(view, R.id.email_tv)
                    if (emailTv != null) {
                        id = R.id.hide_click
                        val hideClick = ViewBindings.findChildViewById<View>(view, R.id.hide_click)
                        if (hideClick != null) {
                            id = R.id.iv_avatar
                            val ivAvatar = ViewBindings.findChildViewById<CircleImageView>(view, R.id.iv_avatar)
                            if (ivAvatar != null) {
                                id = R.id.lang_tv
                                val langTv = ViewBindings.findChildViewById<TextView>(view, R.id.lang_tv)
                                if (langTv != null) {
                                    id = R.id.language_container
                                    val languageContainer =
                                        ViewBindings.findChildViewById<LinearLayout>(view, R.id.language_container)
                                    if (languageContainer != null) {
                                        id = R.id.logout_tv
                                        val logoutTv = ViewBindings.findChildViewById<TextView>(view, R.id.logout_tv)
                                        if (logoutTv != null) {
                                            id = R.id.name_tv
                                            val nameTv = ViewBindings.findChildViewById<TextView>(view, R.id.name_tv)
                                            if (nameTv != null) {
                                                id = R.id.title_layout
                                                val titleLayout =
                                                    ViewBindings.findChildViewById<View>(view, R.id.title_layout)
                                                if (titleLayout != null) {
                                                    // title_layout is wrapped by
                                                    // TitleLayoutBinding.bind before the remaining
                                                    // lookups run. The binding keeps the wrapper,
                                                    // not the raw view.
                                                    val title = TitleLayoutBinding.bind(titleLayout)
                                                    id = R.id.version_name_tv
                                                    val versionNameTv =
                                                        ViewBindings.findChildViewById<TextView>(view, R.id.version_name_tv)
                                                    if (versionNameTv != null) {
                                                        id = R.id.website_container
                                                        val websiteContainer =
                                                            ViewBindings.findChildViewById<LinearLayout>(
                                                                view,
                                                                R.id.website_container
                                                            )
                                                        if (websiteContainer != null) {
                                                            return@lazy ActivitySettingLayoutBinding(
                                                                root, editNameTv, emailTv, hideClick, ivAvatar,
                                                                langTv, languageContainer, logoutTv, nameTv, title,
                                                                versionNameTv, websiteContainer
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. A layout that has every view except
        // website_container reports website_container.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    val presenter = SettingPresenter()
    /**
     * Made at construction, before initData runs, and handed to
     * SettingLanguageActivity.Launcher.launch each time the language row is tapped.
     */
    val resultLauncher = SettingLanguageActivity.ResultLauncher(this)
    /**
     * Starts as the user AppSettings2 holds when the activity is created. showUser replaces it, so
     * it holds the last user the header was drawn from.
     */
    private var mUser = AppSettings2.instance.getCurrentUser()
    /**
     * Created at the start of initData. Calling showLoading or hideLoading before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLoadingDialog: LoadingDialog2

    override fun initData() {
        mLoadingDialog = LoadingDialog2(this)
        presenter.attach(this, this)
        // The arrow in the shared title layout acts as the system back action.
        binding.titleLayout.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.titleLayout.titleTextView.text = getString(R.string.settings)
        // Renders the user read at construction. A later showUser call with a newer user redraws
        // the header.
        showUser(this.mUser)
        val appSettings = AppLanguageSettings.store
        // Null when nothing has been stored under "app_ui_lang" yet, which leaves languageName
        // empty and sends the code down the default-language branch below.
        val appLang: AppLang? =
            appSettings.decodeParcelable("app_ui_lang", AppLang::class.java)
        val languageName = appLang?.name ?: ""
        // The stored language name is used when it is non-empty. Otherwise the text is filled from
        // AppLanguageSettings.defaultLanguage's callback.
        if (TextUtils.isEmpty(languageName))
            AppLanguageSettings.defaultLanguage { lang ->
                binding.langTv.text = lang.name
            }
        else
            binding.langTv.text = languageName
        binding.editNameTv.setOnClickListener(ClickDispatcher5(this, 3))
        binding.languageContainer.setOnClickListener {
            // A null language passed back to this callback changes nothing. A non-null one goes
            // through showLanguage, which saves it and restarts from SplashActivity.
            SettingLanguageActivity.Launcher.launch(this@SettingActivity, resultLauncher) { lang ->
                if (lang != null) {
                    showLanguage(lang)
                }
            }
        }
        binding.logoutTv.setOnClickListener {
            // The restart steps sit inside logout's callback, so they run only when
            // LoginHelper.logout invokes it. They repeat the event, splash and finish sequence
            // that showLanguage uses.
            LoginPresenter.LoginHelper.logout {
                EventBus.getDefault().post(LanguageChangedEvent())
                startActivity(Intent(this@SettingActivity, SplashActivity::class.java))
                finish()
            }
        }
        window?.navigationBarColor = Color.WHITE
        // AppVersionInfo.loadVersion(this) runs only when a value is still empty, so repeated visits skip it. It runs
        // at most twice here, once for each field.
        if (TextUtils.isEmpty(AppVersionInfo.versionName)) {
            AppVersionInfo.loadVersion(this)
        }
        val appVersion = AppVersionInfo.versionName
        if (TextUtils.isEmpty(AppVersionInfo.versionCode)) {
            AppVersionInfo.loadVersion(this)
        }
        val versionCode = AppVersionInfo.versionCode
        // Shows the two values as "Version <first>(<second>)", and either part may be empty if
        // AppVersionInfo.loadVersion(this) did not fill it.
        binding.versionNameTv.text = "Version $appVersion($versionCode)"
        // An empty listener still marks the view as clickable, so taps on it are consumed and do
        // nothing.
        binding.hideClick.setOnClickListener {
        }
        val airdropConfig = AirdropConfigStore.config
        // The website row is hidden when AirdropConfigStore.config is null or officialWebsite is
        // null or empty.
        if (TextUtils.isEmpty(airdropConfig?.officialWebsite)) {
            binding.websiteContainer.visibility = View.GONE
        } else {
            binding.websiteContainer.visibility = View.VISIBLE
            binding.websiteContainer.setOnClickListener(ActionClickListener(this, 2))
        }
    }

    /**
     * The locale is switched and the choice is saved under "app_ui_lang" before the event is
     * posted and SplashActivity starts, so any code reading the store after the restart sees the
     * new language. This screen then finishes instead of staying on the back stack.
     */
    override fun showLanguage(lang: AppLang) {
        val storage: MMKV = AppLanguageSettings.store
        LocaleManager.getInstance().setLanguage(lang.label)
        storage.encode("app_ui_lang", lang)
        EventBus.getDefault().post(LanguageChangedEvent())
        val intent = Intent(this@SettingActivity, SplashActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_setting_layout

    override fun setupWindow() {
        // Reads binding, so the layout must be set before this runs. The bound title layout is
        // placed under the status bar, and the status bar gets its light style.
        StatusBarHelper.layoutUnderStatusBar(this, binding.titleLayout.root)
        StatusBarHelper.setLightStatusBar(this)
    }

    override fun showUser(user: User) {
        this.mUser = user
        // Glide.with(view) ties the request to the lifecycle of the screen that holds the view.
        // The image at user.avatar is loaded into that same view.
        Glide.with(binding.ivAvatar).load(user.avatar).into(binding.ivAvatar)
        binding.nameTv.text = user.name
        binding.emailTv.text = user.email
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with presenter.attach in initData and runs after the base class's own teardown.
        presenter.release()
    }

    override fun showLoading() {
        // Goes through DialogUtils with the dialog made in initData, as does hideLoading below.
        DialogUtils.show(mLoadingDialog)
    }

    override fun hideLoading() {
        DialogUtils.dismiss(mLoadingDialog)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
