/*
 * Builds a GiftPowerBinding from an inflated item view by looking up nine required children in a
 * fixed order and failing on the first one that is absent. It is a zero-argument Kotlin function
 * object, so GiftPowerViewHolder can hand it to LazyKt.lazy and the lookups run only when the
 * binding is first needed. Four of the found views are kept in the binding along with the root;
 * the other five lookups only prove that the view exists.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.ui.widgets.TextDrawableView;
import com.meta.avive.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GiftPowerBindingFactory extends Lambda implements Function0 {
    public final View view;

    public GiftPowerBindingFactory(View view) {
        // The arity passed to Lambda is zero, matching Function0's invoke, which takes no
        // arguments.
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.bg_iv;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.bg_iv) != null) {
            // The root view itself is cast, so the given view must be a ConstraintLayout or this
            // cast throws ClassCastException before the remaining lookups run.
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.gift_code_tv;
            TextDrawableView giftCodeTv = (TextDrawableView) ViewBindings.findChildViewById(view, R.id.gift_code_tv);
            if (giftCodeTv != null) {
                id = R.id.guideline;
                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline) != null) {
                    id = R.id.id_container;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.id_container) != null) {
                        id = R.id.name_tv;
                        TextView nameTv = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
                        if (nameTv != null) {
                            id = R.id.power_title_tv;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.power_title_tv) != null) {
                                id = R.id.power_tv;
                                TextView powerTv = (TextView) ViewBindings.findChildViewById(view, R.id.power_tv);
                                if (powerTv != null) {
                                    id = R.id.rate_title_tv;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.rate_title_tv) != null) {
                                        id = R.id.rate_tv;
                                        TextView rateTv = (TextView) ViewBindings.findChildViewById(view, R.id.rate_tv);
                                        if (rateTv != null) {
                                            return new GiftPowerBinding(root, giftCodeTv, nameTv, powerTv, rateTv);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then holds that view's ID; for example,
        // a missing name_tv puts the resource name of R.id.name_tv in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
