package com.pridadex.message

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.common.ui.ui.fragments.RefreshFragment
import com.android.common.ui.ui.widgets.recycler.FixedLinearLayoutManager
import com.meta.avive.R
import com.pridadex.message.domains.MessageDetail
import com.walletconnect.BaseViewHolder2
import com.walletconnect.ItemList
import com.walletconnect.MessageImageHolder
import com.walletconnect.MessageItemHolder
import com.walletconnect.MessageLinkCallback
import com.walletconnect.MessageTextHolder
import com.walletconnect.RequestFlowableMapper
import com.walletconnect.UiUtils

class MessageDetailFragment : RefreshFragment()
{
    companion object
    {
        const val DEFAULT_POSITION = 0
    }

    private var messageId : String? = null

    private val loader = MessageManager()
    private val loaderCallback = object : MessageManager.MessageListenerAdapter()
    {
        override fun onMessagesUpdated(list: ArrayList<MessageDetail>?, update : Boolean)
        {
            val logTag = DEFAULT_POSITION
            // The refresh indicator stops on every callback. A null list then leaves the items
            // untouched.
            stopRefreshing()

            list?.let {
                // An update appends to the current items. Anything else replaces them.
                if(!update)
                {
                    mAdapter.clear()
                }
                mAdapter.addItems(it)

                // Pull-to-refresh is turned off when a batch comes back empty.
                refreshLayout?.let { l -> l.isEnabled = it.isNotEmpty() }
            }
        }
    }

    private val mAdapter = ItemList<MessageDetail, BaseViewHolder2<MessageDetail>>()

    override fun createLayoutManager(): RecyclerView.LayoutManager
    {
        return FixedLinearLayoutManager(UiUtils.appContext)
    }

    override fun onRefreshEnd()
    {
    }

    override fun loadMore()
    {
        // With no items yet, the first batch is asked for with "next" and no anchor. Otherwise
        // "prev" is sent with the id of the last item shown.
        if (mAdapter.itemCount <= 0)
        {
            loader.loadMessagePage(messageId, "next", null)
        }
        else
        {
            loader.loadMessagePage(messageId, "prev", mAdapter.items.lastOrNull()?.id)
        }
    }

    override fun setupRecycler()
    {
        mAdapter.mapper = RequestFlowableMapper()
        // View types 10001 to 10003 choose the layouts. Both image types share MessageImageHolder.
        mAdapter.addItemType(10003, R.layout.item_message_big_image_text, MessageImageHolder::class.java)
        mAdapter.addItemType(10002, R.layout.item_message_image_text, MessageImageHolder::class.java)
        mAdapter.addItemType(10001, R.layout.item_message_text, MessageTextHolder::class.java)
        mAdapter.listener = MessageLinkCallback(this)
        recyclerView?.adapter = mAdapter
        recyclerView?.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener
        {
            override fun onChildViewAttachedToWindow(view: View)
            {
                val logTag = DEFAULT_POSITION
                val holder = recyclerView?.getChildViewHolder(view)
                if(holder is MessageItemHolder)
                {
                }
            }

            override fun onChildViewDetachedFromWindow(view: View)
            {
                val logTag = DEFAULT_POSITION
                val holder = recyclerView?.getChildViewHolder(view)
                if(holder is MessageItemHolder)
                {
                }
            }
        })
    }

    override fun getLayoutId(): Int
    {
        return R.layout.fragment_message_detail
    }

    override fun initArguments(savedInstanceState: Bundle?)
    {
        refreshEnabled = true
        messageId = arguments?.getString("KEY_MESSAGE")
        super.initArguments(savedInstanceState)

        // The callback is registered before the first loadMore, so its response has a listener.
        loader.attach(activity, loaderCallback)
        showRefreshing(true)
        loadMore()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Unregistered together with the view, so no callback touches the adapter after the view
        // is gone.
        loader.release()
    }
}
