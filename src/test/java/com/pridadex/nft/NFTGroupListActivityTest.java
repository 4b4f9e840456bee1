/*
 * Opens NFTGroupListActivity for one group and user, both passed as intent extras, after giving
 * that user NFT_PAGE_SIZE + 2 NFTs of the group on the backend. The test finds the list fragment
 * in the activity's fragment manager and waits for its adapter to hold one full page. It then
 * checks that loadMore brings the remaining NFTs.
 */
package com.pridadex.nft;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.pridadex.nft.domains.NFTGroup;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Accounts;
import stub.backend.ProfileRoutes;
import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class NFTGroupListActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void listsTheUsersNftsOfTheGroupPageByPageAfterTheLastShown() throws Exception {
        Accounts.Account ann = standIn.server.accounts.create("ann@example.org");
        // Page size plus two, so the first page is full and loadMore has exactly 2 left to bring.
        for (int id = 1; id <= ProfileRoutes.NFT_PAGE_SIZE + 2; id++) {
            standIn.area(ProfileRoutes.class).giveNft(ann.id, "hero", "Heroes",
                    new JSONObject().put("id", id).put("name", "Hero " + id).put("image", ""));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NFTGroupListActivity.class)
                .putExtra("KEY_NFT_GROUP", new NFTGroup("hero", "Heroes", null, null))
                .putExtra("USER_ID", String.valueOf(ann.id));
        NFTGroupListActivity activity = Robolectric.buildActivity(NFTGroupListActivity.class, intent).setup().get();

        NFTListFragment page = null;
        // Keeps the last fragment found; the cast assumes every fragment here is an
        // NFTListFragment.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            page = (NFTListFragment) fragment;
        }
        // One type: a single page and no tab strip.
        assertEquals(View.GONE, activity.findViewById(com.meta.avive.R.id.tab_layout).getVisibility());
        // Copied into an effectively final local so that the lambdas below may capture it.
        NFTListFragment list = page;
        StandInRule.await(() -> list.recyclerView.j.innerAdapter.getItemCount() == ProfileRoutes.NFT_PAGE_SIZE);

        list.loadMore();
        StandInRule.await(() -> list.recyclerView.j.innerAdapter.getItemCount() == ProfileRoutes.NFT_PAGE_SIZE + 2);
    }
}
