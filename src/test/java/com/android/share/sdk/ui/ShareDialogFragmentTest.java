/*
 * Shows ShareDialogFragment on a bare FragmentActivity with share text in its arguments. It checks
 * the platform rows the dialog builds, in order. It also checks that tapping the second row starts
 * a chooser whose wrapped intent carries that text.
 */
package com.android.share.sdk.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meta.avive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentTest {

    @Test
    public void showsTheRegisteredPlatformsAndSharesTheTextThroughTheOneTapped() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareDialogFragment panel = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putString(Intent.EXTRA_TEXT, "Join me on Avive");
        panel.setArguments(args);
        panel.show(host.getSupportFragmentManager(), "share");
        // show commits its fragment transaction asynchronously, and idling the main looper runs it
        // so the dialog's view exists before it is read.
        ShadowLooper.idleMainLooper();

        // AviveApp registers Twitter, then the system's share sheet.
        ViewGroup platforms = panel.getView(R.id.share_platforms_container);
        assertEquals(2, platforms.getChildCount());
        assertEquals("Twitter", ((TextView) platforms.getChildAt(0).findViewById(R.id.share_platform_name_tv)).getText().toString());
        assertEquals("Others", ((TextView) platforms.getChildAt(1).findViewById(R.id.share_platform_name_tv)).getText().toString());

        platforms.getChildAt(1).performClick();
        Intent chooser = Shadows.shadowOf(host).getNextStartedActivity();
        // The chooser wraps the actual share intent under EXTRA_INTENT, so the text is read from
        // that inner intent.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join me on Avive", shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
