/*
 * Edits the signed-in user's profile through EditProfilePresenter. initViews shows the session
 * user's avatar and wires the edit buttons to their fields and the avatar views to the image
 * cropper. It then registers with the presenter and requests the profile, which comes back through
 * onFetchUserProfile to fill the form. Saving copies the form into a user object before the
 * presenter's update call. A cropped image arriving in onActivityResult is sent as the new avatar,
 * and on success the session is updated and a UserUpdateEvent is posted for the profile screen.
 * Leaving while the save button is enabled asks for confirmation.
 */
package com.brivotec.user.ui.profile.edit;

import a8.ConfirmDialogListenerPlaceholder;
import a8.EditProfilePresenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.brivotec.ui.activity.BaseAppCompatActivity;
import com.brivotec.user.domain.User;
import com.brivotec.user.ui.profile.edit.mvpview.EditUserMvpView;
import com.theartofdev.edmodo.cropper.CropImage;

import f8.ToastUtils;
import h0.AppUtils;
import i6.ApiError;
import l9.EventBusProvider;
import p8.AnalyticsHub;
import q7.R;
import q7.UserSessionHolder;
import r7.UserUpdateEvent;
import y7.ConfirmDialog;

public class EditProfileActivity extends BaseAppCompatActivity implements EditUserMvpView {

    private EditProfilePresenter presenter = new EditProfilePresenter();
    public ProgressDialog loadingDialog;

    public EditText nameEdit;
    public EditText descEdit;
    public EditText addressEdit;
    public EditText phoneEdit;
    public View saveBtn;
    /**
     * Not an EditText: set only from a fetched profile and copied as-is into the saved user.
     */
    public String birthday;

    @Override
    public final void initViews() {
        User user = UserSessionHolder.instance.getUser();

        this.avatarView = findViewById(R.id.user_imageview);
        // For "girl" the female icon is set first; it stays when loadAvatar returns early for an
        // empty avatar URL.
        if ("girl".equalsIgnoreCase(user.gender)) {
            this.avatarView.setImageResource(R.drawable.icon_female);
        }
        this.loadAvatar();

        nameEdit = findViewById(R.id.et_edit_user_name);
        descEdit = findViewById(R.id.et_edit_user_desc);
        birthdayView = findViewById(R.id.tv_edit_select_user_birthday);
        phoneEdit = findViewById(R.id.tv_edit_user_phone);
        View changePhoneBtn = findViewById(R.id.tv_edit_change_user_phone);

        birthdayView.setOnClickListener(null);
        changePhoneBtn.setOnClickListener(null);
        findViewById(R.id.ll_user_log_out).setOnClickListener(null);

        addressEdit = findViewById(R.id.user_address_edit);
        eighteenSwitch = findViewById(R.id.sc_edit_user_18);

        findViewById(R.id.user_name_modify).setOnClickListener(v -> focusAndShowKeyboard(nameEdit));
        findViewById(R.id.user_desc_modify).setOnClickListener(v -> focusAndShowKeyboard(descEdit));
        findViewById(R.id.user_loc_modify).setOnClickListener(v -> focusAndShowKeyboard(addressEdit));
        findViewById(R.id.tv_edit_change_user_phone).setOnClickListener(v -> {
        });

        // The change button and the avatar image both open the cropper, whose result comes back
        // through onActivityResult.
        findViewById(R.id.change_user_avatar_btn).setOnClickListener(
                v -> CropImage.activity().start(EditProfileActivity.this)
        );

        View.OnClickListener avatarClickListener = v ->
                CropImage.activity().start(EditProfileActivity.this);

        findViewById(R.id.user_imageview).setOnClickListener(avatarClickListener);

        //反馈点击
        findViewById(R.id.ll_feed_back).setOnClickListener(v ->
                AnalyticsHub.getInstance().track("feedback_setting"));

        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());

        saveBtn = findViewById(R.id.save_btn);
        saveBtn.setOnClickListener(v -> {
            // collectFormUser must run first so the presenter already holds the form values, via
            // fromFormValue, when the update starts.
            this.collectFormUser();
            this.presenter.updateUserProfile();
        });

        // Registering before fetching gives the presenter a view to return the profile to.
        this.presenter.registerMvpView(this, this);
        this.presenter.fetchUserProfile();
    }

    public ImageView avatarView;

    public final void loadAvatar() {
        User user = UserSessionHolder.instance.getUser();
        if (TextUtils.isEmpty(user.avatar)) {
            return;
        }
        Log.e("", "### avatar : " + user.avatar);
        final int defaultAvatar = "girl".equalsIgnoreCase(user.gender) ? R.drawable.icon_female : R.drawable.icon_male;
        Glide.with(this)
                .load(user.avatar)
                .i(defaultAvatar)
                .n(defaultAvatar)
                .into(this.avatarView);
    }

    /**
     * Works on the result of clone() on the session user instead of on the session user itself.
     * Text fields are trimmed, so "  Ann " is saved as "Ann".
     */
    public final void collectFormUser() {

        User user = UserSessionHolder.instance.getUser().clone();

        user.name = nameEdit.getText().toString().trim();
        user.announcement = descEdit.getText().toString().trim();
        user.address = addressEdit.getText().toString().trim();
        user.eighteen = eighteenSwitch.isChecked();

        user.birthday = birthday;
        user.phoneNumber = phoneEdit.getText().toString().trim();

        this.presenter.fromFormValue(user);
    }

    /**
     * Moves the cursor to the end of the text, for example to 5 for a five-character name, then
     * asks for the soft keyboard.
     */
    public final void focusAndShowKeyboard(EditText editText) {
        editText.requestFocus();
        editText.setSelection(editText.getText().length());

        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
                editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public TextView birthdayView;
    public SwitchCompat eighteenSwitch;

    /**
     * The dialog is created lazily and reused; unlike the profile fragment, show is called without
     * checking isShowing.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        AppUtils.showDialog(loadingDialog);
    }

    @Override
    public void dimissLoading() {
        AppUtils.dismissDialog(loadingDialog);
    }

    @Override
    public void onFetchUserProfile(User profile) {
        if (profile != null) {
            this.nameEdit.setText(profile.name);
            this.descEdit.setText(profile.announcement);
            this.phoneEdit.setText(profile.phoneNumber);
            this.addressEdit.setText(profile.address);
            this.birthday = profile.birthday;
            if (!TextUtils.isEmpty(this.birthday)) {
                this.birthdayView.setText(birthday);
            } else {
                this.birthdayView.setText(R.string.when_is_birthday);
            }
            eighteenSwitch.setChecked(profile.eighteen);
        }
    }

    @Override
    public void onUpdateUserProfileSuccess() {
        // Disabling save before finishing stops onBackPressed and onKeyDown from asking for
        // confirmation.
        saveBtn.setEnabled(false);
        dimissLoading();
        finish();
    }

    @Override
    public void onUpdateUserProfileFailed(ApiError error) {
        dimissLoading();
        boolean isHandled = false;

        int resId = R.string.bad_user_name_tips;
        // A null error counts as code -1 and, like any code other than 81007, gets the generic
        // failure toast.
        int code = error != null ? error.code : -1;

        // 81007: the server rejected the user name
        if (code == 81007 && resId != 0) {
            ToastUtils.showToast(AppUtils.getContext(), resId);
            isHandled = true;
        }
        if (!isHandled) {
            ToastUtils.show(this, 1, AppUtils.getContext().getString(R.string.update_failed));
        }
    }

    @Override
    public void onUpdateAvatarSuccess(String avatar, String avatarHD) {
        dimissLoading();

        // The session is updated before loadAvatar, which reads the session user. Event type 3
        // makes an open profile fragment pick up the new avatar fields.
        UserSessionHolder.instance.updateAvatar(avatar, avatarHD);
        this.loadAvatar();

        EventBusProvider.getInstance().post(new UserUpdateEvent(3));
    }

    @Override
    public void onUpdateAvatarFailed() {
        dimissLoading();
        ToastUtils.show(this, 1, AppUtils.getContext().getString(R.string.update_failed));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 203: image cropper result, 204: image cropper error
        if (requestCode == 203) {
            // A null intent leaves result null. On success the cropped image Uri goes to the
            // presenter; on the cropper's error code its error text is shown.
            CropImage.ActivityResult result = data != null ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;

            if (resultCode == RESULT_OK) {
                Uri croppedImageUri = result.b;
                this.presenter.updateAvatar(croppedImageUri);
            } else if (resultCode == 204) {
                Toast.makeText(this, result.c.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onLogOut() {
        finish();
    }

    /**
     * While save is enabled, back opens a confirmation dialog whose confirm action is handled by a
     * ConfirmDialogListenerPlaceholder given this activity.
     */
    @Override
    public void onBackPressed() {
        if (saveBtn.isEnabled()) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.message = getString(R.string.update_profile_changes);
            dialog.confirmListener = new ConfirmDialogListenerPlaceholder(this);
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same check as onBackPressed for the hardware back key; returning true consumes the key
        // so the default back handling does not run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && saveBtn.isEnabled()) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.message = getString(R.string.update_profile_changes);
            dialog.confirmListener = new ConfirmDialogListenerPlaceholder(this);
            dialog.show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.user_core_activity_edit_profile;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Lets the presenter release its resources after the activity's own teardown.
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
    }
}
