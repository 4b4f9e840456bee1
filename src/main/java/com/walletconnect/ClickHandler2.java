/*
 * Routes a click to one of four actions picked by a type code fixed at construction. Code 0 opens
 * the member-invite screen from a team fragment with source "team_top", 1 toggles password
 * visibility on the restore-password fragment, 2 forwards to the login fragment's EVM connect
 * handler, and any other code focuses the gas dialog's tip field. Each branch casts the stored
 * listener to the host type it expects, so a code paired with a different host throws
 * ClassCastException.
 */
package com.walletconnect;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pridadex.ui.main.team.TeamFragment;
import com.pridadex.ui.main.team.invite.InviteMemberActivity;
import com.zendetor.auth.ui.masterpwd.fragment.RestoreMasterPwdFragment;
import com.zendetor.gui.ui.login.LoginOptFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler2 implements View.OnClickListener {
    public final int type;
    /**
     * Host the click acts on; its runtime type must match the branch chosen by type.
     */
    public final View.OnCreateContextMenuListener listener;

    public ClickHandler2(View.OnCreateContextMenuListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        View.OnCreateContextMenuListener target = this.listener;
        switch(this.type) {
            case 0: {
                Fragment fragment = (TeamFragment) target;
                FragmentActivity activity = fragment.getActivity();
                // getActivity returns null when the fragment is not attached to an activity, and
                // the click is then ignored.
                if (activity != null) {
                    InviteMemberActivity.Launcher.start(activity, "team_top");
                }
                return;
            }
            case 1: {
                RestoreMasterPwdFragment fragment = (RestoreMasterPwdFragment) target;
                FragmentRestorePwdBinding binding = fragment.getBinding();
                EditText passwordInput = binding.etPassword;
                FragmentRestorePwdBinding binding1 = fragment.getBinding();
                AppCompatImageView toggleIcon = binding1.ivPwd1ShowHide;
                PasswordViews.togglePasswordVisibility(fragment, passwordInput, toggleIcon);
                return;
            }
            case 2:
                LoginOptFragment.onEvmConnectClick(((LoginOptFragment) target), view);
                return;
            default: {
                GasEstimateDialog dialog = (GasEstimateDialog) target;
                // Skipped when the tip field already has focus, so a repeat tap neither reopens
                // the keyboard nor moves the cursor.
                if (!dialog.getBinding().etTipGwei.isFocused()) {
                    com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view);
                    dialog.getBinding().etTipGwei.requestFocus();
                    EditText tipInput = dialog.getBinding().etTipGwei;
                    // Move the cursor to the end unless the field only holds the default value.
                    if (!Intrinsics.areEqual(EditTextUtils.textOrDefault(tipInput, "0"), "0")) {
                        GasFeeBinding binding = dialog.getBinding();
                        // Selecting at the text length puts the cursor after the last character,
                        // e.g. at index 3 for "1.5".
                        int length = dialog.getBinding().etTipGwei.getText().length();
                        binding.etTipGwei.setSelection(length);
                    }
                }
            }
        }
    }
}
