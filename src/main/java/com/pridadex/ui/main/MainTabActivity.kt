/*
 * Hosts the five-tab home screen: each tab selection finds or creates one fragment for that tab in
 * fragment_container, and the previously shown fragment is hidden. Deep links from the launch
 * intent or onNewIntent are routed by the nested DeepLinkTabHandler to the matching tab. initViews
 * wires everything up: tabs, the deep-link observer, helper controllers, either a check-in request
 * or a one-time invite code dialog, a splash banner fetch and message loading. onDestroy releases
 * the same helpers and unregisters from EventBus. The profile tab's unread badge is driven both by
 * EventBus events and by the message manager's loaded list, and currentTabIndex is shared by back
 * handling and analytics.
 */
package com.pridadex.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.Fragment
import com.android.common.ui.ui.activity.BaseAppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.meta.avive.R
import com.pridadex.message.MessageManager
import com.pridadex.message.domains.Message
import com.pridadex.ui.deeplink.DeepLinkPageHandler
import com.pridadex.ui.main.airdrop.AirdropFragment
import com.pridadex.ui.main.event.EventTabFragment
import com.pridadex.ui.main.force.ForceFragment
import com.pridadex.ui.main.me.MeFragment
import com.pridadex.ui.main.team.TeamFragment
import com.walletconnect.AirdropConfigStore
import com.walletconnect.AnalyticsTracker
import com.walletconnect.ApiService
import com.walletconnect.CallbackAdapter
import com.walletconnect.DeepLinkData
import com.walletconnect.DeepLinkHomeHandler
import com.walletconnect.DeepLinkListener
import com.walletconnect.DeepLinkRouter
import com.walletconnect.DialogUtils
import com.walletconnect.InputDialog
import com.walletconnect.InviteCodeController
import com.walletconnect.KeySequence
import com.walletconnect.LoadingDialog2
import com.walletconnect.MintApi2
import com.walletconnect.MotionSensorTracker
import com.walletconnect.PresenterImpl
import com.walletconnect.RtlUtils
import com.walletconnect.SplashImagesCallback
import com.walletconnect.StatusBarUtils
import com.walletconnect.SubmitInviteCodeAction
import com.walletconnect.UiUtils.resolveString
import com.walletconnect.DeepLinkDispatcher
import com.walletconnect.RawJsonParser
import com.walletconnect.MainTabCreateHook
import com.walletconnect.DefaultPrefs
import com.walletconnect.LanguageChangedEvent
import com.walletconnect.UnreadCountEvent
import com.walletconnect.CheckInCallback
import com.walletconnect.CheckInApi
import com.walletconnect.DataObjectConverter
import com.walletconnect.CheckInManager
import com.walletconnect.CheckInRepository
import com.walletconnect.ConfirmInviteCodeAction
import de.greenrobot.event.EventBus
import com.pridadex.message.MessageManager.MessageListenerAdapter
import java.util.LinkedHashMap

class MainTabActivity : BaseAppCompatActivity(), TabLayout.OnTabSelectedListener,
    InviteCodeController.View, MotionSensorTracker.MotionCallback {

    /**
     * Time of the last logged start_app event; starting at 0 makes the first onResume always log.
     */
    private var lastActiveTime = 0L

    /**
     * Created in initViews, so showLoading and hideLoading need initViews to have run first or the
     * lateinit access throws.
     */
    private lateinit var loadingDialog: LoadingDialog2
    /**
     * Stays null unless the IS_FIRST branch in initViews builds it.
     */
    private var inviteDialog: InputDialog? = null


    override fun showLoading() {
        DialogUtils.show(loadingDialog)
    }

    override fun hideLoading() {
        DialogUtils.dismiss(loadingDialog)
    }

    override fun hideInviteDialog() {
        DialogUtils.dismiss(inviteDialog)
    }

    private var tabLayout: TabLayout? = null
    private var currentTabIndex = 0
    /**
     * Maps tab position to the fragment last shown for it, so onTabUnselected can hide it and the
     * deep-link handler can reach the tool tab's fragment.
     */
    private val tabFragments = LinkedHashMap<Int, Fragment>()
    /**
     * Receives "1" for each volume up press and "2" for each volume down press from onKeyDown.
     */
    private val volumeKeyTracker = KeySequence()
    val eventTracker = InviteCodeController()
    private val bannerManager = MotionSensorTracker()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val checkInManager = CheckInManager()
    private val splashManager = PresenterImpl()

    override fun getLayoutId() = R.layout.activity_main

    override fun initViews() {
        // Registered here and unregistered in onDestroy, so both onEventMainThread handlers only
        // receive events in between.
        EventBus.getDefault().register(this)
        tabLayout = findViewById(R.id.tab_layout)
        tabLayout!!.addOnTabSelectedListener(this)
        val first =
            tabLayout!!.newTab().apply { text = R.string.check_in.resolveString() }
        val tab1 =
            tabLayout!!.newTab().apply { text = R.string.team.resolveString() }
        val tab2 =
            tabLayout!!.newTab().apply { text = R.string.tools.resolveString() }
        val tab4 =
            tabLayout!!.newTab().apply { text = R.string.main_tab_event.resolveString() }
        val tab3 =
            tabLayout!!.newTab().apply { setCustomView(R.layout.tab_with_nofity_layout) }

        // Tabs are added in this order, so positions are 0 check-in, 1 team, 2 tools, 3 event
        // (held in tab4) and 4 the custom-view tab (held in tab3).
        tabLayout!!.apply {
            addTab(first)
            addTab(tab1)
            addTab(tab2)
            addTab(tab4)
            addTab(tab3)
        }
        // When the fragment manager already holds fragments, only AirdropFragment is left visible
        // and every other one is hidden, so a single fragment shows in the container.
        supportFragmentManager.fragments.forEach { fragment ->
            when (fragment) {
                is AirdropFragment -> supportFragmentManager.beginTransaction()
                    .show(fragment).commitAllowingStateLoss()

                else -> fragment?.let {
                    supportFragmentManager.beginTransaction().hide(it)
                        .commitAllowingStateLoss()
                }
            }
        }

        // Tab 0 holds AirdropFragment, matching the one left visible above.
        first.select()

        val tabHandler = DeepLinkTabHandler(first, tab1, tab2, this, tab4, tab3)
        deepLinkTabHandler = tabHandler

        // Registers the tab handler for deep links while this activity's lifecycle is alive
        val deepLinkPageHandler = DeepLinkHomeHandler.INSTANCE
        val observerWrapper =
            deepLinkPageHandler.LifecycleObserverWrapper(this, tabHandler)
        lifecycle.addObserver(observerWrapper)
        // Keyed by the handler itself so onDestroy can remove the same entry.
        deepLinkPageHandler.observers[tabHandler] = observerWrapper

        // Removes any long-press tooltip from every tab view.
        val count = tabLayout!!.tabCount
        for (index in 0 until count) {
            tabLayout!!.getTabAt(index)!!.view.let {
                TooltipCompat.setTooltipText(it, null)
            }
        }

        bannerManager.init(this, this)
        bannerManager.subscribe()
        eventTracker.attach(this, this)
        loadingDialog = LoadingDialog2(this)

        // IS_FIRST reads false when unset; in that case a check-in request is sent. When it is
        // true, the invite dialog below is shown and the flag is then written back to false, so
        // the dialog appears once each time the flag is set.
        val isFirst = DefaultPrefs.mmkv.getBoolean("IS_FIRST", false)
        if (!isFirst) {
            checkInManager.attach(this, this)
            val checkInApi: ApiService<CheckInApi> = CheckInRepository()
            // The response goes through CallbackAdapter into CheckInCallback, which is built
            // around the checkInManager attached just above.
            checkInApi.getService().checkIn().enqueue(CallbackAdapter(CheckInCallback(checkInManager, 1), DataObjectConverter(1)))
        }
        splashManager.attach(this, this)
        val splashCallback = SplashImagesCallback(splashManager)
        // If getService returns null, the safe calls skip the splash banner request.
        val splashApi = splashManager.repository.getService() as MintApi2?
        splashApi?.getBanner("splash_screen")?.enqueue(CallbackAdapter(splashCallback, RawJsonParser.PARSER))
        if (DefaultPrefs.mmkv.getBoolean("IS_FIRST", false)) {
            if (inviteDialog == null) {
                inviteDialog = InputDialog(
                    this,
                    getString(R.string.invite_code_show),
                    "",
                    getString(R.string.invite_code),
                    ConfirmInviteCodeAction(this),
                    SubmitInviteCodeAction(this),
                    false,
                    false,
                    getString(R.string.skip)
                )
            }
            CheckInManager.inviteDialogShowing = true
            DialogUtils.show(inviteDialog)
            AnalyticsTracker.getInstance().logEvent("show_invite_dialog")
            DefaultPrefs.mmkv.putBoolean("IS_FIRST", false)
        }
        // Runs after the tabs and the deep-link observer exist, so a link in the launch intent has
        // tabs to select.
        handleDeepLink(intent)
        // The listener sums message counts into the profile badge when loadMessages delivers its
        // list.
        messageManager.attach(this, messageUnreadListener)
        messageManager.loadMessages()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The hook runs before the saved state is checked or restored.
        MainTabCreateHook.getInstance().onMainTabCreate()
        fixSavedStateClassLoaders(savedInstanceState)
        // When RtlUtils.isRtl no longer matches the "last_view_rtl_mode" value stored in the
        // bundle, the saved state is dropped before super.onCreate so nothing is restored from it.
        if (savedInstanceState != null && RtlUtils.isRtl(this@MainTabActivity) != savedInstanceState.getBoolean(
                "last_view_rtl_mode",
                false
            )
        ) {
            savedInstanceState.clear()
        }
        super.onCreate(savedInstanceState)
        // Lets content draw under a transparent status bar with dark status icons, and paints the
        // navigation bar white.
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.WHITE
        }
    }

    // On API 28 and 29 the saved state bundles need this class's loader to restore
    private fun fixSavedStateClassLoaders(bundle: Bundle?) {
        if (bundle == null) return
        val sdk = Build.VERSION.SDK_INT
        if (sdk != 29 && sdk != 28) return
        // The outer bundle and every nested Bundle under the saved-state registry key get this
        // loader; values of other types are left alone.
        bundle.classLoader = MainTabActivity::class.java.classLoader
        val savedState =
            bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") ?: return
        for (key in savedState.keySet()) {
            (savedState.get(key) as? Bundle)?.classLoader = MainTabActivity::class.java.classLoader
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * Releases the helpers attached in initViews and removes this activity's entry from the
     * deep-link observer map; pending mainHandler posts are dropped so none run after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        CheckInManager.inviteDialogShowing = false
        mainHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        eventTracker.release()
        splashManager.release()
        bannerManager.release()
        DeepLinkHomeHandler.INSTANCE.observers.remove(deepLinkTabHandler!!)
        checkInManager.release()
        messageManager.release()
    }

    /**
     * Finishes this screen whenever a language change event arrives.
     */
    fun onEventMainThread(event: LanguageChangedEvent) {
        super.finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> volumeKeyTracker.record("1")
            KeyEvent.KEYCODE_VOLUME_DOWN -> volumeKeyTracker.record("2")
            else -> {}
        }
        // Volume presses are recorded but still passed on to super, so normal key handling is
        // kept.
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
        intent?.run {
            val data = this.data
            // For a link whose host is deleteapp on the expected custom scheme, both compared
            // ignoring case, opens the system uninstall screen for this app's own package in a new
            // task.
            if (data != null && data.host.equals("deleteapp", true) && data.scheme.equals(
                    "avive",
                    true
                )
            ) {
                val packName = packageName
                val uri: Uri = Uri.parse("package:" + packName)
                val intent = Intent(Intent.ACTION_DELETE)
                intent.data = uri
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    override fun finish() {
        super.finish()

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val index = tab.position
        // Only position 4 uses a custom view, so its title's selected state is set here by hand:
        // true when that tab is chosen, false otherwise.
        val isProfile = index == 4
        tabLayout?.getTabAt(4)?.customView?.findViewById<TextView>(R.id.tab_title_tv)?.isSelected =
            isProfile

        // Reuses an existing fragment of the tab's class from the fragment manager, so each tab
        // keeps one instance across restores; a new one is built only when none exists. Positions
        // outside 0 to 4 get a fresh AirdropFragment.
        val fragmentToShow = when (index) {
            0 -> findFragment(AirdropFragment::class.java) ?: AirdropFragment()

            1 -> findFragment(TeamFragment::class.java) ?: TeamFragment()


            2 -> findFragment(ForceFragment::class.java) ?: ForceFragment()

            3 -> findFragment(EventTabFragment::class.java) ?: EventTabFragment()


            4 -> findFragment(MeFragment::class.java) ?: MeFragment()


            else -> AirdropFragment()
        }
        tabFragments[index] = fragmentToShow
        // New fragments are added to fragment_container, while ones already managed were hidden by
        // onTabUnselected and are shown again.
        if (!supportFragmentManager.fragments.contains(fragmentToShow)) {
            supportFragmentManager.beginTransaction().add(
                R.id.fragment_container, fragmentToShow
            ).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().show(
                fragmentToShow
            ).commitAllowingStateLoss()
        }
        // Retries the motion tracker subscription on every tab switch while the airdrop config is
        // still null.
        if (AirdropConfigStore.config == null) {
            bannerManager.subscribe()
        }
        val bundle = Bundle()
        bundle.putInt("index", index)
        // from is read before currentTabIndex is updated below, so switching from tab 1 to tab 3
        // logs index 3 and from 1.
        bundle.putInt("from", currentTabIndex)
        AnalyticsTracker.getInstance().logEvent(bundle, "click_main_tab")
        this.currentTabIndex = index
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Hides the fragment shown for the tab being left; a position with no recorded fragment is
     * skipped.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        val index = tab.position
        tabFragments[index]?.let { supportFragmentManager.beginTransaction().hide(it)
            .commitAllowingStateLoss() }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> findFragment(clazz: Class<T>): T? {
        for (fragment in supportFragmentManager.fragments) {
            if (clazz.isInstance(fragment)) {
                return fragment as T
            }
        }
        return null
    }

    override fun applyStatusBarColor() {
        StatusBarUtils.setColor(this, getColor(R.color.ui_color_ffffff))
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Stores the device id of every touch that passes through, or null for a null event, in
        // the shared companion field.
        MainTabActivity.lastDeviceId = ev?.deviceId
        return super.dispatchTouchEvent(ev)
    }

    fun onEventMainThread(event: UnreadCountEvent) {

        updateNotifyBadge(event.count)
    }

    /**
     * Shows the badge on the position-4 tab for any count above zero and hides it for zero or
     * less; nothing happens if that tab, its custom view or the badge view is missing.
     */
    fun updateNotifyBadge(unreadCount:Int) {
        tabLayout?.getTabAt(4)?.customView?.findViewById<View>(R.id.notify_count_view)
            ?.visibility =
            if (unreadCount > 0) View.VISIBLE else View.GONE
    }

    private val messageManager = MessageManager()
    private val messageUnreadListener = object : MessageListenerAdapter() {
        // A null list leaves the badge as it is; counts of 2 and 3 sum to 5, which shows it.
        override fun onMessagesLoaded(msgs: List<Message>?) {
            msgs?.let {
                val i = it.sumBy { it.count }
                updateNotifyBadge(i)
            }
        }
    }

    private var deepLinkTabHandler: DeepLinkTabHandler? = null

    override fun onBackPressed() {
        // Back from any tab other than 0 returns to tab 0 instead of leaving; only from tab 0 does
        // the default back handling run.
        if (currentTabIndex != 0) {
            tabLayout?.getTabAt(0)?.select()
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // 300000 ms is five minutes: start_app is logged on a resume more than five minutes after
        // the last logged one. The timestamp is refreshed only then, so quick returns are not
        // counted.
        if (System.currentTimeMillis() - lastActiveTime > 300000L) {
            AnalyticsTracker.getInstance().logEvent("start_app")
            lastActiveTime = System.currentTimeMillis()
        }
    }

    /**
     * Turns a deep link's page name into a tab selection and ignores unknown pages. It holds the
     * tabs and the activity, and stays registered with DeepLinkHomeHandler until onDestroy removes
     * it.
     */
    class DeepLinkTabHandler(
        val airdropTab: TabLayout.Tab,
        val teamTab: TabLayout.Tab,
        val toolTab: TabLayout.Tab,
        val activity: MainTabActivity,
        val eventTab: TabLayout.Tab,
        val profileTab: TabLayout.Tab,
    ) : DeepLinkListener {

        override fun handle(deepLinkData: DeepLinkData) {
            val tab = when (deepLinkData.page) {
                "airdrop" -> airdropTab
                "main_team" -> teamTab
                "main_tool" -> {
                    // Selecting the tab runs onTabSelected, which records the ForceFragment in
                    // tabFragments. The link is then passed to that fragment after 300 ms through
                    // its own handler, and is dropped if the fragment or its handler is missing.
                    toolTab.select()
                    (activity.tabFragments[toolTab.position] as? ForceFragment)?.let { fragment ->
                        fragment.handler?.postDelayed({
                            fragment.handleDeepLink(deepLinkData)
                        }, 300L)
                    }
                    return
                }

                "main_profile" -> profileTab
                "main_event" -> eventTab
                else -> return
            }
            tab.select()

        }

    }

    companion object {
        /**
         * Device id of the last touch seen by dispatchTouchEvent. It is held statically, so it
         * outlives any one activity instance and is null until a touch arrives.
         */
        var lastDeviceId: Int? = null

        @JvmStatic
        fun handleDeepLink(intent: Intent?) {
            intent ?: return
            // Returns when the intent is null or DeepLinkRouter.isDeepLinkIntent rejects it. Only
            // the data URI is copied into a new ACTION_VIEW intent; extras and flags are not passed
            // on.
            if (!DeepLinkRouter.isDeepLinkIntent(intent)) return
            val deeplinkUri = intent.data
            Log.d("DeeplinkMocker", "handle: $deeplinkUri")
            (if (deeplinkUri != null) Intent(Intent.ACTION_VIEW).apply { data = deeplinkUri } else {
                null
            })?.also {
                // DeepLinkDispatcher.instance is created on first use.
                if (DeepLinkDispatcher.instance == null) {
                    DeepLinkDispatcher.instance = DeepLinkDispatcher()
                }
                DeepLinkDispatcher.instance?.dispatch(it)
            }
        }
    }
}
