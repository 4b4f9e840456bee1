/*
 * One click listener serves six different screens, choosing its behaviour by the type number given
 * at construction and casting the stored target back to the screen that type expects. Type 0
 * checks a code typed into a debug dialog, 1 shows the gift-box instructions, 2 toggles password
 * visibility, 3 forwards to a login handler, 4 dismisses a bottom sheet, and any other value
 * focuses the max-tip field of a gas dialog. The caller must pair each type with the right target,
 * because a mismatch throws a ClassCastException on the first click.
 */
package com.walletconnect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.meta.avive.R;
import com.pridadex.ui.main.force.send.GiftPowerFragment;
import com.zendetor.auth.ui.base.fragment.BaseBottomSheetDialogFragment;
import com.zendetor.auth.ui.masterpwd.fragment.SetMasterPwdFragment;
import com.zendetor.gui.ui.login.LoginOptFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClickDispatcher4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Every value other than 0 to 4 falls to the default branch.
     */
    public final int type;
    /**
     * Held as the broad listener type so that one field can carry any of the screens. Each branch
     * casts it back to its own screen type.
     */
    public final View.OnCreateContextMenuListener target;

    public ClickDispatcher4(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.type = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                DebugConfigDialog dialog = (DebugConfigDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The input is trimmed at both ends, so stray spaces around the code don't stop it
                // from matching.
                String input = StringsKt.trim((CharSequence) dialog.getBinding().editText.getText().toString()).toString();
                StringBuilder builder = new StringBuilder("acme");
                Context context = dialog.getContext();
                // The version name is loaded on first use when it is still null or empty, so the
                // expected code is built from the loaded name.
                if (TextUtils.isEmpty(AppVersionInfo.versionName)) {
                    AppVersionInfo.loadVersion(context);
                }
                // The hidden section opens only when the typed code matches.
                if (Intrinsics.areEqual(input, builder.append(AppVersionInfo.versionName).toString())) {
                    // The locked view is swapped for the unlocked one.
                    dialog.getBinding().layoutQualityDefault.setVisibility(View.GONE);
                    dialog.getBinding().layoutQualityLow.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 1: {
                Fragment fragment = (GiftPowerFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                // The activity is null when the fragment is not attached, and then the click does
                // nothing.
                if (activity != null) {
                    String string = fragment.getString(R.string.box_instructions_details_1);
                    String string1 = fragment.getString(R.string.box_instructions_details_2);
                    String string2 = fragment.getString(R.string.box_instructions_details_3);
                    String string3 = fragment.getString(R.string.box_instructions_details_4);
                    String string4 = fragment.getString(R.string.box_instructions_details_5);
                    String title = fragment.getString(R.string.gift_box_instructions);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.gift_box_instructions)");
                    // The five detail paragraphs are joined in resource order, with a blank line
                    // between each pair.
                    String rules = string + "\n\n" + string1 + "\n\n" + string2 + "\n\n" + string3 + "\n\n" + string4;
                    Intrinsics.checkNotNullExpressionValue(rules, "rules.toString()");
                    DialogUtils.show(new MessageDialog(activity, title, rules));
                }
                return;
            }
            case 2: {
                BaseBottomSheetDialogFragment fragment = (SetMasterPwdFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewDataBinding binding = fragment.getBinding();
                // Throws if the binding is null instead of toggling anything.
                Intrinsics.checkNotNull(binding);
                EditText etPwd1 = ((FragmentSetMasterpwdBinding) binding).etPassword;
                Intrinsics.checkNotNullExpressionValue(etPwd1, "binding.etPwd1");
                ViewDataBinding binding1 = fragment.getBinding();
                Intrinsics.checkNotNull(binding1);
                AppCompatImageView ivPwd1ShowHide = ((FragmentSetMasterpwdBinding) binding1).ivPwd1ShowHide;
                Intrinsics.checkNotNullExpressionValue(ivPwd1ShowHide, "binding.ivPwd1ShowHide");
                // Passes the first password field together with its show/hide icon, so the helper
                // gets both views it works on.
                PasswordViews.togglePasswordVisibility(fragment, etPwd1, ivPwd1ShowHide);
                return;
            }
            case 3:
                // Hands the work to the login fragment's static handler and passes along the
                // clicked view.
                LoginOptFragment.onAppleClick((LoginOptFragment) this.target, view);
                return;
            case 4: {
                BottomSheetDialogFragment fragment = (InfoBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            // Reached for type 5 and for any other value not listed above.
            default: {
                GasEstimateDialog dialog = (GasEstimateDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                EditText etMaxTipGwei = dialog.getBinding().etMaxTipGwei;
                Intrinsics.checkNotNullExpressionValue(etMaxTipGwei, "binding.etMaxTipGwei");
                ViewHelpers.focusInput(etMaxTipGwei);
                return;
            }
        }
    }
}
