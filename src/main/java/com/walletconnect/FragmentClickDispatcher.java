package com.walletconnect;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meta.avive.R;
import com.pridadex.ui.main.force.send.GiftPowerFragment;

import kotlin.Unit;

/**
 * Clicks in a fragment of the tools tab. Kind 1: "use a gift code" of the gift box page asks for
 * the code and uses it.
 */
public final class FragmentClickDispatcher implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public FragmentClickDispatcher(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        GiftPowerFragment giftPowerFragment = (GiftPowerFragment) fragment;
        FragmentActivity activity = giftPowerFragment.getActivity();
        if (activity == null) {
            return;
        }
        DialogUtils.show(new InputDialog(activity, giftPowerFragment.getString(R.string.tabs_enter_gift_code), "",
                code -> {
                    giftPowerFragment.getPresenter().useGiftCode((String) code);
                    return Unit.INSTANCE;
                }));
    }
}
