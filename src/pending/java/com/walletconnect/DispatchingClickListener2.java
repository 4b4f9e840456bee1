/*
 * Routes one click handler to one of four screen actions chosen by an integer kind. It casts the
 * stored target to the screen type that kind expects.
 */
package com.walletconnect;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pridadex.ui.login.LoginActivity;
import com.zendetor.gui.ui.browser.DAppBrowserFragment;
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchingClickListener2 implements View.OnClickListener {
    /**
     * 0 hides the soft keyboard on the login screen and 1 saves a badge image; 2 and any other
     * value call the browser and address-edit handlers.
     */
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    /**
     * The target must match the type the kind expects, or onClick throws ClassCastException at the
     * cast.
     */
    public DispatchingClickListener2(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.kind = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) this.target;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                View view = loginActivity.getOtpEt();
                InputMethodManager inputMethodManager = (InputMethodManager) loginActivity.getSystemService("input_method");
                if (inputMethodManager != null) {
                    // Uses the OTP field's window token; when the input service is unavailable,
                    // the click does nothing.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    break;
                }
                break;
            case 1:
                BadgeDetailDialog badgeDetailDialog = (BadgeDetailDialog) this.target;
                Intrinsics.checkNotNullParameter(badgeDetailDialog, "this$0");
                badgeDetailDialog.showLoading();
                // The current-millis prefix keeps repeated saves from reusing one cache file name.
                File file = new File(FileUtils.getCacheDirectory(AppContext.getContext()), System.currentTimeMillis() + "_download_to_save.jpg");
                FileDownloader.getInstance().download(badgeDetailDialog.badge.getIconShare(), file, new BadgeImageDownloadCallback(badgeDetailDialog));
                break;
            case 2:
                DAppBrowserFragment.d((DAppBrowserFragment) this.target, v);
                break;
            default:
                NewOrEditAddressActivity.d((NewOrEditAddressActivity) this.target, v);
                break;
        }
    }
}
