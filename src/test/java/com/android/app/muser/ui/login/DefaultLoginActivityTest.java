/*
 * Checks that DefaultLoginActivity shows one button per registered login flow and reports each
 * sign-in outcome. SignedIn is a LoginFlow whose beginLogin answers at once with a preset user.
 * Results collects the LoginResultEvent posts sent on the default EventBus; both objects are
 * registered in the test and removed in unregister. The TwitterPlatform button reports code -1.
 * The SignedIn button reports code 0 and then either opens CompleteProfileActivity for a new user
 * or finishes the screen when the profile is complete.
 */
package com.android.app.muser.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.android.app.muser.domain.User;
import com.android.app.muser.ui.profile.edit.newuser.CompleteProfileActivity;
import com.meta.avive.R;
import com.walletconnect.AppSettings2;
import com.walletconnect.LoginFlow;
import com.walletconnect.LoginResultEvent;
import com.walletconnect.PlatformRegistry;
import com.walletconnect.TwitterPlatform;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class DefaultLoginActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /** A platform whose sign-in hands back the stand-in's user. */
    public static final class SignedIn extends LoginFlow<Object> {
        User user;

        @Override
        public void beginLogin() {
            // This answers inside beginLogin itself, which is why the test reads events.get(1)
            // right after the click with no wait.
            callback.onUserLoggedIn(user);
        }

        @Override
        public void endLogin() {
        }
    }

    public static final class Results {
        public final List<LoginResultEvent> events = new ArrayList<>();

        /**
         * Once this instance is registered, EventBus delivers each LoginResultEvent post to this
         * onEvent method.
         */
        public void onEvent(LoginResultEvent event) {
            events.add(event);
        }
    }

    private final SignedIn platform = new SignedIn();
    private final Results results = new Results();

    /**
     * PlatformRegistry.instance and the default EventBus are shared across tests, so both
     * registrations are undone here. Otherwise later tests would see an extra button and extra
     * events.
     */
    @After
    public void unregister() {
        PlatformRegistry.instance.loginFlows.remove(platform);
        EventBus.getDefault().unregister(results);
    }

    @Test
    public void aSignedInNewUserCompletesTheProfileAKnownOneClosesTheScreenTwitterFails() throws Exception {
        standIn.signIn("ann@example.org");
        platform.user = AppSettings2.instance.getCurrentUser();
        PlatformRegistry.instance.register(platform);
        EventBus.getDefault().register(results);
        DefaultLoginActivity activity = Robolectric.buildActivity(DefaultLoginActivity.class).setup().get();
        ViewGroup buttons = activity.findViewById(R.id.login_platform_layout);
        // AviveApp registered Twitter; the test's platform comes after it.
        assertEquals(PlatformRegistry.instance.loginFlows.size(), buttons.getChildCount());
        assertTrue(PlatformRegistry.instance.loginFlows.get(0) instanceof TwitterPlatform);

        buttons.getChildAt(0).findViewById(R.id.platform_login_btn).performClick();
        // Only the TwitterPlatform click needs a wait, since its result, code -1, arrives later.
        StandInRule.await(() -> results.events.size() == 1);
        assertEquals(-1, results.events.get(0).code);

        // A new user: the profile screen opens.
        buttons.getChildAt(1).findViewById(R.id.platform_login_btn).performClick();
        assertEquals(0, results.events.get(1).code);
        assertEquals(CompleteProfileActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A complete profile: nothing to add, the screen closes.
        platform.user = platform.user.clone();
        platform.user.gender = User.GIRL;
        platform.user.isNewUser = false;
        buttons.getChildAt(1).findViewById(R.id.platform_login_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
