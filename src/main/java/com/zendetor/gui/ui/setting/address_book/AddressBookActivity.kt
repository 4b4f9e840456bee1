/*
 * Shows the address book screen as two swipeable pages, the saved address list and the user's own
 * wallets, under a tab strip that follows the pager. initView copies the launch flag into the
 * activity's view model, fills the pager adapter, then builds the tab navigator and binds it to
 * the pager. Tab clicks move the pager, and pager scrolling moves the indicator. The activity also
 * records every touch-down point into a shared static on AddressBookFragment.
 */
package com.zendetor.gui.ui.setting.address_book

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookWalletFragment
import com.walletconnect.ActivityAddressBookBinding
import com.walletconnect.AddressBookViewModel
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.walletconnect.FragmentListPagerAdapter
import com.walletconnect.throttleClick
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class AddressBookActivity : BaseActivity<ActivityAddressBookBinding>(R.layout.pn_activity_address_book),
    ViewPager.OnPageChangeListener {
    private val viewModel by viewModels<AddressBookViewModel>()

    /**
     * Lazy because getString needs the activity's resources. Index 0 and index 1 must keep the
     * same order as the fragments added in initView, since the tab at index i switches the pager
     * to page i.
     */
    val tabTitles by lazy {
        arrayOf(
            getString(R.string.pn_address_book),
            getString(R.string.pn_my_wallets)
        )
    }

    private var pagerAdapter: FragmentListPagerAdapter<BaseFragment<*>>? = null

    override fun initView() {
        // createIntent writes this flag under the same key, the string form of
        // RouterPath.AddressBook. When the extra is missing, the flag is false.
        viewModel.fromRouter =
            intent.getBooleanExtra(RouterPath.AddressBook.toString(), false)

        // The order of addFragment calls sets each page's index: the address book list is page 0
        // and the wallet list is page 1.
        pagerAdapter = FragmentListPagerAdapter(supportFragmentManager)
        pagerAdapter!!.addFragment(AddressBookFragment(), tabTitles[0])
        pagerAdapter!!.addFragment(AddressBookWalletFragment(), tabTitles[1])
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(this) // viewpager页面选中变化监听器

        binding.indicator.setBackgroundColor(getColor(R.color.pnBackgroundColor))

        val commonNavigator = CommonNavigator(baseContext)
        // The navigator is given tabTitles, so it builds one title per page and the tab count
        // matches the pager.
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = TabAdapter(tabTitles, binding.viewPager)
        binding.indicator.navigator = commonNavigator
        // The binding passes the pager's scroll and selection callbacks to the indicator, so the
        // underline and title colours follow swipes as well as clicks.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
    }

    override fun setListeners() {
        binding.close.throttleClick {
            finish()
        }
    }

    override fun setObserver() {
    }

    // Remembers where the last touch went down, used by the address book list
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The point is written before the event is dispatched, so views handling this same gesture
        // already see it. Raw screen coordinates are cut to whole pixels; for example, 120.7
        // becomes 120.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            AddressBookFragment.touchPoint.x = ev.rawX.toInt()
            AddressBookFragment.touchPoint.y = ev.rawY.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    /**
     * Creates the title views and the underline for the tab strip. Each title at index i sets the
     * pager to page i, so titles must not outnumber the pager's pages.
     */
    class TabAdapter(private val titles: Array<String>, private val viewPager: ViewPager) :
        CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            colorTransitionPagerTitleView.text = titles[index]
            // As the pager scrolls, the title colour blends between these two colours, reaching
            // the selected colour on the current page.
            colorTransitionPagerTitleView.normalColor =
                context.getColor(R.color.pnTextColorSecondary)
            colorTransitionPagerTitleView.selectedColor =
                context.getColor(R.color.pnTextColorPrimary)
            colorTransitionPagerTitleView.textSize = 18f
            colorTransitionPagerTitleView.setTypeface(
                colorTransitionPagerTitleView.typeface,
                Typeface.BOLD
            )
            colorTransitionPagerTitleView.setOnClickListener {
                onTabClick(index, it)
            }
            return colorTransitionPagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val linePagerIndicator = LinePagerIndicator(context)
            // The values are converted from dp to pixels for the screen density: a 20dp wide, 3dp
            // tall line with no vertical offset.
            linePagerIndicator.lineWidth = SizeUtils.dp2px(20f).toFloat()
            linePagerIndicator.lineHeight = SizeUtils.dp2px(3f).toFloat()
            linePagerIndicator.mode = 1
            linePagerIndicator.yOffset = (SizeUtils.dp2px(0f)).toFloat()
            linePagerIndicator.setColors(context.getColor(R.color.pnColorAccent))
            return linePagerIndicator
        }

        override fun getTitleWeight(context: Context, index: Int): Float {
            return 1f
        }

        /**
         * Only the pager is changed here. The tab strip then updates through the ViewPagerHelper
         * binding.
         */
        private fun onTabClick(index: Int, v: View?) {
            viewPager.currentItem = index
        }

    }

    companion object IntentBuilder {
        /**
         * The boolean is stored under the key that initView reads back into viewModel.fromRouter.
         */
        fun createIntent(activity: Activity, fromRouter: Boolean): Intent {
            return Intent(activity, AddressBookActivity::class.java).apply {
                putExtra(RouterPath.AddressBook.toString(), fromRouter)
            }
        }
    }
}
