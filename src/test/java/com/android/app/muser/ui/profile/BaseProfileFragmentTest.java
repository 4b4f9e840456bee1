/*
 * Hosts a BaseProfileFragment subclass in a plain FragmentActivity to show the signed-in user's
 * own profile after one other account follows them. The test waits for the follower count to load.
 * It then clicks the follower, following and settings entries and checks which screen each one
 * starts and with which extras.
 */
package com.android.app.muser.ui.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.app.muser.ui.profile.edit.EditProfileActivity;
import com.android.app.muser.ui.profile.users.UsersActivity;
import com.meta.avive.R;
import com.walletconnect.AppSettings2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import stub.backend.Accounts;
import stub.backend.MemberRoutes;
import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class BaseProfileFragmentTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /** A profile page as a screen of the app would make it. */
    public static final class Page extends BaseProfileFragment {
        /**
         * Page supplies only onRechargeClick and leaves it empty; nothing in this test triggers
         * it.
         */
        @Override
        public void onRechargeClick() {
        }
    }

    @Test
    public void showsTheOwnProfileWithItsEditFollowersAndFollowingEntries() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        standIn.area(MemberRoutes.class).follow(standIn.server.accounts.create("bob@example.org"), ann);
        Page page = new Page();
        page.profileUser = AppSettings2.instance.getCurrentUser();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment right away, so its views can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        TextView followers = page.findView(R.id.tv_profile_follower);
        // The count arrives after the fragment is attached. The text is the count, a line break
        // and then the label, so one follower reads "1" followed by "Followers".
        StandInRule.await(() -> followers.getText().toString().startsWith("1\n"));
        assertEquals("1\nFollowers", followers.getText().toString());

        ShadowActivity screen = Shadows.shadowOf(host);
        followers.performClick();
        Intent users = screen.getNextStartedActivity();
        assertEquals(UsersActivity.class.getName(), users.getComponent().getClassName());
        // The user id is passed as a string extra, and page_type picks the list: 1 for followers,
        // 2 for following.
        assertEquals(String.valueOf(ann.id), users.getStringExtra("user_id"));
        assertEquals(1, users.getIntExtra("page_type", 0));
        page.findView(R.id.tv_profile_following).performClick();
        assertEquals(2, screen.getNextStartedActivity().getIntExtra("page_type", 0));
        page.findView(R.id.iv_toolbar_setting_btn).performClick();
        assertEquals(EditProfileActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
    }
}
