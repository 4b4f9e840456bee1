/*
 * Shows the saved address book as a paged list and, on tap, either copies the address or hands it
 * back to the calling activity, while a long press opens an Edit/Delete popup. Row views are wired
 * by the data-binding adapter in the companion object. That adapter posts taps and delete requests
 * into two companion-level LiveData events, which the fragment observes in setObserver and acts
 * on. The Pager's LiveData feeds the list adapter. selectMode and touchPoint sit in the companion,
 * so they are shared by all instances, and initView copies selectMode from the view model before
 * rows can be tapped.
 */
package com.zendetor.gui.ui.setting.address_book.fragment

import android.content.Context
import com.zendetor.gui.ParticleWallet.getWalletAddressWithTron
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity
import com.zendetor.gui.utils.ToastyUtil
import com.walletconnect.AddressBookFragmentBinding
import com.walletconnect.AddressBookPagingSourceFactory
import com.walletconnect.AddressBookRemoteMediator
import com.walletconnect.AddressBookViewModel
import com.walletconnect.AddressInfoAdapter
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.walletconnect.BooleanLiveData
import com.walletconnect.ClickDispatcher
import com.walletconnect.FragmentObserver2
import com.blankj.utilcode.util.ClipboardUtils
import com.walletconnect.DisplayUtils
import com.walletconnect.ItemMenuPopup
import com.walletconnect.NormalDialogFragment
import com.walletconnect.PopupDrawable
import com.walletconnect.PopupMenuItem
import com.walletconnect.PopupStyle
import kotlinx.coroutines.launch

class AddressBookFragment : BaseFragment<AddressBookFragmentBinding>(R.layout.pn_fragment_address_book) {

    //////////////////////////////////// Variables

    lateinit var addressInfoAdapter: AddressInfoAdapter

    //////////////////////////////////// Init View

    override fun initView() {
        // onAddressItemClick reads this companion field, so it must be refreshed from the
        // activity-scoped view model here; the value otherwise stays from whichever instance set
        // it last.
        selectMode = viewModel.selectMode
        // setListeners and setObserver both use this lateinit adapter, so they must run after
        // initView or the access throws.
        addressInfoAdapter = AddressInfoAdapter(viewModel)

        binding.recyclerView.adapter = addressInfoAdapter
    }

    override fun setListeners() {
        binding.addButton.setOnClickListener(ClickDispatcher(this, 1))
        // The empty view appears only when a refresh has settled as NotLoading with zero items;
        // while loading or after an error it stays hidden. For example, a first load shows nothing
        // during Loading, then the tip once it completes with 0 rows.
        addressInfoAdapter.addLoadStateListener { loadStates ->
            if (loadStates.refresh is LoadState.NotLoading && addressInfoAdapter.itemCount < 1) {
                binding.emptyView.emptyLayout.visibility = View.VISIBLE
                binding.emptyView.setEmptyTips(getString(R.string.pn_no_address_tips))
            } else {
                binding.emptyView.emptyLayout.visibility = View.GONE
            }
        }
    }

    /**
     * With pageSize 1000 and no placeholders, up to 1000 addresses arrive per page and the list
     * length equals the rows actually loaded.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun setObserver() {
        //paging3 数据
        val pagerLiveData = Pager(
            PagingConfig(pageSize = 1000, enablePlaceholders = false),
            remoteMediator = AddressBookRemoteMediator(),
            pagingSourceFactory = AddressBookPagingSourceFactory.factory
        ).liveData
        // Observed with the fragment itself as owner; each new PagingData replaces what the
        // adapter showed before.
        pagerLiveData.observe(this) { submitPagingData(it) }
        // The Delete entry of the row popup posts here through onMenuItemClick; the fragment
        // answers with a confirmation dialog.
        deleteRequestEvent.observe(this) { showDeleteConfirm(it) }
        // Row taps reach this event through onItemClick in the companion.
        selectedAddressEvent.observe(this, FragmentObserver2(this, 1))
    }

    private fun launchAddAddress(view: View) {
        startActivity(NewOrEditAddressActivity.createIntent(requireActivity(), ""))
    }

    private fun submitPagingData(data: PagingData<AddressInfo>) {
        // Passing the fragment lifecycle lets the adapter stop collecting the paging stream when
        // the fragment is destroyed.
        addressInfoAdapter.submitData(lifecycle, data)
    }

    //////////////////////////////////// Logic Operation

    private fun showDeleteConfirm(info: AddressInfo) {
        val dialog = NormalDialogFragment()
        dialog.title = ""
        dialog.message = getString(R.string.pn_delete_confirm)
        dialog.listener = object : NormalDialogFragment.ActionListener {
            override fun onConfirm() {
                // The delete runs in a coroutine tied to the fragment and matches the wallet
                // address, the current chain type and the entry's address. The same address saved
                // under another chain or wallet is kept.
                lifecycleScope.launch {
                    DBService.addressInfoDao.deleteAddressInfoByAddress(
                        ParticleNetwork.getWalletAddressWithTron(),
                        ParticleNetwork.getChainInfo().chainType,
                        info.address
                    )
                }
            }

            // Cancelling leaves the entry untouched.
            override fun cancel() {}
        }

        dialog.show(childFragmentManager, "")
    }

    //////////////////////////////////// Item Actions

    private fun onAddressItemClick(it: AddressInfo) {
        // In select mode the address is returned under "ADDRESS_BOOK_ITEM_RESULT" with result code
        // 201 and the activity closes; otherwise it goes to the clipboard with a success toast.
        if (selectMode) {
            val intent = Intent()
            intent.putExtra("ADDRESS_BOOK_ITEM_RESULT", it.address)
            requireActivity().setResult(201, intent)
            requireActivity().finish()
        } else {
            ClipboardUtils.copyText(it.address)
            ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
        }
    }

    /**
     * Activity-scoped, so AddressBookWalletFragment sees the same instance and selectMode when
     * hosted in the same activity.
     */
    val viewModel: AddressBookViewModel by activityViewModels()

    /**
     * Static entry points called from binding code and dispatchers, plus state shared by every
     * fragment instance.
     */
    companion object AddressItemActions {
        /** The add button's click, as ClickDispatcher (type 1) calls it. */
        @JvmStatic
        fun onAddClick(fragment: AddressBookFragment, view: View) = fragment.launchAddAddress(view)

        /** The selected-address observer, by the name FragmentObserver2 (kind 1) calls it. */
        @JvmStatic
        fun onAddressItemClick(fragment: AddressBookFragment, info: AddressInfo) = fragment.onAddressItemClick(info)

        // Builds a popup whose positions are fixed: 0 is Edit and 1 is Delete, matching
        // onMenuItemClick. It measures the menu, then places it near touchPoint. Returning true
        // consumes the long press, so no ordinary click follows it.
        fun showItemMenu(context: Context, rl: RelativeLayout, addressInfo: AddressInfo, view: View?): Boolean {
            val popupMenu = ItemMenuPopup(context, rl)
            val titles = arrayOf(context.getString(R.string.pn_edit), context.getString(R.string.pn_delete))
            val menuItems = popupMenu.menuItems
            // Clearing first keeps the menu at exactly the two entries added below.
            menuItems.clear()
            for (title in titles) {
                val menuItem = PopupMenuItem()
                menuItem.title = title
                menuItems.add(menuItem)
            }

            // Build the vertical list of menu entries
            val popupContext = popupMenu.context
            popupMenu.menuLayout = LinearLayout(popupContext)
            popupMenu.menuLayout.setBackgroundDrawable(ContextCompat.getDrawable(popupContext, PopupDrawable.bg_shadow))
            popupMenu.menuLayout.orientation = LinearLayout.VERTICAL
            val padding = DisplayUtils.dpToPx(12.0f)
            for (position in 0 until menuItems.size) {
                val itemView = TextView(popupContext)
                itemView.isClickable = true
                itemView.setBackgroundDrawable(ContextCompat.getDrawable(popupContext, PopupDrawable.selector_item))
                itemView.setPadding(padding, padding, padding, padding)
                itemView.setWidth(popupMenu.itemWidth)
                itemView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                itemView.setTextSize(15.0f)
                itemView.setTextColor(Color.BLACK)
                val menuItem = menuItems[position]
                val iconRes = menuItem.iconRes
                // An iconRes of -1 is treated as no icon, so the text stands alone.
                if (iconRes != -1) {
                    val drawable = ContextCompat.getDrawable(popupContext, iconRes)!!
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    itemView.compoundDrawablePadding = DisplayUtils.dpToPx(12.0f)
                    itemView.setCompoundDrawables(drawable, null, null, null)
                }
                itemView.text = menuItem.title
                // The click listener is assigned only further down, so the loop after that
                // assignment attaches the handlers again once it exists.
                if (popupMenu.itemClickListener != null) {
                    itemView.setOnClickListener(popupMenu.ItemClickHandler(position))
                }
                popupMenu.menuLayout.addView(itemView)
            }
            // UNSPECIFIED specs let the layout take its natural size; the measured width and
            // height drive both the popup size and the placement below.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            popupMenu.menuLayout.measure(widthSpec, heightSpec)
            popupMenu.popupWidth = popupMenu.menuLayout.measuredWidth
            popupMenu.popupHeight = popupMenu.menuLayout.measuredHeight
            popupMenu.setContentView(popupMenu.menuLayout)
            popupMenu.setWidth(popupMenu.popupWidth)
            popupMenu.setHeight(popupMenu.popupHeight)

            // The clicked position is passed on as the action code, so the order of titles decides
            // what each entry does.
            popupMenu.itemClickListener = ItemMenuPopup.OnMenuItemClickListener { clickedView, position ->
                onMenuItemClick(context, addressInfo, clickedView, position)
            }
            for (position in 0 until popupMenu.menuLayout.childCount) {
                popupMenu.menuLayout.getChildAt(position).setOnClickListener(popupMenu.ItemClickHandler(position))
            }

            popupMenu.showX = touchPoint.x
            popupMenu.showY = touchPoint.y
            // A popup that is already open is not placed again.
            if (!popupMenu.isShowing) {
                // Open towards the side of the screen that leaves room for the menu
                val screenSize = popupMenu.screenSize
                val offset = popupMenu.offset
                val x: Int
                val y: Int
                // Left half of the screen opens rightward, right half opens leftward; a menu that
                // would run past the bottom opens upward. With a 1080×2000 screen, a 400×300 menu,
                // offset 10 and a touch at (300,1900), 1900+300≥2000 gives x=300,
                // y=1900−300−10=1590. A touch at (800,500) gives x=400, y=510.
                if (popupMenu.showX <= screenSize.x / 2) {
                    if (popupMenu.showY + popupMenu.popupHeight >= screenSize.y) {
                        popupMenu.setAnimationStyle(PopupStyle.Animation_bottom_left)
                        x = popupMenu.showX
                        y = popupMenu.showY - popupMenu.popupHeight - offset
                    } else {
                        popupMenu.setAnimationStyle(PopupStyle.Animation_top_left)
                        x = popupMenu.showX
                        y = popupMenu.showY + offset
                    }
                } else if (popupMenu.showY + popupMenu.popupHeight >= screenSize.y) {
                    popupMenu.setAnimationStyle(PopupStyle.Animation_bottom_right)
                    x = popupMenu.showX - popupMenu.popupWidth
                    y = popupMenu.showY - popupMenu.popupHeight - offset
                } else {
                    popupMenu.setAnimationStyle(PopupStyle.Animation_top_right)
                    x = popupMenu.showX - popupMenu.popupWidth
                    y = popupMenu.showY + offset
                }
                // TOP|START gravity makes x and y offsets from the window's top-left corner.
                popupMenu.showAtLocation(popupMenu.anchorView, Gravity.TOP or Gravity.START, x, y)
            }
            return true
        }

        // Action 0 opens the editor for this address from the row's context, action 1 asks the
        // fragment to confirm deletion, and any other value does nothing.
        fun onMenuItemClick(context: Context, addressInfo: AddressInfo, view: View?, action: Int) {
            when (action) {
                0 -> context.startActivity(
                    NewOrEditAddressActivity.createIntent(context, addressInfo.address)
                )
                1 -> deleteRequestEvent.setValue(addressInfo)
            }
        }

        // The fragment's observer then decides whether to copy the address or return it.
        fun onItemClick(addressInfo: AddressInfo, view: View?) {
            selectedAddressEvent.setValue(addressInfo)
        }

        // Items set the address_book_long_click attribute to bind both the long-press menu and the
        // plain tap on the row.
        @BindingAdapter(value = ["address_book_long_click"])
        @JvmStatic
        fun bindAddressClickListeners(rl: RelativeLayout, addressInfo: AddressInfo) {
            val context = rl.context
            rl.setOnLongClickListener { view: View? ->
                showItemMenu(
                    context,
                    rl,
                    addressInfo,
                    view
                )
            }
            rl.setOnClickListener { view -> onItemClick(addressInfo, view) }
        }

        // Because these events live in the companion, static binding code can post to them without
        // a fragment reference, and any observing fragment receives posts from any row.
        private val deleteRequestEvent: BooleanLiveData<AddressInfo> = BooleanLiveData<AddressInfo>()
        private val selectedAddressEvent: BooleanLiveData<AddressInfo> = BooleanLiveData<AddressInfo>()
        var selectMode = false
        // Starts at (0,0); showItemMenu reads it as the anchor point of the popup.
        var touchPoint = Point()
    }
}
