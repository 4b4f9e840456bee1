/*
 * Holds the views of the power-initiation screen as final fields, so the screen's code reaches
 * them without repeated lookups. The constructor only stores what it is given; it does no lookup
 * or null check of its own.
 */
package com.walletconnect;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Views of activity_initiate_power_layout; InitiateForcePowerActivity looks them up under
 * R.id.container and hands them in.
 */
public final class ActivityInitiatePowerLayoutBinding {
    public final LinearLayout root;
    public final RadioButton fiveRb;
    public final RadioButton fourRb;
    public final TextView initiateTv;
    public final RadioGroup memberCountGroup;
    public final RadioButton threeRb;
    /**
     * A nested binding for the included title bar rather than a single view; the title's own views
     * are reached through its fields.
     */
    public final TitleLayoutBinding titleLayout;
    public final RadioButton twoRb;

    public ActivityInitiatePowerLayoutBinding(LinearLayout root, RadioButton fiveRb, RadioButton fourRb,
            TextView initiateTv, RadioGroup memberCountGroup, RadioButton threeRb,
            TitleLayoutBinding titleLayout, RadioButton twoRb) {
        this.root = root;
        this.fiveRb = fiveRb;
        this.fourRb = fourRb;
        this.initiateTv = initiateTv;
        this.memberCountGroup = memberCountGroup;
        this.threeRb = threeRb;
        this.titleLayout = titleLayout;
        this.twoRb = twoRb;
    }
}
