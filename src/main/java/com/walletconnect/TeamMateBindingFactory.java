/*
 * Builds the view binding for one team member row by looking up seven required children of the row
 * view and wrapping them with the root view. The lookups run in a fixed order. The first child
 * found missing stops the chain, and its resource name goes into a NullPointerException.
 * TeamMateViewHolder hands an instance to a lazy holder, so invoke runs on the first access to the
 * binding.
 */
package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.meta.avive.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument Kotlin function, so it can be passed to LazyKt.lazy as the initializer.
 */
public final class TeamMateBindingFactory extends Lambda<TeamMateViewBinding> implements Function0<TeamMateViewBinding> {
    public final View itemView;

    public TeamMateBindingFactory(View itemView) {
        super(0);
        this.itemView = itemView;
    }

    @Override
    public final TeamMateViewBinding invoke() {
        View v = this.itemView;
        // id always holds the view about to be looked up, so when a lookup returns null the error
        // names that exact view.
        int id = R.id.date_tv;
        TextView dateTextView = (TextView)ViewBindings.findChildViewById(v, R.id.date_tv);
        if(dateTextView != null) {
            id = R.id.force_tv;
            TextView forceTextView = (TextView)ViewBindings.findChildViewById(v, R.id.force_tv);
            if(forceTextView != null) {
                id = R.id.get_amount_tv;
                TextView getAmountTextView = (TextView)ViewBindings.findChildViewById(v, R.id.get_amount_tv);
                if(getAmountTextView != null) {
                    id = R.id.get_wrapper;
                    LinearLayout getWrapperLinearLayout = (LinearLayout)ViewBindings.findChildViewById(v, R.id.get_wrapper);
                    if(getWrapperLinearLayout != null) {
                        id = R.id.mate_id_tv;
                        TextView mateIdTextView = (TextView)ViewBindings.findChildViewById(v, R.id.mate_id_tv);
                        if(mateIdTextView != null) {
                            id = R.id.status_tv;
                            TextView statusTextView = (TextView)ViewBindings.findChildViewById(v, R.id.status_tv);
                            if (statusTextView != null) {
                                id = R.id.teammate_get_button;
                                TextView teammateGetButtonTextView = (TextView) ViewBindings.findChildViewById(v, R.id.teammate_get_button);
                                if (teammateGetButtonTextView != null) {
                                    // The root is cast to LinearLayout, so the row layout's root
                                    // must be one or this throws ClassCastException.
                                    return new TeamMateViewBinding((LinearLayout) v, dateTextView, forceTextView, getAmountTextView, getWrapperLinearLayout, mateIdTextView, statusTextView, teammateGetButtonTextView);
                                }
                            }
                        }
                    }
                }
            }
        }

        String message = "Missing required view with ID: ";
        String resourceName = v.getResources().getResourceName(id);
        // Example: if get_wrapper is absent, id holds R.id.get_wrapper, and the message ends with
        // that view's full resource name.
        throw new NullPointerException(message.concat(resourceName));
    }
}
