/*
 * Binds one nullable EVM transaction record to a transaction-status screen through the androidx
 * data binding framework. The secondary constructor has mapBindings collect the layout's 24 views
 * into an array. The primary constructor and the init block then pick fields out of that array by
 * slot, and invalidateAll schedules a first pass. setTransInfo or setVariable stores the record
 * and raises a dirty bit. executeBindings later reads and clears the bits under the object's lock,
 * derives visibilities and texts from the record's status, hash and timestamp, and writes them to
 * the views.
 */
package com.walletconnect

import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.gui.R

import java.util.Locale

/**
 * Slots 15 to 23 are found by view id through viewIndexMap, and mapBindings fills the other slots
 * from the layout itself.
 */
class TransactionStatusBinding private constructor(
  component: androidx.databinding.DataBindingComponent?,
  view: android.view.View,
  indices: Array<Any?>): TransactionBindingBase(component, view, indices[15] as androidx.appcompat.widget.AppCompatButton,indices[17] as androidx.appcompat.widget.AppCompatButton,indices[1] as android.widget.LinearLayout,indices[13] as android.widget.RelativeLayout,indices[16] as com.github.ybq.android.spinkit.SpinKitView,indices[18] as com.github.ybq.android.spinkit.SpinKitView,indices[19] as androidx.appcompat.widget.Toolbar,indices[20] as android.widget.TextView,indices[7] as android.widget.TextView,indices[21] as android.widget.TextView,indices[23] as android.widget.TextView,indices[8] as android.widget.TextView,indices[22] as android.widget.TextView
) {
    /**
     * Bit 0x1 marks a new transInfo and bit 0x2 a full invalidation. The initial -1 only lasts
     * until init calls invalidateAll, which replaces it with 0x2.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val feeDivider: android.view.View
    @JvmField
    val nonceText: android.widget.TextView
    @JvmField
    val totalDivider: android.view.View
    @JvmField
    val statusLayout: android.widget.RelativeLayout
    @JvmField
    val statusIcon: android.widget.ImageView
    @JvmField
    val statusText: android.widget.TextView
    @JvmField
    val amountText: android.widget.TextView
    @JvmField
    val hashText: android.widget.TextView
    @JvmField
    val networkFeeLayout: android.widget.RelativeLayout

    /**
     * Asks mapBindings for 24 slots, with viewIndexMap supplying the id lookups, and passes the
     * filled array to the primary constructor.
     */
    constructor(view: android.view.View, component: androidx.databinding.DataBindingComponent?) : this(
        component,
        view,
        androidx.databinding.ViewDataBinding.mapBindings(
            component,
            view,
            24,
            null,
            viewIndexMap
        )
    )

    init {
        // Every view taken from the array has its tag set to null. setRootTag then attaches this
        // binding to the root view. invalidateAll comes last so the first pass runs with all
        // fields assigned.
        this.actionButtonsLayout.tag = null
        (indices[0] as android.widget.FrameLayout).tag = null
        (indices[14] as android.view.View?)?.also { ViewUtils.bind(it) }
        feeDivider = indices[10] as android.view.View
        this.feeDivider.tag = null
        nonceText = indices[11] as android.widget.TextView
        this.nonceText.tag = null
        totalDivider = indices[12] as android.view.View
        this.totalDivider.tag = null
        statusLayout = indices[2] as android.widget.RelativeLayout
        this.statusLayout.tag = null
        statusIcon = indices[3] as android.widget.ImageView
        this.statusIcon.tag = null
        statusText = indices[4] as android.widget.TextView
        this.statusText.tag = null
        amountText = indices[5] as android.widget.TextView
        this.amountText.tag = null
        hashText = indices[6] as android.widget.TextView
        this.hashText.tag = null
        networkFeeLayout = indices[9] as android.widget.RelativeLayout
        this.networkFeeLayout.tag = null
        this.detailLayout.tag = null
        this.fromText.tag = null
        this.toText.tag = null
        setRootTag(view)
        invalidateAll()
    }
    
    /**
     * Assigns 0x2 instead of OR-ing it in, which drops a pending 0x1. executeBindings handles both
     * bits alike through its 0x3 mask, and 0x2 also reruns the link setup.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }
    
    /**
     * Returns true from the moment a setter or invalidateAll raises a bit until executeBindings
     * clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 21 is handled, by routing it to setTransInfo, and a value of another type
     * fails the cast. Any other id returns false so the caller knows it was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
            when (variableId) {
                21 -> {
                    setTransInfo(variable as com.zendetor.api.infrastructure.db.table.TransInfoEvm?)
                }
                else -> {
                    variableSet = false
                }
            }
            return variableSet
    }

    /**
     * Stores the record before raising bit 0x1, so the pass that follows reads the new value. A
     * null record is accepted and later binds as status 0 with no hash.
     */
    override fun setTransInfo(TransInfo: com.zendetor.api.infrastructure.db.table.TransInfoEvm?) {
        this.transInfo = TransInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }
    
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Copying and zeroing the flags inside one lock means a setter that runs during this pass
     * raises fresh bits and schedules another pass, so its change is not lost.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val transInfoUtilsName = transInfo
        var androidxDatabindingViewDataBindingSafeUnboxTransInfoUtilsStatus: Int = 0
        var transInfoUtilsDateDescText: String? = null
        var viewGONETransInfoTransInfoUtilsShowStatusIcon = 0
        var viewVISIBLEViewGONETransInfoTransInfoUtilsHide = 0
        var transInfoUtilsDateText: String? = null
        var viewGONEViewVISIBLEViewGONETransInfoTransInfoUtilsIsLocalTx = false
        var localTxVisibility = 0
        var transInfoHash: String? = null
        var viewVISIBLEViewGONETransInfoTransInfoUtilsIsLocalTx1 = 0

        // Every record-driven view below depends only on the 0x3 bits, so a new record and a full
        // invalidation rebind in the same way.
        if ((dirtyFlags and 0x3L) != 0L) {
                var timestamp = 0L
                var transInfoStatus: Int? = null

                // With a null record the timestamp stays 0 and the status stays null, and
                // safeUnbox turns that null into 0.
                if (transInfoUtilsName != null) {
                    // read TransInfo.hash
                    transInfoHash = transInfoUtilsName.hash
                    // read TransInfo.timestamp
                    timestamp = transInfoUtilsName.timestamp
                    transInfoStatus = transInfoUtilsName.status
                }
                transInfoHash = transInfoHash?.lowercase(Locale.getDefault())
                transInfoUtilsDateDescText = DateFormatUtils.formatDate(timestamp)
                val timeZoneText = DateFormatUtils.formatTimeZone(timestamp)
                // read androidx.databinding.ViewDataBinding.safeUnbox(TransInfo.status)
                androidxDatabindingViewDataBindingSafeUnboxTransInfoUtilsStatus = androidx.databinding.ViewDataBinding.safeUnbox(
                    transInfoStatus)
                val gmtPrefix = "(GMT" + timeZoneText

                // Three status thresholds drive visibility. Below 2 hides totalDivider and
                // detailLayout, exactly 0 hides statusLayout, and below 3 shows feeDivider and
                // networkFeeLayout. For status 2, all five of these views are visible.
                val statusBelowTwo = androidxDatabindingViewDataBindingSafeUnboxTransInfoUtilsStatus < 2
                viewGONEViewVISIBLEViewGONETransInfoTransInfoUtilsIsLocalTx = androidxDatabindingViewDataBindingSafeUnboxTransInfoUtilsStatus == 0
                val viewVISIBLEViewGONETransInfoTransInfoUtilsIsLocalTx = androidxDatabindingViewDataBindingSafeUnboxTransInfoUtilsStatus < 3

                // The bits from 0x4 to 0x800 set here live only in the local copy, and of them
                // only 0x400, meaning the status is not 0, is read again below.
                if ((dirtyFlags and 0x3L) != 0L) {
                    if (statusBelowTwo) {
                        dirtyFlags = dirtyFlags or 0x80L
                    }else{
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }


                if ((dirtyFlags and 0x3L) != 0L) {
                    if (viewGONEViewVISIBLEViewGONETransInfoTransInfoUtilsIsLocalTx) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }

                    if (viewGONEViewVISIBLEViewGONETransInfoTransInfoUtilsIsLocalTx) {
                        dirtyFlags = dirtyFlags or 0x800L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }
                 if ((dirtyFlags and 0x3L) != 0L) {
                    if (viewVISIBLEViewGONETransInfoTransInfoUtilsIsLocalTx) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }else{
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                }

                // If formatTimeZone returns Z, the text becomes "(GMTZ)". It is later shown in
                // hashText.
                transInfoUtilsDateText = StringHelper.concat(gmtPrefix, ")")
                viewGONETransInfoTransInfoUtilsShowStatusIcon = if (statusBelowTwo) android.view.View.GONE else android.view.View.VISIBLE
                localTxVisibility = if (viewGONEViewVISIBLEViewGONETransInfoTransInfoUtilsIsLocalTx) android.view.View.GONE else android.view.View.VISIBLE
                viewVISIBLEViewGONETransInfoTransInfoUtilsHide = if (viewVISIBLEViewGONETransInfoTransInfoUtilsIsLocalTx) android.view.View.VISIBLE else android.view.View.GONE
        }

        // 0x400 is set only when the status is not 0
        var viewVISIBLEViewGONETransInfoTransInfoUtilsIsLocalTx2 = (dirtyFlags and 0x400L) != 0L && androidxDatabindingViewDataBindingSafeUnboxTransInfoUtilsStatus == 1

        // Status 1 qualifies through the 0x400 test above and status 0 through the branch below. A
        // null record unboxes to 0, so the buttons also show when nothing is bound.
        if ((dirtyFlags and 0x3L) != 0L) {
            // the action buttons show for status 0 or 1
            if (viewGONEViewVISIBLEViewGONETransInfoTransInfoUtilsIsLocalTx) {
                viewVISIBLEViewGONETransInfoTransInfoUtilsIsLocalTx2 = true
            }
            if (viewVISIBLEViewGONETransInfoTransInfoUtilsIsLocalTx2) {
                dirtyFlags = dirtyFlags or 0x8L
            } else {
                dirtyFlags = dirtyFlags or 0x4L
            }
            viewVISIBLEViewGONETransInfoTransInfoUtilsIsLocalTx1 = if (viewVISIBLEViewGONETransInfoTransInfoUtilsIsLocalTx2) android.view.View.VISIBLE else android.view.View.GONE
        }

        if ((dirtyFlags and 0x3L) != 0L) {
            actionButtonsLayout.visibility = viewVISIBLEViewGONETransInfoTransInfoUtilsIsLocalTx1
            feeDivider.visibility = viewVISIBLEViewGONETransInfoTransInfoUtilsHide
            // nonceText shows the hash lowercased with the default locale, or nothing when there
            // is no record or hash.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nonceText, transInfoHash)
            totalDivider.visibility = viewGONETransInfoTransInfoUtilsShowStatusIcon
            statusLayout.visibility = localTxVisibility
            statusIcon.run{
                // With no transInfo, or a status matching none of the branches, the previous
                // icon stays in place.
                val status = transInfoUtilsName?.status

                if (status == TransInfoEvm.Status.Success.num) {
                    setImageResource(R.drawable.pn_ic_trans_success)
                } else if (status == TransInfoEvm.Status.Failed.num) {
                    setImageResource(R.drawable.pn_ic_trans_failed)
                } else if (status == TransInfoEvm.Status.Pending.num
                    || status == TransInfoEvm.Status.Local.num) {
                    setImageResource(R.drawable.pn_ic_trans_peding)
                }
            }

            // Pending and Local share one label, made by lowercasing with Locale.ROOT and then
            // uppercasing the first character, so a resource text "PENDING" shows as "Pending".
            // Any other status leaves the previous text in place.
            statusText.run{
                val status = transInfoUtilsName?.status
                when (status) {
                    TransInfoEvm.Status.Success.num -> text = context.getString(R.string.pn_success)
                    TransInfoEvm.Status.Failed.num -> text = context.getString(R.string.pn_failed)
                    TransInfoEvm.Status.Pending.num, TransInfoEvm.Status.Local.num -> text = context.getString(R.string.pn_pending).lowercase(
                        Locale.ROOT
                    ).replaceFirstChar { it.uppercase() }
                }
            }
            // amountText receives the formatted date of the timestamp, which is formatDate(0) when
            // there is no record.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(amountText, transInfoUtilsDateDescText)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(hashText, transInfoUtilsDateText)
            networkFeeLayout.visibility = viewVISIBLEViewGONETransInfoTransInfoUtilsHide
            detailLayout.visibility = viewGONETransInfoTransInfoUtilsShowStatusIcon
        }
        // Link setup runs only when bit 0x2 is set, which happens after construction and after
        // later invalidateAll calls, and not for each new record.
        if ((dirtyFlags and 0x2L) != 0L) {
            nonceText.let { it0 -> ViewLinkAdapter.setupLink(it0) }
            fromText.let { it0 -> ViewLinkAdapter.setupLink(it0) }
            toText.let { it0 -> ViewLinkAdapter.setupLink(it0) }
        }
    }

    companion object {
        /**
         * Maps layout view ids to slots 15 to 23 of the array that mapBindings fills. The primary
         * constructor casts views by these same slot numbers, so a slot changed here must also
         * change there.
         */
        @JvmField
        val viewIndexMap: android.util.SparseIntArray? = android.util.SparseIntArray()
           .apply {
                                put(com.zendetor.gui.R.id.btCancel, 15)
                                                            put(com.zendetor.gui.R.id.skLoadingCancel, 16)
                                                            put(com.zendetor.gui.R.id.btSpeedUp, 17)
                                                            put(com.zendetor.gui.R.id.skLoadingSpeedUp, 18)
                                                            put(com.zendetor.gui.R.id.toolbar, 19)
                                                            put(com.zendetor.gui.R.id.tvAmount, 20)
                                                            put(com.zendetor.gui.R.id.tvNetworkFee, 21)
                                                            put(com.zendetor.gui.R.id.tvTotal, 22)
                                                            put(com.zendetor.gui.R.id.tvNonce, 23)
                            }
    }
}
