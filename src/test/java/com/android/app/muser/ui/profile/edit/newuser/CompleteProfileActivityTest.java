/*
 * Takes a new user through CompleteProfileActivity: an avatar from the crop screen, then a submit
 * that is refused, then a name and gender that are saved. With storage permissions granted up
 * front, the avatar click opens the crop screen directly. TestPictures.returnCrop hands the
 * cropped picture back under request 203.
 */
package com.android.app.muser.ui.profile.edit.newuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.EditText;

import com.meta.avive.R;
import com.walletconnect.AppSettings2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Accounts;
import stub.backend.StandInRule;
import com.android.app.muser.ui.TestPictures;

@RunWith(RobolectricTestRunner.class)
public class CompleteProfileActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void aNewUserPicksACroppedAvatarANameAndAGender() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CompleteProfileActivity activity = Robolectric.buildActivity(CompleteProfileActivity.class).setup().get();
        ShadowActivity screen = Shadows.shadowOf(activity);

        // The avatar: the crop screen (request 203) picks a picture and returns it cropped.
        activity.findViewById(R.id.iv_user_avatar).performClick();
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        TestPictures.returnCrop(crop.intent, activity, 203);
        // The test waits until the account stores an avatar before it tries to submit.
        StandInRule.await(() -> !ann.avatar.isEmpty());

        activity.findViewById(R.id.btn_submit).performClick();
        // An avatar alone is not enough: without a name and a gender, submit shows the
        // complete_your_profile_info toast.
        assertEquals(activity.getString(R.string.complete_your_profile_info), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_login_username)).setText(" Ann ");
        activity.findViewById(R.id.rb_login_sex_girl).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        StandInRule.await(activity::isFinishing);

        // The padded name is stored trimmed and the girl radio button is stored as "girl". The
        // local current user is no longer marked new and holds an avatar path ending in .jpg.
        assertEquals("Ann", ann.name);
        assertEquals("girl", ann.gender);
        assertFalse(AppSettings2.instance.getCurrentUser().isNewUser);
        assertTrue(AppSettings2.instance.getCurrentUser().avatar.endsWith(".jpg"));
    }
}
