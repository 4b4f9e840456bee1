package com.pridadex.message

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.common.ui.ui.activity.BaseAppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.meta.avive.R
import com.pridadex.message.domains.Message
import com.walletconnect.MessageDetailBinding
import com.walletconnect.MessagePagerAdapter
import com.walletconnect.ClickListenerAdapter

class MessageDetailActivity : BaseAppCompatActivity()
{
    companion object
    {
        const val DEFAULT_POSITION = 0
    }

    private lateinit var mBinding: MessageDetailBinding

    private val pagerAdapter = MessagePagerAdapter(supportFragmentManager)

    private var messages : List<Message>? = null
    private var messageType : String? = null

    private val loader = MessageManager()
    private val loaderCallback = object : MessageManager.MessageListenerAdapter()
    {
        override fun onMessagesLoaded(s: List<Message>?)
        {
            val logTag = DEFAULT_POSITION
            // Loaded groups replace the current ones only when there are at least two; a shorter
            // or null result leaves the screen without tabs.
            if ((s?.size?:0) >= 2)
            {
                messages = s

                setupTabs()
            }
        }
    }

    private fun setupTabs()
    {
        with(mBinding)
        {
            titleLayout.titleTextView.setText(getString(R.string.notification_title))

            viewPager.adapter = pagerAdapter
            tabLayout.setupWithViewPager(viewPager)

            for (index in 0 until tabLayout.tabCount)
            {
                val tab = tabLayout.getTabAt(index)
                tab?.setCustomView(R.layout.message_tab_view)
                val titleView = tab?.customView?.findViewById<TextView>(R.id.title_tv)
                val tagView = tab?.customView?.findViewById<TextView>(R.id.notify_count_tv)
                // messages must hold an entry for every tab the adapter creates, or this index
                // throws.
                titleView?.text = messages!![index].name
                // Tab 0 starts selected, so only its title begins black. Later changes go through
                // the listener below.
                if (index == 0)
                {
                    titleView?.setTextColor(Color.BLACK)
                }
                val count = messages!![index].count
                // Badge text is capped, so 150 shows "99+". A count of 0 hides the badge.
                tagView?.text = if (count > 99) "99+" else "$count"
                tagView?.visibility = if (count > 0) View.VISIBLE else View.GONE
            }

            mBinding.tabLayout.addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener
            {
                override fun onTabReselected(tab: TabLayout.Tab?)
                { }

                override fun onTabSelected(tab: TabLayout.Tab?)
                {
                    with(tab)
                    {
                        this?.customView?.let {
                            val titleView = it.findViewById<TextView>(R.id.title_tv)
                            titleView?.setTextColor(Color.BLACK)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?)
                {
                    with(tab)
                    {
                        this?.customView?.let {
                            val titleView = it.findViewById<TextView>(R.id.title_tv)
                            // Unselected titles return to grey, undoing the black set on
                            // selection.
                            titleView?.setTextColor(ContextCompat.getColor(this@MessageDetailActivity, R.color.color_80808080))
                        }
                    }
                }
            })

            // This message type opens on the second tab, without a scroll animation.
            if("activity_assistant" == messageType)
            {
                viewPager.setCurrentItem(1, false)
            }
        }

    }

    override fun getLayoutId(): Int
    {
        return R.layout.activity_message_detail
    }

    override fun applyStatusBar()
    {
        super.applyStatusBar()

        val statusBarColor = ContextCompat.getColor(this, R.color.color_f2f2f2)
        // The status bar colour only takes effect when system bar backgrounds are drawn and
        // translucency is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = statusBarColor
    }

    override fun bindViews()
    {
        val value = intent
        messages = value.getParcelableArrayListExtra<Message>("KEY_MESSAGE")
        messageType = value.getStringExtra("KEY_MESSAGE_TYPE")

        mBinding = MessageDetailBinding.bind(findViewById<View>(R.id.root_view))
        mBinding.titleLayout.backButton.setOnClickListener(ClickListenerAdapter { finish() })

        // Fewer than two message groups were passed in, so load them first
        if ( (messages?.size?:0) < 2 )
        {
            // The callback is registered before loading starts, so results cannot arrive without a
            // listener.
            loader.attach(this, loaderCallback)
            loader.loadMessages()
        }
        else
        {
            // Two or more groups came in with the intent, so tabs are built without loading.
            setupTabs()
        }
    }

    override fun onDestroy()
    {
        super.onDestroy()
        loader.release()
    }
}
