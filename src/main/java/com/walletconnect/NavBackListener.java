package com.walletconnect;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The profile page's back arrow: goes back from the page's screen.
 */
public final class NavBackListener implements View.OnClickListener {
    public final Fragment fragment;

    public NavBackListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
