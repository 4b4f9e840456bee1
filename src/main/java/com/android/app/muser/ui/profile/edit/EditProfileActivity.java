/*
 * Lets the signed-in user edit their profile, using the User held by AppSettings2.instance.
 * initViews fills the avatar, binds the inputs, attaches a listener object to each editable row
 * and button, and builds the presenter last. saveProfile copies the inputs into a clone of the
 * stored user and passes it to presenter.save. A crop result arriving in onActivityResult goes to
 * presenter.saveAvatar. While the save button is enabled, back navigation asks for confirmation
 * instead of leaving. showLoading and hideLoading share one lazily created progress dialog.
 */
package com.android.app.muser.ui.profile.edit;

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

import com.android.app.muser.domain.User;
import com.android.common.ui.ui.activity.BaseAppCompatActivity;
import com.bumptech.glide.Glide;
import com.simple.mvp.views.LoadingMvpView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.walletconnect.AppSettings2;
import com.walletconnect.AvatarClickListener;
import com.walletconnect.BackClickListener;
import com.walletconnect.ConfirmDialog;
import com.walletconnect.DescModifyClickListener;
import com.walletconnect.DialogUtils;
import com.walletconnect.DiscardChangesListener;
import com.walletconnect.DrawableIds;
import com.walletconnect.FeedbackClickListener;
import com.walletconnect.LayoutIds;
import com.walletconnect.LocationModifyClickListener;
import com.walletconnect.NameModifyClickListener;
import com.walletconnect.PhoneChangeClickListener;
import com.walletconnect.SaveClickListener;
import com.walletconnect.SdcardPermissionClickListener;
import com.walletconnect.StringResources2;
import com.walletconnect.ViewIds;

public class EditProfileActivity extends BaseAppCompatActivity implements LoadingMvpView {
    public EditText nameInput;
    public EditText descriptionInput;
    public EditText phoneInput;
    public EditText addressInput;
    public SwitchCompat eighteenSwitch;
    public ImageView avatarImage;
    public View saveButton;
    public ProgressDialog progressDialog;

    /**
     * Set by initViews: EditProfilePresenterImpl with this view.
     */
    private EditProfileContract.Presenter presenter;

    @Override public final int getLayoutId() {
        return LayoutIds.user_core_activity_edit_profile;
    }

    /**
     * avatarImage must be bound before loadAvatar runs, because loadAvatar draws into it.
     */
    @Override public final void initViews() {
        //用户头像
        avatarImage = findViewById(ViewIds.user_imageview);

        //设置用户默认头像 (如果用户头像还没有的情况下）
        User user = AppSettings2.instance.getUser();
        //如果用户性别为空 默认为 男
        if ("girl".equalsIgnoreCase(user.gender)) {
            avatarImage.setImageResource(DrawableIds.icon_female);
        }

        // This only replaces the icon chosen above when the user has an avatar URL.
        loadAvatar();

        //用户名
        nameInput = findViewById(ViewIds.et_edit_user_name);
        //签名
        descriptionInput = findViewById(ViewIds.et_edit_user_desc);

        //生日
        TextView birthdayView = findViewById(ViewIds.tv_edit_select_user_birthday);
        //手机号码
        phoneInput = findViewById(ViewIds.tv_edit_user_phone);
        // The birthday and log-out views get no click handler; the null on the phone-change view
        // is replaced below by PhoneChangeClickListener.
        findViewById(ViewIds.tv_edit_select_user_birthday).setOnClickListener(null);
        //修改手机号码
        findViewById(ViewIds.tv_edit_change_user_phone).setOnClickListener(null);
        //退出
        findViewById(ViewIds.ll_user_log_out).setOnClickListener(null);
        //住址
        addressInput = findViewById(ViewIds.user_address_edit);
        //成人开关
        eighteenSwitch = findViewById(ViewIds.sc_edit_user_18);

        //更改用户名点击事件
        findViewById(ViewIds.user_name_modify).setOnClickListener(new NameModifyClickListener(this));
        //修改签名点击事件
        findViewById(ViewIds.user_desc_modify).setOnClickListener(new DescModifyClickListener(this));

        //修改地址点击事件
        findViewById(ViewIds.user_loc_modify).setOnClickListener(new LocationModifyClickListener(this));

        //修改手机号点击事件
        findViewById(ViewIds.tv_edit_change_user_phone).setOnClickListener(new PhoneChangeClickListener(this));

        //修改头像
        findViewById(ViewIds.change_user_avatar_btn)
            .setOnClickListener(new SdcardPermissionClickListener(this));

        // The avatar image has its own listener, separate from the change-avatar button, which
        // goes through SdcardPermissionClickListener.
        findViewById(ViewIds.user_imageview).setOnClickListener(new AvatarClickListener(this));

        //协议反馈
        findViewById(ViewIds.ll_feed_back).setOnClickListener(new FeedbackClickListener(this));
        //返回
        findViewById(ViewIds.btn_back).setOnClickListener(new BackClickListener(this));


        //保存
        saveButton = findViewById(ViewIds.save_btn);
        // The enabled state of this button is what onBackPressed and onKeyDown test before showing
        // the discard dialog.
        saveButton.setOnClickListener(new SaveClickListener(this));
        // The presenter built here receives this view.
        presenter = new EditProfilePresenterImpl(this);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a user without an avatar keeps whatever
     * image is already shown. Otherwise Glide loads the URL and uses a gender-based icon as both
     * placeholder and error image; for example, gender "GIRL" yields icon_female, and anything
     * else yields icon_male.
     */
    public final void loadAvatar() {
        User user = AppSettings2.instance.getUser();
        if (!TextUtils.isEmpty(user.avatar)) {
            Log.e("", "### avatar : " + user.avatar);
            int defaultAvatar = DrawableIds.icon_male;
            if ("girl".equalsIgnoreCase(user.gender)) {
                defaultAvatar = DrawableIds.icon_female;
            }
            Glide.with(this).load(user.avatar).error(defaultAvatar).placeholder(defaultAvatar).into(avatarImage);
        }
    }

    /**
     * Works on clone() of the stored user rather than on the object returned by getUser(). Every
     * text field is trimmed, so "  Ann " is saved as "Ann". Birthday is always cleared to null,
     * and fields with no input here (gender, avatar) keep their cloned values.
     */
    public final void saveProfile() {
        User user = AppSettings2.instance.getUser().clone();
        user.name = nameInput.getText().toString().trim();
        user.announcement = descriptionInput.getText().toString().trim();
        user.address = addressInput.getText().toString().trim();
        user.eighteen = eighteenSwitch.isChecked();
        user.birthday = null;
        user.phoneNumber = phoneInput.getText().toString().trim();

        presenter.save(user);
    }

    /**
     * Only request code 203, which the crop screen answers, is handled. RESULT_OK sends the
     * cropped URI to the presenter, result code 204 shows the crop error text, and any other
     * result code does nothing.
     */
    @Override public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == 203) {
            CropImageView.CropResult crop = null;
            if (result != null) {
                // The crop result is read as a Parcelable extra and treated as a CropResult.
                CropImage.ActivityResult r = result.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                crop = r;
            }
            if (resultCode == RESULT_OK) {
                Uri uri = crop.getUri();
                presenter.saveAvatar(uri);
            } else if (resultCode == 204) {
                Toast.makeText(this, crop.getError().toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 让EditText获取到焦点, 如果隐藏了, 则显示出键盘
     */
    public final void focusAndShowKeyboard(EditText editText) {
        editText.requestFocus();
        // Putting the caret at the text length places it after the last character; "Bob" gives
        // index 3.
        editText.setSelection(editText.getText().length());
        InputMethodManager imm =
            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard as an implicit request, not a forced one.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override public final void onBackPressed() {
        // An enabled save button is taken as pending edits; confirming goes through
        // DiscardChangesListener.
        if (saveButton.isEnabled()) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(StringResources2.update_profile_changes),
                new DiscardChangesListener(this));
            confirmDialog.show();
            return;
        }
        super.onBackPressed();
    }

    @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the same dialog is not opened a second time
        // through onBackPressed for that key event.
        if (keyCode == KeyEvent.KEYCODE_BACK && saveButton.isEnabled()) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(StringResources2.update_profile_changes),
                new DiscardChangesListener(this));
            confirmDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override public final void showLoading() {
        // The dialog is created on first use and reused on later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        DialogUtils.show(progressDialog);
    }

    @Override public final void hideLoading() {
        DialogUtils.dismiss(progressDialog);
    }

    @Override public final void onDestroy() {
        // super runs first, then the presenter is torn down.
        super.onDestroy();
        presenter.onDestroy();
    }
}
