/*
 * Dispatches a click to one of five actions, chosen by the kind fixed at construction and run on
 * the held target. Kind 0 reports success to the shared master-password callback if one is
 * registered, then finishes the host activity. Kinds 1 to 3 pass the target and clicked view to a
 * static handler on the target's class. Any other kind treats the target as a gas-estimate dialog
 * and either raises its gas-limit field to the dialog's minimum or increments it.
 */
package com.walletconnect;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zendetor.auth.data.MasterPwdServiceCallback;
import com.zendetor.auth.ui.masterpwd.fragment.SetMasterPwdFragment;
import com.zendetor.gui.ui.login.LoginOptFragment;
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment;
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Values 0 to 3 select fixed branches and every other value falls to the dialog branch; the
     * target must have the type that branch casts to, or a ClassCastException is thrown.
     */
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        View.OnCreateContextMenuListener target = this.target;
        switch (kind) {
            case 0:
                Fragment fragment = (SetMasterPwdFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The callback is a static field that may be null, so success is reported only
                // when a callback is registered.
                MasterPwdServiceCallback masterPwdServiceCallback = MasterPwdCallbacks.masterPwdCallback;
                if (masterPwdServiceCallback != null) {
                    masterPwdServiceCallback.success();
                }
                // requireActivity throws when the fragment is not attached to an activity; that
                // exception and any other from finishing are caught, and the click just ends.
                try {
                    fragment.requireActivity().finish();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 1:
                LoginOptFragment.onBitKeepClick((LoginOptFragment) target, view);
                return;
            case 2:
                SolWalletNftDetailSendFragment.onBackClick((SolWalletNftDetailSendFragment) target, view);
                return;
            case 3:
                PrivateKeyLoginActivity.onBackClick((PrivateKeyLoginActivity) target, view);
                return;
            default:
                GasEstimateDialog dialog = (GasEstimateDialog) target;
                int dialogConstant = GasEstimateDialog.EDIT_MODE_NONE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                EditText editText = dialog.getBinding().etLimit;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.etLimit");
                // The field is read with "0" as the fallback and parsed as an int, so non-numeric
                // text throws NumberFormatException. Example: field "5" with gasLimitValue 21000
                // resets the text to "21000", while "30000" takes the increment path.
                if (Integer.parseInt(EditTextUtils.textOrDefault(editText, "0")) < dialog.gasLimitValue) {
                    GasFeeBinding binding = dialog.getBinding();
                    // The minimum is cast to int and written back as an integer string.
                    binding.etLimit.setText(String.valueOf((int) dialog.gasLimitValue));
                    return;
                }
                EditText limitEditText = dialog.getBinding().etLimit;
                Intrinsics.checkNotNullExpressionValue(limitEditText, "binding.etLimit");
                // Only text already at or above the minimum reaches this increment.
                EditTextUtils.incrementText(limitEditText);
                return;
        }
    }

    /**
     * Argument order is target first, then kind, the reverse of the field order.
     */
    public ClickDispatcher3(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
