package com.walletconnect;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meta.avive.R;

/**
 * Tip icons of the tools tab: kind 0 shows the rules of power stone exchanges.
 */
public final class TipClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public TipClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        String rules = fragment.getString(R.string.stone_instructions_details_1) + "\n\n"
                + fragment.getString(R.string.stone_instructions_details_2) + "\n\n"
                + fragment.getString(R.string.stone_instructions_details_3);
        DialogUtils.show(new MessageDialog(activity, fragment.getString(R.string.power_stone_instructions), rules));
    }
}
