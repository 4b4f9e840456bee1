/*
 * Takes EditProfileActivity through a full edit for the signed-in account. The test checks the
 * loaded name, uploads a new avatar through the crop screen and changes the name and address. It
 * then checks that leaving with unsaved changes asks first and that saving writes both fields to
 * the account. Storage permissions are granted up front, so the avatar button goes straight to the
 * crop screen.
 */
package com.android.app.muser.ui.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.android.app.muser.ui.TestPictures;
import com.meta.avive.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.Accounts;
import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void editsTheProfileAsksBeforeLeavingWithChangesAndSavesThem() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_edit_user_name);
        assertEquals("ann", name.getText().toString());

        // Nothing changed yet: back leaves at once.
        assertFalse(activity.findViewById(R.id.save_btn).isEnabled());

        // A new avatar through the change button (storage permission, crop screen 203).
        activity.findViewById(R.id.change_user_avatar_btn).performClick();
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        TestPictures.returnCrop(crop.intent, activity, 203);
        // The avatar arrives in the background, so the test waits until the account holds one
        // before editing further.
        StandInRule.await(() -> !ann.avatar.isEmpty());

        name.setText("Ann Lee");
        ((EditText) activity.findViewById(R.id.user_address_edit)).setText("Main Street 1");
        // Because fields were edited, back shows the update_profile_changes dialog instead of
        // finishing the screen.
        activity.onBackPressed();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        assertEquals(activity.getString(R.string.update_profile_changes),
                ((TextView) asked.findViewById(R.id.content_tv)).getText().toString());
        assertFalse(activity.isFinishing());
        // Dismissing the dialog keeps the screen and its edits in place for the save step.
        asked.dismiss();

        activity.findViewById(R.id.save_btn).performClick();
        // The test waits for the screen to finish before checking that the account holds the new
        // name and address.
        StandInRule.await(activity::isFinishing);
        assertEquals("Ann Lee", ann.name);
        assertEquals("Main Street 1", ann.address);
    }
}
