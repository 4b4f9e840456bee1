/*
 * Routes a click to one of nine actions chosen by kind, each acting on target cast to the type
 * that action expects. Kinds 0 to 7 have their own branches, and any other kind, negative
 * included, takes the default branch and treats target as a NormalDialogFragment. A target whose
 * type does not match its kind fails with ClassCastException on click, and most branches also
 * throw if target is null.
 */
package com.walletconnect;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alvalix.common.utils.AppUtils;
import com.pridadex.ui.main.airdrop.domain.BannerData;
import com.pridadex.ui.main.force.switch_.initiate.InitiateForcePowerActivity;
import com.pridadex.upgrade.domain.UpdateInfo;
import com.zendetor.auth.data.UserData;
import com.zendetor.auth.ui.sign.fragment.SignFragment;
import com.zendetor.gui.ui.login.LoginOptFragment;
import com.zendetor.gui.ui.receive.WalletReceiverActivity;
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * Selects the branch taken in onClick and is fixed at construction.
     */
    public final int kind;


    /**
     * The object the chosen branch acts on; the type it must have depends on kind.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
               // Opens the banner's link against whichever activity ActivityTracker reports as
               // current, then logs click_banner with the banner's id.
               BannerData bannerData = (BannerData) target;
               Intrinsics.checkNotNullParameter(bannerData, "$banner");
                bannerData.openLink(ActivityTracker.getInstance().getCurrentActivity());
               Bundle bundle0 = new Bundle();
               bundle0.putString("banner_id", bannerData.id);
               AnalyticsTracker.getInstance().logEvent(bundle0, "click_banner");
                return;
            case 1:
                InitiateForcePowerActivity initiateForcePowerActivity = (InitiateForcePowerActivity) target;
               int i = InitiateForcePowerActivity.DEFAULT_VALUE;
               Intrinsics.checkNotNullParameter(initiateForcePowerActivity, "this$0");
                initiateForcePowerActivity.finish();
                return;
            case 2:
                UpgradeDialog upgradeDialog = (UpgradeDialog) target;
               Intrinsics.checkNotNullParameter(upgradeDialog, "this$0");
               // The Play Store route is taken only when its package is installed and the update
               // does not force the direct link; otherwise the APK download URL is opened.
               boolean playStoreInstalled = AppUtils.INSTANCE.isAppInstalled(upgradeDialog.getContext(), "com.android.vending");
               UpdateInfo updateInfo = upgradeDialog.upgradeInfo;
                if (playStoreInstalled && !updateInfo.isForceUseLink) {
                    Intent intent = null;
                    try {
                        // The intent is limited to the Play Store package; if no activity handles
                        // it, the catch starts an https store page for the same package instead.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + updateInfo.packageName));
                        intent.setPackage("com.android.vending");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        upgradeDialog.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Intrinsics.checkNotNull(intent);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        upgradeDialog.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + updateInfo.packageName)));
                    }
                } else {
                    // appendQueryParams' result is turned into text with String.valueOf, so a null
                    // result becomes the string "null" before parsing.
                    String link = String.valueOf(BindingAdapters.appendQueryParams(updateInfo.apkDownloadUrl));
                    try {
                        Uri uri = Uri.parse(link);
                        Intrinsics.checkNotNullExpressionValue(uri, "parse(link)");
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                        Activity currentActivity3 = ActivityTracker.getInstance().getCurrentActivity();
                        // With no current activity the link is not opened, and any Throwable from
                        // parsing or starting is printed and swallowed.
                        if (currentActivity3 != null) {
                            currentActivity3.startActivity(viewIntent);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                // Mode 2 leaves the dialog showing after the click and every other mode dismisses
                // it; click_upgrade is logged in both cases.
                if (2 != updateInfo.mode) {
                    upgradeDialog.dismiss();
                }
                AnalyticsTracker.getInstance().logEvent("click_upgrade");
                return;
            case 3:
                SignFragment signFragment = (SignFragment) target;
                int i3 = SignFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(signFragment, "this$0");
                Context contextRequireContext = signFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                // Status is checked twice: with nothing enrolled the user is sent to settings and
                // the branch returns, when READY face pay is enabled, and any other status does
                // nothing.
                if (BiometricHelper.getStatus(contextRequireContext) == BiometricAvailability.NONE_ENROLLED) {
                    Context contextRequireContext2 = signFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext()");
                    // On API level R and later the biometric enrollment screen is opened with an
                    // allowed-authenticators extra; older versions get the general settings
                    // screen.
                    Intent intent3 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new Intent("android.settings.BIOMETRIC_ENROLL") : new Intent("android.settings.SETTINGS");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        intent3.putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 15);
                    }
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    contextRequireContext2.startActivity(intent3);
                    return;
                }
                Context contextRequireContext3 = signFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext3, "requireContext()");
                if (BiometricHelper.getStatus(contextRequireContext3) == BiometricAvailability.READY) {
                    FragmentActivity fragmentActivityRequireActivity = signFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity()");
                    UserData userData = signFragment.userData;
                    // A null userData never reaches getUuid, because this branch ends in a throw.
                    if (userData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userData");
                        throw null;
                    }
                    String uuid = userData.getUuid();
                    // The password hash must be non-null here; checkNotNull throws before
                    // FacePaySetup.enable is reached.
                    String str = signFragment.getPasswordHash();
                    Intrinsics.checkNotNull(str);
                    FacePaySetup.INSTANCE.enable(fragmentActivityRequireActivity, uuid, str, new PaymentTokenCallback(signFragment));
                    return;
                }
                return;
            case 4:
                // Kinds 4 to 6 pass the target and the clicked view to static handlers on the
                // target's class, with no null check at this point.
                LoginOptFragment.onPhoneClick((LoginOptFragment) target, view);
                return;
            case 5:
                WalletReceiverActivity.handleClick((WalletReceiverActivity) target, view);
                return;
            case 6:
                WalletChoiceTokensActivity.handleClick((WalletChoiceTokensActivity) target, view);
                return;
            case 7:
                DeletePrivateKeyConfirmFragment deletePrivateKeyConfirmFragment = (DeletePrivateKeyConfirmFragment) target;
                int i4 = DeletePrivateKeyConfirmFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(deletePrivateKeyConfirmFragment, "this$0");
                // dismissAllowingStateLoss dismisses even after the host's state has been saved,
                // where a plain dismiss would throw.
                deletePrivateKeyConfirmFragment.dismissAllowingStateLoss();
                return;
            default:
                NormalDialogFragment normalDialogFragment = (NormalDialogFragment) target;
                int i5 = NormalDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(normalDialogFragment, "this$0");
                // Dismissal is requested before onConfirm runs; with a null listener the click
                // only dismisses.
                normalDialogFragment.dismissAllowingStateLoss();
                NormalDialogFragment.ActionListener actionListener = normalDialogFragment.listener;
                if (actionListener != null) {
                    actionListener.onConfirm();
                }
                return;
        }
    }

    /**
     * Parameter order is target then kind, the reverse of the field order.
     */
    public ClickActionListener(Object  target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
