/*
 * Binds one row of a token list: icon, symbol, rate, change, amount, fiat value, two dividers and
 * a throttled click on the whole row. Each setter stores its value, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits and updates only the views
 * those bits affect. Index and count decide which divider shows, the token fills the icon and
 * texts, and a click hands the current token to the view model's pickedToken.
 */
package com.walletconnect;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;
import com.zendetor.api.infrastructure.db.table.TokenInfo;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

public final class TokenJoinItemBinding extends TokenItemBinding implements TokenPickCallback.Listener {
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    /**
     * Pending-change bits, read and written under synchronized(this): 2 index, 4 token, 8 count,
     * 32 view model, 64 full refresh.
     */
    public long dirtyFlags;
    @Nullable
    public final TokenPickCallback mboundView0;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final View mboundView7;
    @NonNull
    public final View mboundView8;
    @NonNull
    public final RelativeLayout rootView0;

    static {
        // Views without a binding tag are located by id: llTokenInfo fills slot 9 and rl_right
        // fills slot 10 of the 11-slot bindings array.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.llTokenInfo, 9);
        sparseIntArray.put(R.id.rl_right, 10);
    }

    public TokenJoinItemBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, viewIdToIndex));
    }

    private TokenJoinItemBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 1 is the token icon and slot 2 the symbol text, both held by the parent binding.
        super(dataBindingComponent, view, (ImageView) bindings[1], (TextView) bindings[2]);
        LinearLayout tokenInfoLayout = (LinearLayout) bindings[9];
        LinearLayout rightLayout = (LinearLayout) bindings[10];
        this.ivTokenIcon.setTag(null);
        // All bits are set while the views are wired. invalidateAll at the end overwrites them
        // with 64 and schedules the first full bind.
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootView0 = relativeLayout;
        relativeLayout.setTag(null);
        TextView rateView = (TextView) bindings[3];
        this.mboundView3 = rateView;
        rateView.setTag(null);
        TextView changeView = (TextView) bindings[4];
        this.mboundView4 = changeView;
        changeView.setTag(null);
        TextView amountView = (TextView) bindings[5];
        this.mboundView5 = amountView;
        amountView.setTag(null);
        TextView fiatView = (TextView) bindings[6];
        this.mboundView6 = fiatView;
        fiatView.setTag(null);
        View divider = (View) bindings[7];
        this.mboundView7 = divider;
        divider.setTag(null);
        View lastDivider = (View) bindings[8];
        this.mboundView8 = lastDivider;
        lastDivider.setTag(null);
        this.tvTokenSymbol.setTag(null);
        setRootTag(view);
        // The callback wraps this binding as its listener, so executeBindings can attach it to the
        // row root as a throttled click that ends in onTokenPicked.
        this.mboundView0 = new TokenPickCallback(this);
        invalidateAll();
    }

    /**
     * Runs pending work in three groups. Mask 74 (index, count, full refresh) sets the dividers,
     * mask 68 (token, full refresh) fills the icon and texts, and bit 64 alone attaches the click.
     * Each group's values are computed first and written to views afterwards.
     */
    @Override
    public void executeBindings() {
        long dirty;
        int dividerVisibility;
        int lastDividerVisibility;
        int decimals;
        Drawable changeBackground;
        String tokenAddress;
        int changeColor;
        String logoUri;
        int changeFlag;
        int lastItemFlag;
        // The bits are taken and cleared under the lock, so a setter that runs during this pass
        // marks fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer index = this.mIndex;
        TokenInfoJoinSplTokenRates token = this.mToken;
        Integer count = this.mCount;
        if ((74 & dirty) != 0) {
            int indexValue = ViewDataBinding.safeUnbox(index);
            int countValue = ViewDataBinding.safeUnbox(count);
            // A null Integer unboxes to 0. For example, index 4 with count 5 is the last item: the
            // divider is hidden and the last divider is shown.
            boolean isLastItem = indexValue == countValue - 1;
            if ((dirty & 74) != 0) {
                if (isLastItem) {
                    dirty |= 4096;
                    lastItemFlag = 16384;
                } else {
                    dirty |= 2048;
                    lastItemFlag = 8192;
                }
                dirty |= (long) lastItemFlag;
            }
            dividerVisibility = isLastItem ? View.GONE : View.VISIBLE;
            lastDividerVisibility = isLastItem ? View.VISIBLE : View.GONE;
        } else {
            dividerVisibility = 0;
            lastDividerVisibility = 0;
        }
        // A null token still enters this block with change 0, which counts as up, but nothing is
        // written to views unless the token is non-null.
        if ((dirty & 68) != 0) {
            double change24;
            TokenInfo tokenInfo;
            if (token != null) {
                change24 = token.getChange24();
                tokenInfo = token.getTokenInfo();
                logoUri = token.getLogoURI();
            } else {
                change24 = 0.0d;
                tokenInfo = null;
                logoUri = null;
            }
            boolean isChangeUp = change24 >= 0.0d;
            if ((dirty & 68) != 0) {
                if (isChangeUp) {
                    dirty |= 256;
                    changeFlag = 1024;
                } else {
                    dirty |= 128;
                    changeFlag = 512;
                }
                dirty |= (long) changeFlag;
            }
            if (tokenInfo != null) {
                tokenAddress = tokenInfo.getAddress();
                decimals = tokenInfo.getDecimals();
            } else {
                tokenAddress = null;
                decimals = 0;
            }
            // Colour and background follow the same sign test, so a zero change looks like a rise.
            changeColor = isChangeUp ? ViewDataBinding.getColorFromResource(this.mboundView4, R.color.text2ChangeUp) : ViewDataBinding.getColorFromResource(this.mboundView4, R.color.text2ChangeDown);
            changeBackground = AppCompatResources.getDrawable(this.mboundView4.getContext(), isChangeUp ? R.drawable.pn_bg_change24_up : R.drawable.pn_bg_change24_down);
        } else {
            decimals = 0;
            changeColor = 0;
            tokenAddress = null;
            logoUri = null;
            changeBackground = null;
        }
        // Binding a null token writes nothing, so the icon and texts keep whatever the previous
        // token showed.
        if ((68 & dirty) != 0 && token != null) {
            ImageView imageView = this.ivTokenIcon;
            ImageBindingAdapters.loadImageWithAddress(imageView, logoUri, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.pn_ic_placeholder_circle), AppCompatResources.getDrawable(this.ivTokenIcon.getContext(), R.drawable.pn_ic_token_normal), tokenAddress);
            TextView rateView = this.mboundView3;
            ParticleNetwork network = ParticleNetwork.INSTANCE;
            String symbol = ParticleNetwork.INSTANCE.getFiatCoin(network).getSymbol();
            Double rate = token.getRate();
            // toPlainString avoids exponent form: a rate of 1.0E-7 shows as 0.00000010 after the
            // fiat symbol.
            rateView.setText(symbol + BigDecimal.valueOf(rate != null ? rate.doubleValue() : 0.0).toPlainString());
            // With no rate the text shows 0, but the view is INVISIBLE and still keeps its
            // layout space.
            rateView.setVisibility(token.getRate() == null ? View.INVISIBLE : View.VISIBLE);
            TextView changeView = this.mboundView4;
            double change24 = token.getChange24();
            double change24Value = token.getChange24();
            String changeText;
            // Zero and positive changes get an explicit plus, and negatives already carry a minus.
            // setScale(2, 4) rounds half up to two places, so 3.456 gives +3.46% and -1.234 gives
            // -1.23%.
            if (change24 >= 0.0) {
                String scaled = BigDecimal.valueOf(change24Value).setScale(2, 4).toString();
                changeText = "+" + scaled + "%";
            } else {
                String scaled = BigDecimal.valueOf(change24Value).setScale(2, 4).toString();
                changeText = scaled.concat("%");
            }
            changeView.setText(changeText);
            // The change is hidden under the same no-rate rule as the rate text.
            if (token.getRate() == null) {
                changeView.setVisibility(View.INVISIBLE);
            } else {
                changeView.setVisibility(View.VISIBLE);
            }
            ViewBindingAdapter.setBackground(this.mboundView4, changeBackground);
            this.mboundView4.setTextColor(changeColor);
            TextView amountView = this.mboundView5;
            // If formatting throws, the text is cleared so the row shows no earlier token's amount.
            try {
                amountView.setText(AmountFormatter.formatAmount(token.getTokenInfo().getAmount(), decimals, "", "", 6));
            } catch (Exception e) {
                e.printStackTrace();
                amountView.setText("");
            }
            TextView fiatView = this.mboundView6;
            fiatView.setVisibility(token.getRate() == null ? View.INVISIBLE : View.VISIBLE);
            try {
                DecimalFormat decimalFormat = AmountFormatter.decimalFormat;
                Double fiatRate = token.getRate();
                // checkNotNull is what turns a null rate into an exception, so the catch below
                // handles it the same way as a null amount.
                Intrinsics.checkNotNull(fiatRate);
                double doubleValue = fiatRate;
                BigInteger amount = token.getTokenInfo().getAmount();
                Intrinsics.checkNotNull(amount);
                // The result is prefixed with the approximately-equal sign and followed by a space
                // and the fiat coin's string form.
                fiatView.setText(AmountFormatter.formatWithRate(doubleValue, amount, token.getTokenInfo().getDecimals(), "\u2248", " " + ParticleNetwork.INSTANCE.getFiatCoin(network)));
            } catch (Exception e) {
                // the fiat value stays unset when the rate or amount is missing
                fiatView.setText("");
            }
            TokenBindingAdapters.formatTokenSymbol(this.tvTokenSymbol, token);
        }
        // Only invalidateAll sets bit 64, so the click listener is attached on the first bind and
        // after a full refresh, not on every token change.
        if ((dirty & 64) != 0) {
            ClickExt.throttleClick(this.rootView0, this.mboundView0.asFunction());
        }
        // Applied together so exactly one of the two dividers is visible per row.
        if ((dirty & 74) != 0) {
            this.mboundView7.setVisibility(dividerVisibility);
            this.mboundView8.setVisibility(lastDividerVisibility);
        }
    }

    /**
     * Invoked from the row click through mboundView0, and reads the view model at that moment.
     * Without a view model the click does nothing, and the result is always null.
     */
    @Override
    public final Unit onTokenPicked(int sourceId) {
        TokenQueryParams viewModel = this.mViewModel;
        TokenInfoJoinSplTokenRates tokenInfoJoinSplTokenRates = this.mToken;
        if (viewModel != null) {
            viewModel.pickedToken.setValue(tokenInfoJoinSplTokenRates);
            return null;
        }
        return null;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // True while any change bit is still waiting for executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone is enough for a full redraw, since it is part of masks 74 and 68 and is
            // tested on its own for the click.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever marks this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 14, 17, 20 and 22 go to their setters, and ids 2 and 13 are accepted but not stored.
        // Any other id returns false, telling the caller this layout has no such variable.
        if (2 == variableId) {
            Object bindingHost = variable;
        } else if (14 == variableId) {
            setIndex((Integer) variable);
        } else if (17 == variableId) {
            setToken((TokenInfoJoinSplTokenRates) variable);
        } else if (20 == variableId) {
            setCount((Integer) variable);
        } else if (13 == variableId) {
            ParticleNetwork particleNetwork = (ParticleNetwork) variable;
        } else if (22 != variableId) {
            return false;
        } else {
            setViewModel((TokenQueryParams) variable);
        }
        return true;
    }

    @Override
    public void setToken(@Nullable TokenInfoJoinSplTokenRates token) {
        this.mToken = token;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TokenQueryParams viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void setIndex(@Nullable Integer index) {
        this.mIndex = index;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
