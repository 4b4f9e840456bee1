/*
 * Forwards a click on one currency row to the adapter's selection listener, passing the currency
 * and row position captured when this listener was built.
 */
package com.walletconnect;

import android.view.View;

import com.zendetor.base.CurrencyEnum;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyClickListener implements View.OnClickListener {
    public final CurrencyEnum currency;
    public final int position;
    public final CurrencyAdapter adapter;

    /**
     * Row data is captured once here; if this listener stays attached to a row that now shows
     * other data, clicks still report the original currency and position.
     */
    public CurrencyClickListener(CurrencyAdapter currencyAdapter, CurrencyEnum currencyEnum, int i) {
        this.adapter = currencyAdapter;
        this.currency = currencyEnum;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        CurrencyAdapter adapter = this.adapter;
        CurrencyEnum currency = this.currency;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(currency, "$currency");
        // The listener is read at click time, so one set after construction still takes effect; a
        // null listener turns the click into a no-op.
        CurrencySelectListener listener = adapter.listener;
        if (listener != null) {
            listener.onCurrencySelected(currency, position);
        }
    }
}
