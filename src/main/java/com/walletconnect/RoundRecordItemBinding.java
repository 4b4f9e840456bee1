/*
 * Holds the views of one round-record row so an adapter can fill them without looking them up
 * again. getRoot hands back the row's LinearLayout for whoever attaches the row.
 */
package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of round_record_item: the round and its date, and the tokens it gave. */
public final class RoundRecordItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView roundText;
    @NonNull
    public final TextView tokenText;

    /**
     * Each view is stored as given, and the fields are final, so a binding stays tied to one
     * inflated row.
     */
    public RoundRecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView roundText, @NonNull TextView tokenText) {
        this.rootView = rootView;
        this.roundText = roundText;
        this.tokenText = tokenText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
