package com.walletconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.meta.avive.R;
import com.pridadex.upgrade.domain.UpdateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nothing in the program asks for an update (see README); the dialog itself works. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogTest {

    @Test
    public void aForcedUpdateCannotBeDismissedAndItsButtonOpensTheLinkWithoutAStore() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UpdateInfo info = new UpdateInfo();
        info.mode = UpdateInfo.FORCE_MODE;
        info.title = "A new version";
        info.apkDownloadUrl = "https://example.org/app.apk";
        UpgradeDialog dialog = new UpgradeDialog(activity, info);
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.upgrade_close_button).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.upgrade_confirm_button).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("https://example.org/app.apk?ui_lang="));
        assertTrue(dialog.isShowing());
    }
}
