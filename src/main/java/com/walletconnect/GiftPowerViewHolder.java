/*
 * Displays one GiftPower item in a list row. The binding is resolved lazily on first use, and bind
 * then copies the item's name, code, receiver power and power into text views and makes the code
 * tappable to share it.
 */
package com.walletconnect;

import android.view.View;

import com.meta.avive.R;
import com.pridadex.ui.main.force.send.domains.GiftPower;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GiftPowerViewHolder extends BaseViewHolder2<GiftPower> {
    public final Lazy binding;

    public GiftPowerViewHolder(View view) {
        super(view);
        this.binding = LazyKt.lazy(new GiftPowerBindingFactory(view));
    }

    public final GiftPowerBinding getBinding() {
        return (GiftPowerBinding) this.binding.getValue();
    }

    @Override
    public final void bind(int position, Object item) {
        GiftPower giftPower = (GiftPower) item;
        // A null item leaves the views with whatever text and listener they already had.
        if (giftPower != null) {
            getBinding().nameTv.setText(giftPower.getName());
            getBinding().giftCodeTv.setText(giftPower.getForceStoneId());
            getBinding().rateTv.setText(String.valueOf(giftPower.getReceiverPower()));
            getBinding().powerTv.setText(String.valueOf(giftPower.getPower()));
            // The code is appended directly after the resource text, with no separator added here.
            String shareText = UiUtils.INSTANCE.resolveString(R.string.gift_code_share) + giftPower.getForceStoneId();
            getBinding().giftCodeTv.setOnClickListener(new ShareTextClickListener(shareText, 0));
        }
    }
}
