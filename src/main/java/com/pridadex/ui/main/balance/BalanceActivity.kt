/*
 * Shows the user's VV and BTC balances and the status of an MPC wallet and an AA wallet. initView
 * fills the balances from the current user's UserExtra, attaches BalancePresenter and enqueues a
 * wallet status request whose WalletStatus goes to a WalletStatusCallback around the presenter.
 * showWalletStatus then shows or hides each wallet row and styles its button through
 * bindStatusView. Every view is reached through the lazy binding, which calls findViewById on
 * first use, so it must not be touched before the layout is set.
 */
package com.pridadex.ui.main.balance

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.android.common.ui.ui.activity.BaseAppCompatActivity
import com.meta.avive.R
import com.pridadex.domains.UserExtra
import com.pridadex.ui.main.user.domains.WalletStatus
import com.pridadex.ui.web.AviveJSBrowserActivity
import android.os.Bundle
import com.walletconnect.AaWalletClickListener
import com.walletconnect.ActivityTracker
import com.walletconnect.AnalyticsTracker
import com.walletconnect.AppSettings2
import com.walletconnect.CallbackAdapter
import com.walletconnect.ClickListenerAdapter
import com.walletconnect.DialogUtils
import com.walletconnect.JsonModelParser
import com.walletconnect.LoadingDialog2
import com.walletconnect.TitleLayoutBinding
import com.walletconnect.WalletStatusClickListener
import com.walletconnect.FinishActivityClickListener
import com.walletconnect.StatusBarHelper
import com.walletconnect.WalletStatusCallback
import com.walletconnect.ActivityBalanceLayoutBinding

class BalanceActivity : BaseAppCompatActivity(), BalancePresenter.BalanceView {
    // Binds the views of the container layout, failing on the first required view that is missing
    private val binding: ActivityBalanceLayoutBinding by lazy {
        // The !! throws if the container is absent; id always holds the child being looked up, so
        // the exception below can name the first one that is missing.
        val view = findViewById<View>(R.id.container)!!
        var id = R.id.aa_arrow_iv
        val aaArrowIv = ViewBindings.findChildViewById<ImageView>(view, R.id.aa_arrow_iv)
        if (aaArrowIv != null) {
            id = R.id.aa_wallet_tv
            val aaWalletTv = ViewBindings.findChildViewById<TextView>(view, R.id.aa_wallet_tv)
            if (aaWalletTv != null) {
                id = R.id.aa_wrapper
                val aaWrapper = ViewBindings.findChildViewById<FrameLayout>(view, R.id.aa_wrapper)
                if (aaWrapper != null) {
                    id = R.id.btc_balance_tv
                    val btcBalanceTv = ViewBindings.findChildViewById<TextView>(view, R.id.btc_balance_tv)
                    if (btcBalanceTv != null) {
                        id = R.id.btc_iv
                        // btc_iv, btc_tv, vv_iv and vv_tv are only checked for presence. They are
                        // not passed to ActivityBalanceLayoutBinding.
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.btc_iv) != null) {
                            id = R.id.btc_tv
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.btc_tv) != null) {
                                // The container itself becomes the binding root, and this cast
                                // throws ClassCastException if it is not a LinearLayout.
                                val root = view as LinearLayout
                                id = R.id.mpc_arrow_iv
                                val mpcArrowIv = ViewBindings.findChildViewById<ImageView>(view, R.id.mpc_arrow_iv)
                                if (mpcArrowIv != null) {
                                    id = R.id.mpc_wallet_tv
                                    val mpcWalletTv = ViewBindings.findChildViewById<TextView>(view, R.id.mpc_wallet_tv)
                                    if (mpcWalletTv != null) {
                                        id = R.id.mpc_wrapper
                                        val mpcWrapper = ViewBindings.findChildViewById<FrameLayout>(view, R.id.mpc_wrapper)
                                        if (mpcWrapper != null) {
                                            id = R.id.title_layout
                                            val titleLayout = ViewBindings.findChildViewById<View>(view, R.id.title_layout)
                                            if (titleLayout != null) {
                                                // The title include gets its own TitleLayoutBinding,
                                                // which initView uses for the back button and title
                                                // text and setupStatusBar for its root.
                                                val title = TitleLayoutBinding.bind(titleLayout)
                                                id = R.id.vv_balance_tv
                                                val vvBalanceTv = ViewBindings.findChildViewById<TextView>(view, R.id.vv_balance_tv)
                                                if (vvBalanceTv != null) {
                                                    id = R.id.vv_iv
                                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.vv_iv) != null) {
                                                        id = R.id.vv_tv
                                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.vv_tv) != null) {
                                                            id = R.id.wallet_note_text
                                                            val walletNoteText = ViewBindings.findChildViewById<TextView>(view, R.id.wallet_note_text)
                                                            if (walletNoteText != null) {
                                                                // Callers depend on this argument order. initView
                                                                // and showWalletStatus use aaArrowIv, aaWalletTv and
                                                                // aaWrapper for the AA row; btcBalanceTv and vvBalanceTv
                                                                // for the balances; the mpc* views for the MPC row;
                                                                // titleLayout as the title; walletNoteText as the note.
                                                                return@lazy ActivityBalanceLayoutBinding(
                                                                    root, aaArrowIv, aaWalletTv, aaWrapper,
                                                                    btcBalanceTv, mpcArrowIv, mpcWalletTv, mpcWrapper,
                                                                    title, vvBalanceTv, walletNoteText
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
        }
        // Reached only when a lookup returned null. For example, if vv_iv is absent, id was last
        // set to R.id.vv_iv and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Created in initView and used by showLoading and hideLoading; as lateinit, it throws if
     * either runs before it is assigned.
     */
    private lateinit var loadingDialog: LoadingDialog2
    private val presenter = BalancePresenter()
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun openWalletApply(detail: WalletStatus.StatusDetail?, type: String?) {
            if (detail == null) return

            Bundle().apply { putString("type", type) }.run {
                AnalyticsTracker.getInstance().logEvent(this, "apply_wallet")
            }
            val activity = ActivityTracker.getInstance().currentActivity
            // The event is already logged here, so a detail with a null or empty link is still
            // counted but opens nothing.
            if (TextUtils.isEmpty(detail.link)) return
            AviveJSBrowserActivity.launch(activity, detail.link)
        }
    }


    override fun initView() {
        binding?.let {
            it.titleLayout.run {
                backButton.run {
                    setOnClickListener(FinishActivityClickListener(this@BalanceActivity, 1))
                }
                titleTextView.text = getString(R.string.profile_assets)
            }
            // With no current user this return leaves initView itself, not only the let block, so
            // the loading dialog, presenter attach and wallet status request below are skipped.
            val user = AppSettings2.instance.getCurrentUser() ?: return
            // The extra data is cast to UserExtra?; a null extra or null balance shows an empty
            // string, while extra data of another type throws ClassCastException.
            binding.vvBalanceTv.text = (user.orCreateExtraData as UserExtra?)?.vvBalance ?: ""
            binding.btcBalanceTv.text = (user.orCreateExtraData as UserExtra?)?.btcBalance ?: ""
        }

        // Created before the presenter is attached, so showLoading and hideLoading have a dialog
        // once this view is attached.
        loadingDialog = LoadingDialog2(this)
        presenter.attach(this, this)
        WalletStatusCallback(presenter, 1).run {
            // The request comes from the balance loader's service; its response goes through
            // CallbackAdapter with a WalletStatus JsonModelParser to the WalletStatusCallback
            // built above.
            presenter.balanceLoader.getService().getWalletStatus().enqueue(CallbackAdapter(this, JsonModelParser<WalletStatus>(WalletStatus::class.java)))
        }
    }

    /**
     * Styles one wallet row from its detail. The checks are not exclusive and run in order, so a
     * later match wins: status 2 with isVerified true ends with wallet_create text, white text and
     * the create background. Status 4 comes last and hides the button and shows the arrow. A
     * detail matching none of them, such as status 3 not verified, leaves the button visible with
     * whatever text and style it already had. A null detail changes nothing.
     */
    private fun bindStatusView(
        detail: WalletStatus.StatusDetail?,
        button: TextView,
        arrowIv: ImageView
    ) {
        if (detail == null) return

        // The button is shown and the arrow hidden by default; only status 4 below reverses this.
        arrowIv.visibility = View.GONE
        button.visibility = View.VISIBLE
        if (detail.status == 1) {
            button.text = getString(R.string.apply_button)
            button.setTextColor(Color.WHITE)
            button.background = ResourcesCompat.getDrawable(
                resources, R.drawable.bg_apply_wallet_button, null
            )
        }
        if (detail.status == 2) {
            button.text = getString(R.string.mpc_ac_under_review)
            button.background = null
            // The under-review state has no background and takes its text color from a hex string.
            button.setTextColor(Color.parseColor("#6699FF"))
        }
        if (detail.isVerified) {
            button.text = getString(R.string.wallet_create)
            button.setTextColor(Color.WHITE)
            button.background = ResourcesCompat.getDrawable(
                resources, R.drawable.bg_create_wallet_button, null
            )
        }
        if (detail.status == 4) {
            button.visibility = View.GONE
            arrowIv.visibility = View.VISIBLE
        }
    }

    /**
     * A row whose status is 0 is hidden. Any other status shows it, styles it through
     * bindStatusView and makes it clickable. The MPC row gets a WalletStatusClickListener and the
     * AA row an AaWalletClickListener, each given the whole result.
     */
    override fun showWalletStatus(result: WalletStatus) {
        if (result.mpc.status != 0) {
            binding.mpcWrapper.visibility = View.VISIBLE
            val mpcStatus = result.mpc
            bindStatusView(mpcStatus, binding.mpcWalletTv, binding.mpcArrowIv)
            binding.mpcWrapper
                .setOnClickListener(
                    ClickListenerAdapter(
                        WalletStatusClickListener(
                            result,
                            this
                        )
                    )
                )
        } else binding.mpcWrapper.visibility = View.GONE
        val aaWrapper = binding.aaWrapper
        if (result.aa.status != 0) {
            aaWrapper.visibility = View.VISIBLE
            val aaStatus = result.aa
            bindStatusView(aaStatus, binding.aaWalletTv, binding.aaArrowIv)
            binding.aaWrapper
                .setOnClickListener(
                    ClickListenerAdapter(
                        AaWalletClickListener(
                            result,
                            this
                        )
                    )
                )
        } else aaWrapper.visibility = View.GONE
        // The note is hidden when noteText is null or empty. The text is replaced only when it is
        // non-null, so an empty string is still set while the view stays hidden.
        binding.walletNoteText.visibility =
            if (TextUtils.isEmpty(result.noteText)) View.GONE else View.VISIBLE
        result.noteText?.let { binding.walletNoteText.text = it }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_balance_layout
    }

    override fun setupStatusBar() {
        // Reading binding here resolves the lazy binding if nothing has yet, so the layout must
        // already be set; the title bar root is what StatusBarHelper lays out under the status
        // bar.
        StatusBarHelper.layoutUnderStatusBar(this, binding.titleLayout.root)
        StatusBarHelper.setLightStatusBar(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter attached in initView; if initView returned early for lack of a
        // user, it was never attached.
        presenter.release()
    }

    override fun showLoading() {
        DialogUtils.show(loadingDialog)
    }

    override fun hideLoading() {
        DialogUtils.dismiss(loadingDialog)
    }

}
