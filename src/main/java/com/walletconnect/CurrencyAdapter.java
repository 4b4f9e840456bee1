/*
 * Lists currencies in a RecyclerView, one row per entry of the public currencies list. Each row
 * shows the enum constant's name and shows a check mark only for the entry that equals the fiat
 * coin ParticleNetwork reports when the row is bound. onCreateViewHolder inflates the row layout
 * and wraps it in a CurrencyViewHolder, which looks up the two child views once. onBindViewHolder
 * fills those views for a position and attaches a CurrencyClickListener that holds the adapter,
 * the currency and the position.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.base.CurrencyEnum;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public CurrencySelectListener listener;
    public List<? extends CurrencyEnum> currencies = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.currencies.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder is expected to come from onCreateViewHolder below, so this cast only
        // succeeds for CurrencyViewHolder instances.
        CurrencyViewHolder vh = (CurrencyViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(vh, "viewHolder");
        CurrencyEnum currency = this.currencies.get(position);
        // The current selection is read on every bind, so a row's check mark only changes when
        // that row is bound again.
        vh.checkView.setVisibility(currency == ParticleNetwork.INSTANCE.getFiatCoin(ParticleNetwork.INSTANCE) ? View.VISIBLE : View.GONE);
        String name = currency.name();
        vh.nameView.setText(name);
        // A fresh listener is attached on each bind so that a recycled row captures its new
        // currency and position.
        vh.itemView.setOnClickListener(new CurrencyClickListener(this, currency, position));
    }


    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
    // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
    // passed so the row's layout parameters are applied.
    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
            R.layout.pn_item_currency, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(inflate, "view");
                    return new CurrencyViewHolder(inflate);
                    }

    public static final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkView;
        public final TextView nameView;

        public CurrencyViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // Both views are looked up once per holder rather than once per bind.
            View findViewById = view.findViewById(R.id.tvCurrency);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvCurrency)");
            this.nameView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.ivSelectStatus);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.ivSelectStatus)");
            this.checkView = (ImageView) findViewById2;
        }
    }

}
