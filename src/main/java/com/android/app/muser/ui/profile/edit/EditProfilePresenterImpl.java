/*
 * Drives the profile edit form. The constructor copies the stored user into the inputs, disables
 * Save, and then wires every input and the age switch to re-enable it on any change. save and
 * saveAvatar show loading, call ProfileRepository, and finish in callbacks that first check view,
 * since onDestroy sets it to null.
 */
package com.android.app.muser.ui.profile.edit;

import android.net.Uri;
import android.text.Editable;
import android.widget.EditText;

import com.android.app.muser.domain.User;
import com.walletconnect.AppSettings2;
import com.walletconnect.ProfileRepository;
import com.walletconnect.UiUtils;
import com.walletconnect.SimpleTextWatcher;

/**
 * Fills the edit form from the signed-in user and enables Save once something is edited (the
 * screen reads an enabled Save as unsaved edits). A saved profile closes the screen; a saved
 * avatar is shown at once.
 */
public final class EditProfilePresenterImpl implements EditProfileContract.Presenter {
    public EditProfileActivity view;
    public final ProfileRepository repository = new ProfileRepository();

    public EditProfilePresenterImpl(EditProfileActivity view) {
        this.view = view;
        User user = AppSettings2.instance.getUser();
        view.nameInput.setText(user.name);
        view.descriptionInput.setText(user.announcement);
        view.addressInput.setText(user.address);
        view.phoneInput.setText(user.phoneNumber);
        view.eighteenSwitch.setChecked(user.eighteen);
        // Text is set before the watchers are attached, so filling the form does not count as an
        // edit; reversing the order would enable Save at once.
        view.saveButton.setEnabled(false);
        // One watcher instance serves all four inputs; it only turns Save on and never checks what
        // changed.
        SimpleTextWatcher edited = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                view.saveButton.setEnabled(true);
            }
        };
        for (EditText input : new EditText[]{view.nameInput, view.descriptionInput, view.addressInput, view.phoneInput}) {
            input.addTextChangedListener(edited);
        }
        view.eighteenSwitch.setOnCheckedChangeListener((button, checked) -> view.saveButton.setEnabled(true));
    }

    @Override
    public void save(User user) {
        view.showLoading();
        repository.updateUser(user, (error, saved) -> {
            // After onDestroy the view is gone, so a late result is dropped and no UI is touched.
            if (view == null) {
                return;
            }
            view.hideLoading();
            if (error != null) {
                UiUtils.INSTANCE.showToast(error.reason);
                return;
            }
            // Save is disabled before finish so the closing screen no longer sees the saved edits
            // as pending.
            view.saveButton.setEnabled(false);
            view.finish();
        });
    }

    @Override
    public void saveAvatar(Uri uri) {
        view.showLoading();
        repository.uploadAvatar(view, uri, (error, saved) -> {
            if (view == null) {
                return;
            }
            view.hideLoading();
            if (error != null) {
                UiUtils.INSTANCE.showToast(error.reason);
                return;
            }
            view.loadAvatar();
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
