/*
 * Drives the gift box page of the tools tab. Two accounts each add a gift box, and the second
 * account opens the tab. The page lists that account's own box first. A made-up code is refused
 * with a toast, the first account's code is accepted, and afterwards the entry for using a code
 * stays hidden, even after a refresh. useCode plays a user who taps the entry, types into the
 * latest dialog and confirms.
 */
package com.pridadex.ui.main.force.send;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.meta.avive.R;
import com.pridadex.ui.main.TabsTestSupport;
import com.pridadex.ui.main.force.ForceFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Accounts;
import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

@RunWith(RobolectricTestRunner.class)
public class GiftPowerFragmentTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Taps the entry, types into whichever dialog Robolectric saw last, and confirms. It does not
     * wait for the answer, so callers await the toast.
     */
    private static void useCode(GiftPowerFragment page, String code) {
        page.requireView().findViewById(R.id.use_code_container).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_value)).setText(code);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void theGiftBoxesShowAndAFriendsCodeIsUsedWhileAWrongOneIsRefused() throws Exception {
        TabsRoutes tabs = standIn.area(TabsRoutes.class);
        Accounts.Account ann = standIn.signIn("ann@example.org");
        String friends = tabs.addGiftBox(ann, "Box", 10, 5);
        Accounts.Account bob = standIn.signIn("bob@example.org");
        String own = tabs.addGiftBox(bob, "Star box", 20, 8);
        ForceFragment force = TabsTestSupport.openTab(2, ForceFragment.class);
        ((ViewPager) force.requireView().findViewById(R.id.force_vp)).setCurrentItem(1);
        // A one-slot array lets the lambda store the fragment it finds, because a lambda can only
        // capture effectively final locals.
        GiftPowerFragment[] found = {null};
        StandInRule.await(() -> {
            for (Fragment fragment : force.getChildFragmentManager().getFragments()) {
                // Only a resumed GiftPowerFragment counts, so a page the pager keeps alive but
                // does not show is passed over.
                if (fragment instanceof GiftPowerFragment && fragment.isResumed()) {
                    found[0] = (GiftPowerFragment) fragment;
                }
            }
            // The wait ends only once the first row is bound and has its code view, so the
            // assertion below reads loaded content and not an empty list.
            return found[0] != null && found[0].recyclerView.getChildAt(0) != null
                    && found[0].recyclerView.getChildAt(0).findViewById(R.id.gift_code_tv) != null;
        });
        GiftPowerFragment page = found[0];
        // The second account is the one signed in, so the first row shows that account's own box
        // code.
        assertEquals(own, ((TextView) page.recyclerView.getChildAt(0).findViewById(R.id.gift_code_tv)).getText().toString());

        // A code that was never issued must bring the 'enter correct gift code' toast.
        useCode(page, "nonsense");
        StandInRule.await(() -> page.getString(R.string.enter_correct_gift_code).equals(ShadowToast.getTextOfLatestToast()));

        useCode(page, friends);
        StandInRule.await(() -> page.getString(R.string.operation_successful).equals(ShadowToast.getTextOfLatestToast()));
        // Once a code is used, the entry is hidden at once, before any reload.
        assertEquals(View.GONE, page.requireView().findViewById(R.id.use_code_container).getVisibility());
        // The next load keeps the entry hidden: this user used a gift code.
        page.onRefresh();
        // The refresh is over when the layout stops refreshing; only then is the entry checked
        // again.
        StandInRule.await(() -> !page.refreshLayout.isRefreshing());
        assertEquals(View.GONE, page.requireView().findViewById(R.id.use_code_container).getVisibility());
    }
}
