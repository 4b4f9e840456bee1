/*
 * Lazily builds the airdrop task row binding by finding four required children of the row view,
 * and fails fast with the missing child's resource name if any lookup returns null.
 */
package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.meta.avive.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda<Object> implements Function0<Object> {
    public final View itemView;

    public BindingFactory(View view) {
        super(0);
        this.itemView = view;
    }

    @Override
    public final Object invoke() {
        View view = this.itemView;
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names that child; e.g. if desc_tv is present but get_tv is absent, i is R.id.get_tv when
        // control falls through to the throw.
        int i = R.id.desc_tv;
        TextView descTv = (TextView) ViewBindings.findChildViewById(view, R.id.desc_tv);
        if (descTv != null) {
            i = R.id.get_tv;
            TextView getTv = (TextView) ViewBindings.findChildViewById(view, R.id.get_tv);
            if (getTv != null) {
                i = R.id.other_wrapper;
                LinearLayout otherWrapper = (LinearLayout) ViewBindings.findChildViewById(view, R.id.other_wrapper);
                if (otherWrapper != null) {
                    i = R.id.title_tv;
                    TextView titleTv = (TextView) ViewBindings.findChildViewById(view, R.id.title_tv);
                    if (titleTv != null) {
                        // The row root must itself be a LinearLayout, or this cast throws a
                        // ClassCastException before any binding is returned.
                        return new ItemAirdropTaskBinding((LinearLayout) view, descTv, getTv, otherWrapper, titleTv);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
