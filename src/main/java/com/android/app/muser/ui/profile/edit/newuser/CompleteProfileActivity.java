/*
 * Collects a user's name, gender and avatar to complete a profile. Tapping the avatar requests
 * storage permissions. An image result for request 7723 is sent to CropImageActivity with square
 * crop options, and the crop result for request 203 goes to presenter.saveAvatar. The submit
 * button checks the name and gender, builds a clone of the stored user, and calls presenter.submit
 * only when a compared field differs. The presenter starts as a CompleteUserStub and is replaced
 * at the end of initViews by CompleteUserPreImpl, so handlers that run after initViews returns use
 * the real presenter.
 */
package com.android.app.muser.ui.profile.edit.newuser;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.android.app.muser.domain.User;
import com.android.common.ui.ui.activity.BaseAppCompatActivity;
import com.android.common.ui.ui.widgets.CircleImageView;
import com.bumptech.glide.Glide;
import com.simple.mvp.views.LoadingMvpView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.walletconnect.AppSettings2;
import com.walletconnect.CompleteUserStub;
import com.walletconnect.DialogUtils;
import com.walletconnect.DrawableIds;
import com.walletconnect.GirlCheckListener;
import com.walletconnect.IntegerIds;
import com.walletconnect.LayoutIds;
import com.walletconnect.PermissionCallbackImpl;
import com.walletconnect.PermissionRequester;
import com.walletconnect.PermissionState;
import com.walletconnect.ProfileCheckListener;
import com.walletconnect.StringResources2;
import com.walletconnect.Strings3;
import com.walletconnect.ToastUtil;
import com.walletconnect.ViewIds;

public class CompleteProfileActivity extends BaseAppCompatActivity
    implements LoadingMvpView {
    public static final int defaultCode = 0;

    public EditText nameInput;
    public RadioButton boyRadio, girlRadio;
    public CircleImageView avatarView;
    /**
     * The stub keeps this field non-null until initViews assigns the real presenter.
     */
    private CompleteUserContract.Presenter presenter = new CompleteUserStub();
    /**
     * Starts empty. Submit copies this field into newUser.gender, not the radio buttons' checked
     * state.
     */
    public String gender = "";
    /**
     * Final, so every submit writes this same value, lowercased, as the country.
     */
    public final String country = "";
    public ProgressDialog progressDialog;

    @Override public final int getLayoutId() {
        return LayoutIds.user_core_activity_complete_user;
    }

    @Override public final void initViews() {
        boolean isLogin = getIntent().getBooleanExtra("from_login", false);

        //用户名
        nameInput = findViewById(ViewIds.et_login_username);
        //照片
        avatarView = findViewById(ViewIds.iv_user_avatar);
        //选择照片事件
        avatarView.setOnClickListener(v -> {
            PermissionState state = new PermissionState();
            // Each tap builds a new PermissionState and requester for read and write external
            // storage. alwaysRequest is true, and the outcome goes to PermissionCallbackImpl
            // together with this activity.
            PermissionRequester requester = new PermissionRequester(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
            requester.rationaleMessageRes = Strings3.ui_permission_sdcard_tips;
            requester.preferenceKey = "p_sdcard";
            requester.grantedMessage = "p_sdcard_grant";
            requester.deniedMessage = "p_sdcard_denied";
            requester.alwaysRequest = true;
            requester.requestPermissions(this, new PermissionCallbackImpl(state, this));
        });

        //choose gender type
        boyRadio = findViewById(ViewIds.rb_login_sex_boy);
        girlRadio = findViewById(ViewIds.rb_login_sex_girl);

        //choose gender type
        boyRadio.setOnCheckedChangeListener(new ProfileCheckListener(this));
        // Each radio button gets its own listener type, one for boy and one for girl.
        girlRadio.setOnCheckedChangeListener(new GirlCheckListener(this));

        //上传
        findViewById(ViewIds.btn_submit).setOnClickListener(view -> {
            Bundle data = new Bundle();
            // A name that is empty after trimming, or a missing gender choice below, shows the
            // same toast and stops without building a user.
            if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
                ToastUtil.show(StringResources2.complete_your_profile_info,
                    getApplicationContext());
                return;
            }
            //判断性别选择boy girl
            if (!boyRadio.isChecked() && !girlRadio.isChecked()) {
                ToastUtil.show(StringResources2.complete_your_profile_info,
                    getApplicationContext());
                return;
            }

            User user = AppSettings2.instance.getUser();
            User newUser = user.clone();
            newUser.name = nameInput.getText().toString().trim();
            // The change test compares the stored user against the clone field by field: the
            // trimmed name, eighteen, then gender and country after they are assigned. For
            // example, stored "Ann" with input " Ann " matches, while "Anna" sets changed to true.
            boolean changed = !user.name.equals(newUser.name) || user.eighteen != newUser.eighteen;
            newUser.gender = gender;
            changed = changed || !user.gender.equals(newUser.gender);
            newUser.country = country.toLowerCase();
            changed = changed || !user.country.equals(newUser.country);

            //将用户信息上传
            if (changed) {
                // When nothing differs, the tap ends silently, with no toast and no submit.
                presenter.submit(this, newUser);
            }
        });
        //返回
        View backBtn = findViewById(ViewIds.btn_back);
        // The layout may have no back button, so the listener is attached only when the view
        // exists.
        if (null != backBtn) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        View root = findViewById(ViewIds.root_view);
        root.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // hide the soft keyboard when tapping outside the inputs
                Activity activity = CompleteProfileActivity.this;
                // When no view has focus, a null window token is passed.
                if (activity != null && !activity.isFinishing()) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(activity.getCurrentFocus() == null ? null
                            : activity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        User oldUser = AppSettings2.instance.getUser();
        // The name is prefilled only when the stored name is not marked as a default name.
        if (!oldUser.isDefaultName) {
            nameInput.setText(oldUser.name);
            if (!TextUtils.isEmpty(oldUser.name)) {
                //限制输入数字 nameMaxLength长度
                int nameMaxLength = getResources().getInteger(IntegerIds.login_name_max_length);
                // The caret index is capped at the resource maximum. For example, a 30-character
                // name with a maximum of 20 puts the caret at 20.
                nameInput.setSelection(Math.min(oldUser.name.length(), nameMaxLength));
            }
        }
        //头像照片
        if (!TextUtils.isEmpty(oldUser.avatar)) {
            // An avatar URL is loaded without a placeholder; an empty URL keeps the layout's
            // image.
            Glide.with(this).load(oldUser.avatar).into(avatarView);
        }
        if (!TextUtils.isEmpty(oldUser.gender)) {
            // Matching is case-sensitive, so values other than exactly "boy" or "girl" leave both
            // radios unchecked. setChecked also fires the listeners attached above.
            if ("boy".equals(oldUser.gender)) {
                boyRadio.setChecked(true);
            } else if ("girl".equals(oldUser.gender)) {
                girlRadio.setChecked(true);
            }
        }

        //active presenter
        presenter = new CompleteUserPreImpl(this);
        // The presenter receives the user fetched again from AppSettings2.
        presenter.setCurrentUser(AppSettings2.instance.getUser());
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // The presenter is released after super.onDestroy.
        presenter.onDestroy();
    }

    @Override public final void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // Checking isShowing stops show() from being called again on a dialog that is already
        // visible.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override public final void hideLoading() {
        DialogUtils.dismiss(progressDialog);
    }

    @Override public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 7723 is acted on only with RESULT_OK and non-null data; its URI becomes the crop
        // source.
        if (requestCode == 7723 && resultCode == Activity.RESULT_OK && data != null) {
            Uri imageUri = data.getData();

            // 开始裁剪
            CropImageOptions imageOptions = new CropImageOptions();

            // cropShape 设置 OVAL 圆形裁剪, RECTANGLE 方块
            imageOptions.cropShape = CropImageView.CropShape.RECTANGLE;
            // A fixed 1:1 aspect ratio with a rectangular shape gives a square crop; the tick icon
            // replaces the crop menu button.
            imageOptions.fixAspectRatio = true;
            imageOptions.aspectRatioX = 1;
            imageOptions.aspectRatioY = 1;
            imageOptions.fixAspectRatio = true;
            imageOptions.cropMenuCropButtonIcon = DrawableIds.tick_icon;
            // validate() checks the options before they are sent to the crop activity.
            imageOptions.validate();
            imageOptions.validate();

            Intent intent = new Intent();
            intent.setClass(CompleteProfileActivity.this, CropImageActivity.class);

            Bundle bundle = new Bundle();
            // The source URI and options travel in a nested Bundle stored under
            // "CROP_IMAGE_EXTRA_BUNDLE".
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", imageOptions);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);

            // Starting with code 203 sends the crop outcome back into the branch below.
            startActivityForResult(intent, 203);
        } else if (requestCode == 203) {
            CropImageView.CropResult crop = null;
            if (data != null) {
                CropImage.ActivityResult r = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                crop = r;
            }
            // The cropped result is handed to the presenter as the new avatar.
            if (resultCode == RESULT_OK) {
                Uri newUri = crop.getUri();
                presenter.saveAvatar(newUri);
            } else if (resultCode == 204) {
                Toast.makeText(this, crop.getError().toString(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
