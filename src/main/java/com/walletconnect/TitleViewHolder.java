/*
 * RecyclerView holder that looks up the tvWalletTitle TextView once at construction, so binding
 * code can set its text without repeating findViewById.
 */
package com.walletconnect;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.gui.R;

import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public TitleViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // A layout without that id fails here at the Kotlin null check.
        View findViewById = view.findViewById(R.id.tvWalletTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvWalletTitle)");
        this.titleView = (TextView) findViewById;
    }
}
