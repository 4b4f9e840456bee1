/*
 * Runs the screen that starts a power stone exchange for the power whose id arrives in the
 * "POWER_ID" extra. initView labels four radio buttons with the counts 2 to 5, wires the back
 * button and the initiate text to click handlers, and attaches a StoneInitiatePresenter. The
 * presenter then drives the screen through showLoading, hideLoading and showStoneSuccess. On
 * success the activity posts ForcePowerInitiatedEvent on EventBus and closes. The presenter is
 * attached in initView and released in onDestroy, and mLoadingDialog has to exist before the
 * presenter asks for the loading dialog.
 */
package com.pridadex.ui.main.force.switch_.initiate

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.android.common.ui.ui.activity.BaseAppCompatActivity
import com.meta.avive.R
import com.walletconnect.ActivityInitiatePowerLayoutBinding
import com.walletconnect.ClickActionListener
import com.walletconnect.ClickHandler3
import com.walletconnect.DialogUtils
import com.walletconnect.ForcePowerInitiatedEvent
import com.walletconnect.LoadingDialog2
import com.walletconnect.StatusBarUtils
import com.walletconnect.TitleLayoutBinding
import de.greenrobot.event.EventBus

class InitiateForcePowerActivity : BaseAppCompatActivity(), StoneInitiatePresenter.StoneInitiateView {

    /**
     * Created in initView, so a showLoading or hideLoading call before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLoadingDialog: LoadingDialog2

    /**
     * Built on first access, which is initView here, so the layout must already be on the activity
     * by then for findViewById to find the container.
     */
    val binding: ActivityInitiatePowerLayoutBinding by lazy {
        // Binds the layout under R.id.container, failing on the first missing child view
        val view = findViewById<View>(R.id.container)
        // The root cast fails if the container is absent or is not a LinearLayout.
        val root = view as LinearLayout
        // missingId is moved to each ID just before that ID is looked up, so when the chain breaks
        // it names the first absent view. For example, if four_rb is missing, the chain stops with
        // missingId equal to four_rb.
        var missingId = R.id.five_rb
        val fiveRb = ViewBindings.findChildViewById<RadioButton>(view, R.id.five_rb)
        if (fiveRb != null) {
            missingId = R.id.four_rb
            val fourRb = ViewBindings.findChildViewById<RadioButton>(view, R.id.four_rb)
            if (fourRb != null) {
                missingId = R.id.initiate_tv
                val initiateTv = ViewBindings.findChildViewById<TextView>(view, R.id.initiate_tv)
                if (initiateTv != null) {
                    missingId = R.id.number_rg
                    val numberRg = ViewBindings.findChildViewById<RadioGroup>(view, R.id.number_rg)
                    if (numberRg != null) {
                        missingId = R.id.three_rb
                        val threeRb = ViewBindings.findChildViewById<RadioButton>(view, R.id.three_rb)
                        if (threeRb != null) {
                            missingId = R.id.title_layout
                            val titleView = ViewBindings.findChildViewById<View>(view, R.id.title_layout)
                            if (titleView != null) {
                                // The included title layout gets its own binding, which checks its
                                // child views on its own terms.
                                val titleLayout = TitleLayoutBinding.bind(titleView)
                                missingId = R.id.two_rb
                                val twoRb = ViewBindings.findChildViewById<RadioButton>(view, R.id.two_rb)
                                if (twoRb != null) {
                                    return@lazy ActivityInitiatePowerLayoutBinding(
                                        root, fiveRb, fourRb, initiateTv, numberRg, threeRb, titleLayout, twoRb
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name, so the exception message
        // identifies the exact view that was missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Created together with the activity but has no view to call until attach in initView.
     */
    val presenter = StoneInitiatePresenter()

    var powerId: String = ""

    override fun initView() {
        this.mLoadingDialog = LoadingDialog2(this)
        // A missing extra leaves powerId empty rather than null.
        powerId = intent.getStringExtra("POWER_ID") ?: ""

        binding.titleLayout.backButton.setOnClickListener(ClickActionListener(this, 1))
        binding.titleLayout.titleTextView.text = getString(R.string.initiate_power_stone_exchange)

        binding.initiateTv.setOnClickListener(ClickHandler3(this, 2))
        presenter.attach(this, this)

        binding.twoRb.text = getString(R.string.choose_people, "2")
        binding.threeRb.text = getString(R.string.choose_people, "3")
        binding.fourRb.text = getString(R.string.choose_people, "4")
        binding.fiveRb.text = getString(R.string.choose_people, "5")

        // The window can be null, so the navigation bar colour is set only when one exists.
        window?.let {
            it.setNavigationBarColor(Color.WHITE)
        }
    }

    override fun getLayoutId() = R.layout.activity_initiate_power_layout

    override fun setStatusBarColor() {
        StatusBarUtils.setColor(this, getColor(R.color.color_ffffff))
    }

    /**
     * The event is posted before finish so that subscribers elsewhere learn about the new exchange
     * even though this screen closes.
     */
    override fun showStoneSuccess() {
        EventBus.getDefault().post(ForcePowerInitiatedEvent())
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attach in initView.
        presenter.release()
    }

    override fun showLoading() {
        DialogUtils.show(mLoadingDialog)
    }

    override fun hideLoading() {
        DialogUtils.dismiss(mLoadingDialog)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
