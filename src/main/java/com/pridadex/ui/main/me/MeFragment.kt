package com.pridadex.ui.main.me

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.pridadex.message.MessageManager
import com.pridadex.message.domains.Message
import com.pridadex.rank.domains.Rank
import com.pridadex.ui.main.airdrop.domain.UserDigitalIdentity
import com.walletconnect.MessageButtonClickListener
import com.walletconnect.SettingButtonClickListener
import com.walletconnect.CopyLinkClickListener
import com.walletconnect.ClickListenerAdapter
import com.walletconnect.WalletButtonClickListener
import com.walletconnect.AnalyticsTracker
import com.pridadex.ui.web.AviveJSBrowserActivity
import com.walletconnect.RankCardClickListener
import com.walletconnect.UnreadCountEvent
import de.greenrobot.event.EventBus
import com.walletconnect.AppSettings2

class MeFragment : BaseProfileFragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Returns the first message whose type matches, ignoring case. Returns null for a null
         * list or when nothing matches.
         */
        fun findMessageByType(type: String, messages: List<Message>?): Message? {
            messages ?: return null
            for (message in messages) {
                if (message.type.equals(type, true)) {
                    return message
                }
            }
            return null
        }
    }

    override val userId: String
        get() = AppSettings2.instance.getCurrentUser().id

    override fun showDigitalIdentity(digitalIdentity: UserDigitalIdentity?) {
        // The identity row shows only for a non-empty name. Its link control shows only for a
        // non-empty link.
        if (digitalIdentity != null && !TextUtils.isEmpty(digitalIdentity.identityName)) {
            mBinding.userDigitalIdLayout.visibility = View.VISIBLE
            with(mBinding) {
                userDigitalIdTv.setText(digitalIdentity.identityName)
                userDigitalIdCopyIv.setOnClickListener(ClickListenerAdapter(CopyLinkClickListener(this@MeFragment, digitalIdentity)))
                // DispatchingClickListener case 0 (an R8 group whose other case is the splash
                // banner): opens the identity link while attached; the click is logged either way.
                userDigitalIdTv.setOnClickListener(ClickListenerAdapter {
                    activity?.let { AviveJSBrowserActivity.launch(it, digitalIdentity.link) }
                    AnalyticsTracker.getInstance().logEvent("click_profile_link")
                })
                userDigitalIdCopyIv.visibility = if (!TextUtils.isEmpty(digitalIdentity.link)) View.VISIBLE else View.GONE
                userDigitalIdLayout.requestLayout()
                userDigitalIdTv.requestLayout()
            }
        } else {
            mBinding.userDigitalIdLayout.visibility = View.GONE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Paired with unregister in onDestroy, because the listener writes to this fragment's
        // views.
        messageManager.attach(activity, messageListener)
        mBinding.settingButton.setOnClickListener(SettingButtonClickListener(this@MeFragment, 1))
        mBinding.walletButton.setOnClickListener(WalletButtonClickListener(this@MeFragment, 2))
        mBinding.backButton.visibility = View.GONE
    }

    override fun refreshData() {
        super.refreshData()
        profilePresenter.getDid()
        messageManager.loadMessages()
    }

    override fun showRank(myRank: Rank?) {
        super.showRank(myRank)
        mBinding.rankClickView.setOnClickListener(RankCardClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        messageManager.release()
    }

    /**
     * Both properties are set at construction, before initView registers the listener.
     */
    private val messageListener = object : MessageManager.MessageListenerAdapter() {

        override fun onMessagesLoaded(messages: List<Message>?) {
            val holidayMessage = findMessageByType(
                "system_notification", messages
            )
            val taskActivityMessage = findMessageByType(
                "activity_assistant", messages
            )
            // Badge shows the combined count of both message types
            val msgCount = (holidayMessage?.count ?: 0) + (taskActivityMessage?.count ?: 0)
            // Example: counts 2 and 3 give a badge total of 5. A missing type counts as 0, so the
            // badge hides only when both are absent or zero.
            mBinding.messageRedPointView.visibility = if (msgCount > 0) View.VISIBLE else View.GONE
            EventBus.getDefault().post(UnreadCountEvent(msgCount))
            // Re-bound on every load so the click handler gets the latest message list, not an
            // earlier one.
            mBinding.messageButton.setOnClickListener(MessageButtonClickListener(this@MeFragment, messages))
        }
    }

    private val messageManager = MessageManager()
}
