/*
 * Checks the profile card shown for another user. It signs in one account and creates a second,
 * then starts the card through its Launcher from a bare host activity. It then builds the card
 * from the intent that launch recorded and checks the name shown and which header buttons appear.
 */
package com.pridadex.ui.main.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meta.avive.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stub.backend.Accounts;
import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class OtherProfileActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void showsTheOtherUsersCardWithoutTheOwnProfilesButtons() throws Exception {
        standIn.signIn("ann@example.org");
        Accounts.Account bob = standIn.server.accounts.create("bob@example.org");
        // A team-mate row opens the card from the main screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OtherProfileActivity.Launcher.start(host, bob.id);
        // Robolectric records the start instead of running it, so the card is built from this
        // intent and carries exactly the extras Launcher.start put in.
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();

        OtherProfileActivity activity = Robolectric.buildActivity(OtherProfileActivity.class, started).setup().get();
        TextView name = activity.findViewById(R.id.name_tv);
        // The name is filled in after a load, so the test waits for any text before asserting on
        // it.
        StandInRule.await(() -> name.getText().length() > 0);

        assertEquals("bob", name.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.back_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.setting_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.wallet_button).getVisibility());
    }
}
