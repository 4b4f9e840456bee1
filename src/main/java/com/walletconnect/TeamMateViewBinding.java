/*
 * Groups the views of one team-mate row into final fields, storing exactly what the constructor
 * receives and finding nothing itself.
 */
package com.walletconnect;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of team_mate_item.
 */
public final class TeamMateViewBinding {
    public final LinearLayout root;
    public final TextView dateTv;
    public final TextView forceTv;
    public final TextView getAmountTv;
    public final LinearLayout getWrapper;
    public final TextView mateIdTv;
    public final TextView statusTv;
    public final TextView teammateGetButton;

    /**
     * Each argument goes to the field of the same name, in order, so swapping two TextView
     * arguments still compiles but binds the wrong views.
     */
    public TeamMateViewBinding(LinearLayout root, TextView dateTv, TextView forceTv, TextView getAmountTv,
                               LinearLayout getWrapper, TextView mateIdTv, TextView statusTv, TextView teammateGetButton) {
        this.root = root;
        this.dateTv = dateTv;
        this.forceTv = forceTv;
        this.getAmountTv = getAmountTv;
        this.getWrapper = getWrapper;
        this.mateIdTv = mateIdTv;
        this.statusTv = statusTv;
        this.teammateGetButton = teammateGetButton;
    }
}
