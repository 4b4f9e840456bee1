/*
 * Looks up the toolbar and the list in the inflated root once, in the constructor, and keeps them
 * as fields.
 */
package com.walletconnect;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of pn_activity_appearence (AppearenceActivity: the theme list). */
public final class PnActivityAppearenceBinding extends LayoutViewsBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    public PnActivityAppearenceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById searches only root's subtree. A missing id leaves the field null.
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
