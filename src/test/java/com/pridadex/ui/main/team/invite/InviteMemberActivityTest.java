/*
 * Follows the invite code from the team tab to the invite screen and across visits. The code from
 * the server is shown with its link and copied on tap. It is kept in MMKV, shown at once on a
 * later visit and left on screen when a later refresh fails. The three invite screens are built
 * one after another in one test, so each step depends on the state the previous one left.
 */
package com.pridadex.ui.main.team.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.meta.avive.R;
import com.pridadex.ui.main.TabsTestSupport;
import com.pridadex.ui.main.team.TeamFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class InviteMemberActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private static final String EMAIL = "ann@example.org";

    private static TextView codeView(InviteMemberActivity activity) {
        return activity.findViewById(R.id.invite_code_tv);
    }

    @Test
    public void theInviteButtonShowsTheCodeFromTheServerKeepsItForTheNextVisitAndCopiesIt() throws Exception {
        standIn.signIn(EMAIL);
        // The expected code is read from the server's account record, not from the app.
        String code = standIn.server.accounts.byEmail(EMAIL).inviteCode;
        TeamFragment team = TabsTestSupport.openTab(1, TeamFragment.class);

        team.requireView().findViewById(R.id.invite_wrapper).performClick();
        Intent started = shadowOf(team.requireActivity()).getNextStartedActivity();
        assertEquals("team_top", started.getStringExtra("from"));
        InviteMemberActivity first = Robolectric.buildActivity(InviteMemberActivity.class, started).setup().get();
        // The code arrives after a request, so the test waits for it before comparing.
        StandInRule.await(() -> codeView(first).getText().length() > 0);
        assertEquals(code, codeView(first).getText().toString());
        assertEquals("https://m.service.example/invite?code=" + code,
                ((TextView) first.findViewById(R.id.invite_link_tv)).getText().toString());

        first.findViewById(R.id.code_wrapper).performClick();
        ClipboardManager clipboard = (ClipboardManager) first.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        first.findViewById(R.id.back_button).performClick();
        assertTrue(first.isFinishing());

        // The next visit shows the kept code at once, before the refresh answers.
        assertEquals(code, MMKV.defaultMMKV().decodeString("avive_ivtc_key", ""));
        // This visit is built without the team tab's intent and asserted straight after setup, so
        // the code can only come from what was kept.
        InviteMemberActivity second = Robolectric.buildActivity(InviteMemberActivity.class).setup().get();
        assertEquals(code, codeView(second).getText().toString());

        // A refresh that fails leaves the kept code and link on the screen.
        standIn.server.stop();
        InviteMemberActivity offline = Robolectric.buildActivity(InviteMemberActivity.class).setup().get();
        // The failing request needs real time to end off the main thread; idling the main looper
        // afterwards runs whatever it handed back before the assertion.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(code, codeView(offline).getText().toString());
    }
}
