/*
 * Shows the current user's invitation code and link, lets the user copy each one, and shows the
 * per-level reward ratios from AirdropConfigStore. On creation the screen logs an entry event,
 * attaches the presenter and fills the ratio titles. It then shows the pair cached in MMKV, or a
 * loader when both cached values are empty, before asking the invitation service for a fresh pair.
 * A non-null answer overwrites both the screen and the cache, so the next visit starts from it.
 * Tapping a row copies its value, and Launcher.start opens the screen with the "from" value that
 * initData logs.
 */
package com.pridadex.ui.main.team.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.meta.avive.R
import com.pridadex.ui.main.team.domain.InvitationCode
import com.pridadex.ui.widgets.BaseLoadingActivity
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import com.walletconnect.StatusBarUtils
import com.walletconnect.AppContext
import com.walletconnect.JsonModelParser
import com.walletconnect.ToastUtil
import com.walletconnect.ClickListenerAdapter
import com.walletconnect.ClickHandler5
import com.walletconnect.CallbackAdapter
import com.walletconnect.InviteMemberViews
import com.walletconnect.AnalyticsTracker
import com.walletconnect.AirdropConfigStore

class InviteMemberActivity : BaseLoadingActivity(), InvitePresenter.InviteView {

    /**
     * Built on first access under a lock. It finds page_container, then looks up each child in
     * turn, setting id before every lookup so the exception below names the first view that is
     * missing. copy_code_iv, copy_link_iv and invite_bottom_tv are only checked for presence and
     * are not kept. The layout must already be set, since the !! on page_container throws
     * otherwise, and the root must be a ScrollView for the cast into InviteMemberViews.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val view = findViewById<View>(R.id.page_container)!!
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.back_button
        val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.back_button)
        if (backButton != null) {
            id = R.id.code_wrapper
            val codeWrapper = ViewBindings.findChildViewById<LinearLayout>(view, R.id.code_wrapper)
            if (codeWrapper != null) {
                id = R.id.copy_code_iv
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.copy_code_iv) != null) {
                    id = R.id.copy_link_iv
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.copy_link_iv) != null) {
                        id = R.id.invite_bottom_tv
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.invite_bottom_tv) != null) {
                            id = R.id.invite_code_tv
                            val inviteCodeTv = ViewBindings.findChildViewById<TextView>(view, R.id.invite_code_tv)
                            if (inviteCodeTv != null) {
                                id = R.id.invite_link_tv
                                val inviteLinkTv = ViewBindings.findChildViewById<TextView>(view, R.id.invite_link_tv)
                                if (inviteLinkTv != null) {
                                    id = R.id.invite_title_level1
                                    val inviteTitleLevel1 =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.invite_title_level1)
                                    if (inviteTitleLevel1 != null) {
                                        id = R.id.invite_title_level2
                                        val inviteTitleLevel2 =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.invite_title_level2)
                                        if (inviteTitleLevel2 != null) {
                                            id = R.id.link_wrapper
                                            val linkWrapper =
                                                ViewBindings.findChildViewById<LinearLayout>(view, R.id.link_wrapper)
                                            if (linkWrapper != null) {
                                                return@lazy InviteMemberViews(
                                                    view as ScrollView,
                                                    backButton,
                                                    codeWrapper,
                                                    inviteCodeTv,
                                                    inviteLinkTv,
                                                    inviteTitleLevel1,
                                                    inviteTitleLevel2,
                                                    linkWrapper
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
        // Reached only when a lookup above returned null. id then holds that view's id: a layout
        // that has every view except link_wrapper reports link_wrapper.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    /**
     * Created with the activity, attached in initData and released in onDestroy.
     */
    private val presenter = InvitePresenter()

    override fun initData() {
        // A missing intent or a missing "from" extra is logged as an empty string.
        val fr = intent?.getStringExtra("from") ?: ""
        val extras = Bundle().apply { putString("from", fr) }
        AnalyticsTracker.getInstance().logEvent(extras, "enter_invite_friend")
        // Attaching comes before the calls below that reach the screen through
        // presenter.getView().
        presenter.attach(this, this)
        with(binding) {
            backButton.setOnClickListener(ClickListenerAdapter(ClickHandler5(this@InviteMemberActivity, 1)))
            // Falls back to "20" when AirdropConfigStore.config or its ratio is null, which renders
            // as "20%". The level-2 line below does the same with "10".
            inviteTitleLevel1.text = getString(
                R.string.level_1_friends_explanation,
                "${AirdropConfigStore.config?.powerLevel1Ratio ?: "20"}%"
            )
            inviteTitleLevel2.text = getString(
                R.string.level_2_friends_explanation,
                "${AirdropConfigStore.config?.powerLevel2Ratio ?: "10"}%"
            )
        }
        // The two MMKV keys are written only by the service callback below, so on a first visit
        // both decode to the empty default.
        val inviteCode = MMKV.defaultMMKV().decodeString("avive_ivtc_key", "")
        val inviteLink = MMKV.defaultMMKV().decodeString("avive_ivtlink_key", "")
        // The loader shows only when neither value was cached. If either one is present, the
        // cached pair is shown at once and the refresh below may replace it.
        if (TextUtils.isEmpty(inviteCode) && TextUtils.isEmpty(inviteLink)) {
            presenter.getView().showLoading()
        } else {
            presenter.getView().showInviteCode(inviteCode!!, inviteLink ?: "")
        }
        // If either safe call yields null, no request is made and the cached or loading state
        // stays as it is. Otherwise a result overwrites the display, and null fields become empty
        // strings; a failed request leaves the cached pair on screen.
        presenter.inviteRepo.getService()?.getInvitationCode()?.enqueue(CallbackAdapter<JSONObject, InvitationCode>({ _, result ->
            val code = result?.invitationCode ?: ""
            val link = result?.invitationLink ?: ""
            // Runs every time this callback is invoked, including with a null result, so a loader
            // started above is cleared even when nothing new is shown.
            presenter.getView().hideLoading()
            // Kept for the next visit, which shows them before the refresh answers.
            if (result != null) {
                MMKV.defaultMMKV().putString("avive_ivtc_key", code)
                MMKV.defaultMMKV().putString("avive_ivtlink_key", link)
                presenter.getView().showInviteCode(code, link)
            }
        }, JsonModelParser(InvitationCode::class.java)))
    }

    /**
     * Can run twice in one visit, first with the cached pair and then with the service's pair.
     * Each call replaces both texts and both click listeners.
     */
    override fun showInviteCode(code: String, link: String) {
        binding.inviteCodeTv.text = code
        // This listener copies the code captured by this call, while the link listener below reads
        // the link from inviteLinkTv at the moment of the tap.
        binding.codeWrapper.setOnClickListener(ClickListenerAdapter {
            copyToClipboard(code)
        })
        binding.inviteLinkTv.text = link
        binding.linkWrapper.setOnClickListener(ClickListenerAdapter {
            copyToClipboard(binding.inviteLinkTv.text.toString())
        })
    }

    override fun setupWindow() {
        // The status bar takes ui_color_ffffff and the navigation bar takes Color.WHITE, so the
        // page's edges match its white background.
        StatusBarUtils.setColor(this, this.getColor(R.color.ui_color_ffffff))
        window?.navigationBarColor = Color.WHITE
    }

    override fun getLayoutId(): Int = R.layout.activity_invite_member

    /**
     * Copies through the ClipboardManager of AppContext.getContext(). An empty string still
     * replaces the current clip, but the success toast appears only for non-empty text, so copying
     * an empty cached code shows no toast.
     */
    fun copyToClipboard(text: String) {
        val context = AppContext.getContext()
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("label", text)
        clipboardManager.setPrimaryClip(clipData)
        if (!TextUtils.isEmpty(text))
            ToastUtil.show(R.string.copy_success, context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with presenter.attach in initData and runs after the base class has done its own
        // teardown.
        presenter.release()
    }

    /**
     * Starting the screen through this launcher sets the "from" extra, which initData logs with
     * the enter_invite_friend event.
     */
    object Launcher {
        @JvmStatic
        fun start(activity: FragmentActivity, from: String) {
            activity.startActivity(Intent(activity, InviteMemberActivity::class.java).apply {
                putExtra("from", from)
            })
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
