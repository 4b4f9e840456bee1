/*
 * Opens UserLevelActivity for a signed-in user. It checks that the activity hosts
 * UserLevelFragment in its container, lays out the level rewards in a three-column grid and
 * finishes when the back icon is clicked.
 */
package com.android.app.muser.ui.profile.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meta.avive.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class UserLevelActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void showsTheLevelPageWithItsRewardGridAndGoesBack() throws Exception {
        standIn.signIn("ann@example.org");
        UserLevelActivity activity = Robolectric.buildActivity(UserLevelActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof UserLevelFragment);
        RecyclerView rewards = activity.findViewById(R.id.level_rv_level_rewards);
        // The GridLayoutManager span count is the number of reward columns, three here.
        assertEquals(3, ((GridLayoutManager) rewards.getLayoutManager()).getSpanCount());

        // The screen is already finishing right after the click, with no wait needed.
        activity.findViewById(R.id.level_iv_back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
