package com.walletconnect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.share.sdk.ui.ShareDialogFragment;

/**
 * A platform of the share panel: closes the panel and shares the panel's text (its argument
 * Intent.EXTRA_TEXT) through that platform.
 */
public final class PlatformClickListener implements View.OnClickListener {
    public final ShareDialogFragment fragment;
    public final String name;
    public final SharePlatform platform;

    public PlatformClickListener(ShareDialogFragment fragment, String name, SharePlatform platform) {
        this.fragment = fragment;
        this.name = name;
        this.platform = platform;
    }

    @Override
    public void onClick(View view) {
        Bundle args = fragment.getArguments();
        String text = args != null ? args.getString(Intent.EXTRA_TEXT) : null;
        Activity activity = fragment.getActivity();
        fragment.dismissAllowingStateLoss();
        platform.share(activity, new ShareContent(null, text));
    }
}
