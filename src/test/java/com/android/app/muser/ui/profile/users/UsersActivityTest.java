/*
 * Opens UsersActivity for the signed-in account with each page_type and checks which
 * FollowersFragment type appears and what it lists. The open helper builds the intent with the
 * user id as a string and reads the fragment from fragment_container_id. page_type 1 gives
 * FollowersFragment, 2 gives FollowingFragment and 3 gives VisitorsFragment.
 */
package com.android.app.muser.ui.profile.users;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.meta.avive.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.Accounts;
import stub.backend.MemberRoutes;
import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class UsersActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private FollowersFragment open(Accounts.Account user, int pageType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UsersActivity.class)
                .putExtra("user_id", String.valueOf(user.id)).putExtra("page_type", pageType);
        UsersActivity activity = Robolectric.buildActivity(UsersActivity.class, intent).setup().get();
        return (FollowersFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_id);
    }

    @Test
    public void listsAUsersFollowersPageByPageAndTheirFollowingsAndVisitors() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        MemberRoutes members = standIn.area(MemberRoutes.class);
        // PAGE_SIZE plus five followers fill one page and leave five more, so loadMoreData has a
        // second page to fetch.
        for (int i = 0; i < MemberRoutes.PAGE_SIZE + 5; i++) {
            members.follow(standIn.server.accounts.create("fan" + i + "@example.org"), ann);
        }
        Accounts.Account bob = standIn.server.accounts.create("bob@example.org");
        // follow takes the follower first, so this makes the new account one that the user
        // follows. visit likewise takes the visitor first, so it appears in the user's visitors.
        members.follow(ann, bob);
        members.visit(bob, ann);

        FollowersFragment followers = open(ann, 1);
        assertEquals("Followers", ((TextView) followers.getActivity().findViewById(R.id.title_textview)).getText().toString());
        StandInRule.await(() -> followers.adapter.getItemCount() == MemberRoutes.PAGE_SIZE);
        followers.loadMoreData();
        StandInRule.await(() -> followers.adapter.getItemCount() == MemberRoutes.PAGE_SIZE + 5);
        // The followers run from index 0 to PAGE_SIZE + 4, and the last one loaded is named fan24.
        // That makes PAGE_SIZE 20 and shows the pages come back in creation order.
        assertEquals("fan24", followers.adapter.lastItem().name);

        FollowersFragment following = open(ann, 2);
        assertEquals(FollowingFragment.class, following.getClass());
        StandInRule.await(() -> following.adapter.getItemCount() == 1);
        assertEquals("bob", following.adapter.items.get(0).name);

        FollowersFragment visitors = open(ann, 3);
        assertEquals(VisitorsFragment.class, visitors.getClass());
        StandInRule.await(() -> visitors.adapter.getItemCount() == 1);
        assertEquals("bob", visitors.adapter.items.get(0).name);
    }
}
