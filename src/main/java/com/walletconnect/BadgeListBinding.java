/*
 * Binds the badge list layout by looking up its single RecyclerView child.
 */
package com.walletconnect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.meta.avive.R;

/**
 * Views of badge_list_layout.
 */
public final class BadgeListBinding {
    /**
     * The view passed to bind, held unchanged.
     */
    public final View root;
    public final RecyclerView recyclerView;

    public BadgeListBinding(View root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static BadgeListBinding bind(View view) {
        // A missing badge_rv fails fast with an exception naming the resource, rather than
        // returning a binding with a null list.
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.badge_rv);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.badge_rv));
        }
        return new BadgeListBinding(view, recyclerView);
    }
}
