/*
 * Routes one shared click listener to one of several screens, chosen by the integer action id
 * fixed at construction. onClick casts the stored target to the concrete type that id expects and
 * runs that screen's action. The actions dismiss dialogs, confirm a private key deletion, forward
 * a login option click, open security settings, or start a team creation request for a force
 * stone. The caller must pair each id with the matching target type, or the cast fails at click
 * time.
 */
package com.walletconnect;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.meta.avive.R;
import com.pridadex.ui.main.force.switch_.initiate.InitiateForcePowerActivity;
import com.pridadex.ui.main.force.switch_.initiate.InitiateStoneCallback;
import com.pridadex.ui.main.force.switch_.initiate.StoneInitiatePresenter;
import com.zendetor.auth.ui.sign.fragment.SignFragment;
import com.zendetor.gui.ui.login.LoginOptFragment;

import org.json.JSONObject;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: ids 0 to 5 have their own case, and any other value takes the
     * default branch.
     */
    public final int actionId;
    /**
     * Typed only as a context-menu listener so that one field can hold every kind of target; each
     * branch casts it to the type its id expects.
     */
    public final View.OnCreateContextMenuListener target;

    public ClickHandler3(final View.OnCreateContextMenuListener onCreateContextMenuListener, final int actionId) {
        this.actionId = actionId;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(final View view) {
        final int actionId = this.actionId;
        final View.OnCreateContextMenuListener target = this.target;
        switch (actionId) {
            // Any id outside 0 to 5 lands here. The dialog is dismissed first, and then the
            // optional listener is told of the cancel; with a null listener only the dismissal
            // happens.
            default: {
                final NormalDialogFragment dialogFragment = (NormalDialogFragment)target;
                dialogFragment.dismissAllowingStateLoss();
                final NormalDialogFragment.ActionListener listener = dialogFragment.listener;
                if (listener != null) {
                    listener.cancel();
                    break;
                }
                break;
            }
            // The confirmation is forwarded only when a callback was set; otherwise the click does
            // nothing.
            case 5: {
                final DeletePrivateKeyConfirmFragment deletePrivateKeyConfirmFragment = (DeletePrivateKeyConfirmFragment)target;
                final ConfirmCallback dialogHelper = deletePrivateKeyConfirmFragment.dialogHelper;
                if (dialogHelper != null) {
                    dialogHelper.onConfirm();
                    break;
                }
                break;
            }
            case 4: {
                LoginOptFragment.onDiscordClick((LoginOptFragment)target, view);
                break;
            }
            case 3: {
                final SignFragment signFragment = (SignFragment)target;
                final Context requireContext = signFragment.requireContext();
                AuthCore.INSTANCE.openSecuritySettings(requireContext);
                break;
            }
            case 2: {
                final InitiateForcePowerActivity activity = (InitiateForcePowerActivity)target;
                final int checkedId = activity.getBinding().memberCountGroup.getCheckedRadioButtonId();
                int memberCount;
                // Maps the checked radio button to a member count: five_rb gives 5, four_rb 4 and
                // three_rb 3, while any other id, including -1 for no selection, falls back to 2.
                if (checkedId != R.id.five_rb) {
                    if (checkedId != R.id.four_rb) {
                        if (checkedId != R.id.three_rb) {
                            memberCount = 2;
                        }
                        else {
                            memberCount = 3;
                        }
                    }
                    else {
                        memberCount = 4;
                    }
                }
                else {
                    memberCount = 5;
                }
                final String powerId = activity.getPowerId();
                // POWER_TYPE defaults to 0 when the launching intent lacks it, and it goes only to
                // the callback, not into the request body.
                final int intExtra = activity.getIntent().getIntExtra("POWER_TYPE", 0);
                final StoneInitiatePresenter presenter = activity.getPresenter();
                presenter.getView().showLoading();
                final InitiateStoneCallback initiateStoneCallback = new InitiateStoneCallback(presenter, memberCount, intExtra);
                final PowerLoader stoneRepo = presenter.stoneRepo;
                final JSONObject jsonObject = new JSONObject();
                JsonHelper.put(jsonObject, "force_stone_id", powerId);
                JsonHelper.put(jsonObject, "member_count", memberCount);
                // The body holds the stone id and member count, and the call is enqueued
                // asynchronously, so the analytics event is logged without waiting for the
                // response.
                stoneRepo.getService().createTeam(ApiService.postJson(jsonObject)).enqueue(new CallbackAdapter<>(initiateStoneCallback, SuccessParser.PARSER));
                AnalyticsTracker.getInstance().logEvent("click_initiate_stone");
                break;
            }
            case 1: {
                final Dialog promptDialog = (Dialog)target;
                promptDialog.dismiss();
                break;
            }
            case 0: {
                final NftDetailDialog nftDetailDialog = (NftDetailDialog)target;
                nftDetailDialog.dismiss();
                break;
            }
        }
    }
}
