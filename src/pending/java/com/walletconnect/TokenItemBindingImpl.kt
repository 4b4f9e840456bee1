/*
 * Data-binding row for a token: shows the token symbol and logo, and an icon that shows the
 * selected drawable when displayState is 1 and the add drawable otherwise. Clicking the icon
 * launches ToggleTokenStatusCoroutine in the tokenItem's viewModelScope, except for Solana's
 * native currency. Setters mark bits in mDirtyFlags and request a rebind; executeBindings takes
 * and clears the bits under the lock and updates only the views those bits cover. Bit 0x1 marks
 * tokenInfo, 0x4 tokenItem and 0x8 a full invalidation, which is also what attaches the click
 * listener.
 */
package com.walletconnect

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.gui.R
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

class TokenItemBindingImpl :
    TokenItemBinding2,
    PositionClickListener.ItemClickCallback {
    /**
     * Starts with all bits set, so bindings count as pending until the constructor's invalidateAll
     * narrows them to 0x8.
     */
    var mDirtyFlags: Long = -1L
    val symbolText: TextView
    val clickListener: PositionClickListener

    /**
     * mapBindings collects 4 views: index 0 the root layout, 1 the secondary icon, 2 the symbol
     * text, 3 the main icon.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null))

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        os: Array<Any?>,
    ) : super(bindingComponent, root, os[3] as ImageView, os[1] as ImageView) {
        this.iconView.tag = null
        this.secondaryIconView.tag = null
        (os[0] as RelativeLayout).tag = null
        symbolText = os[2] as TextView
        symbolText.tag = null
        setRootTag(root)
        // Created with this row as the ItemClickCallback; executeBindings attaches it to iconView.
        clickListener = PositionClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Needs tokenItem for its scope and expects tokenInfo and its splToken to be set whenever
     * tokenItem is, since both are force-unwrapped.
     */
    override fun onItemClick(position: Int, btn: View) {
        val vm = tokenItem
        if (vm != null) {
            val tokenInfo: SplTokenJoinTokenInfo = this.tokenInfo!!
            if (!ChainInfo.solana.nativeCurrency.symbol.equals(tokenInfo.splToken!!.symbol)) {
                // Launched in viewModelScope, so the job is cancelled when that view model is
                // cleared.
                vm.viewModelScope.launch {
                    ToggleTokenStatusCoroutine(tokenInfo);
                }
            }
        }
    }

    override fun setTokenInfo(tokenInfo: SplTokenJoinTokenInfo?) {
        this.tokenInfo = tokenInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // 16 is the same id setVariable maps to tokenInfo.
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    override fun setTokenItem(tokenItem: TokenItemModel?) {
        this.tokenItem = tokenItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces every bit with 0x8 alone, which still passes the mask of 9 in executeBindings and
     * reattaches the listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        super.requestRebind()
    }

    /**
     * Ids 16, 14 and 22 map to tokenInfo, badgeCount and tokenItem; any other id returns false to
     * show the variable is not part of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (16 == variableId) {
            setTokenInfo(variable as SplTokenJoinTokenInfo?)
        } else if (14 == variableId) {
            setBadgeCount(variable as Int?)
        } else if (22 == variableId) {
            setTokenItem(variable as TokenItemModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setBadgeCount(badgeCount: Int?) {
    }
    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Taking and clearing the bits under the lock means setters racing with this pass mark
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var tokenInfoDisplayState: Int? = null
        var androidxDatabindingVarianceGenericOutTokenInfoSplTokenVarianceCovariantOutSplTokenNullablesplTokenStr: SplToken? = null
        val tokenInfo: SplTokenJoinTokenInfo? = this.tokenInfo
        var androidxDatabindingVarianceGenericOutTokenInfoSplTokenVarianceCovariantOutSplTokenNullablesplTokenlogoURI: String? = null
        var androidxDatabindingVarianceGenericOutTokenInfoSplTokenVarianceCovariantOutSplTokenNullablesplTokensymbol: String? = null
        var iconViewctxDrawableSelectedRcount: Drawable? = null
        // Mask 9 is 0x1 or 0x8: views refresh after a tokenInfo change or a full invalidation,
        // while a tokenItem change alone (0x4) updates nothing here.
        val dirtyFlags2 = dirtyFlags and 9
        if (dirtyFlags2 != 0L) {
            if (tokenInfo != null) {
                tokenInfoDisplayState = tokenInfo.displayState
                androidxDatabindingVarianceGenericOutTokenInfoSplTokenVarianceCovariantOutSplTokenNullablesplTokenStr = tokenInfo.splToken
            }
            // safeUnbox turns a null displayState into 0, so a row without tokenInfo shows the add
            // icon; displayState 1 gives pn_ic_selected, 0 or 2 gives pn_ic_token_add.
            val androidxDatabindingViewDataBindingSafeUnboxInttokenInfoDisplayStateR1: Int =
                ViewDataBinding.safeUnbox(tokenInfoDisplayState)
            if (androidxDatabindingVarianceGenericOutTokenInfoSplTokenVarianceCovariantOutSplTokenNullablesplTokenStr != null) {
                androidxDatabindingVarianceGenericOutTokenInfoSplTokenVarianceCovariantOutSplTokenNullablesplTokensymbol =
                    androidxDatabindingVarianceGenericOutTokenInfoSplTokenVarianceCovariantOutSplTokenNullablesplTokenStr.symbol
                androidxDatabindingVarianceGenericOutTokenInfoSplTokenVarianceCovariantOutSplTokenNullablesplTokenlogoURI =
                    androidxDatabindingVarianceGenericOutTokenInfoSplTokenVarianceCovariantOutSplTokenNullablesplTokenStr.logoURI
            }
            val androidxDatabindingViewDataBindingSafeUnboxInttokenInfoDisplayStaterCount =
                androidxDatabindingViewDataBindingSafeUnboxInttokenInfoDisplayStateR1 == 1
            if (dirtyFlags2 != 0L) {
                dirtyFlags = if (androidxDatabindingViewDataBindingSafeUnboxInttokenInfoDisplayStaterCount) dirtyFlags or 32 else dirtyFlags or 16
            }
            iconViewctxDrawableSelectedRcount =
                if (androidxDatabindingViewDataBindingSafeUnboxInttokenInfoDisplayStaterCount) AppCompatResources.getDrawable(
                    iconView.context,
                    R.drawable.pn_ic_selected
                ) else AppCompatResources.getDrawable(iconView.context,
                    R.drawable.pn_ic_token_add
                )
        }

        if ( (dirtyFlags and 9) != 0L) {
            ViewBindingAdapter.setBackground(iconView, iconViewctxDrawableSelectedRcount)
            // The logo URI is null when tokenInfo or its splToken is missing; the two drawables
            // are passed along with it to loadImageWithAddress.
            ImageBindingAdapters.loadImageWithAddress(
                secondaryIconView,
                androidxDatabindingVarianceGenericOutTokenInfoSplTokenVarianceCovariantOutSplTokenNullablesplTokenlogoURI,
                AppCompatResources.getDrawable(secondaryIconView.context, R.drawable.pn_ic_placeholder_circle),
                AppCompatResources.getDrawable(secondaryIconView.context, R.drawable.pn_ic_token_normal),
                null
            )

            // The symbol is null under the same conditions as the logo.
            TextViewBindingAdapter.setText(symbolText,
                 androidxDatabindingVarianceGenericOutTokenInfoSplTokenVarianceCovariantOutSplTokenNullablesplTokensymbol)
        }

        // Runs only on passes that follow invalidateAll, once after construction and again after
        // any later full invalidation.
        if ((dirtyFlags and 0x8L) != 0L) {
            iconView.setOnClickListener(clickListener)
        }
    }
}
