/*
 * Checks two things under Robolectric. Layout-built screens must come out with custom widget
 * classes: the ViewPager inflates as SafeViewPager, and as NewRtlViewPager once InflaterDelegate's
 * language is Arabic. Three custom views must also read their XML attributes in their
 * constructors. The screen helper launches MessageDetailActivity and find walks its view tree to
 * collect widgets by class. The language is global state on the InflaterDelegate singleton, so the
 * test resets it in a finally block.
 */
package com.android.common.ui.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.InflaterDelegate;
import androidx.appcompat.widget.NewRtlViewPager;
import androidx.appcompat.widget.text.NewTextView;
import androidx.viewpager.widget.ViewPager;

import com.android.app.muser.widgets.BadgeDisplayLayout;
import com.android.common.ui.ui.widgets.tab.ImageTabView;
import com.booking.rtlviewpager.SafeViewPager;
import com.meta.avive.R;
import com.pridadex.message.MessageDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Depth-first walk that adds a view before its children, so get(0) is the first match in
     * layout order. The caller passes the list to fill and gets that same list back.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static View screen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra("KEY_MESSAGE_TYPE", "system_notification");
        Activity activity = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        return activity.getWindow().getDecorView();
    }

    @Test
    public void theAppsScreensInflateItsTextWidgetsAndRightToLeftPagersUnderArabic() {
        View screen = screen();
        assertTrue(find(screen, ViewPager.class, new ArrayList<>()).get(0) instanceof SafeViewPager);
        assertTrue(!find(screen, NewTextView.class, new ArrayList<>()).isEmpty());

        // A fresh screen is inflated after the switch, because the first one was built before it.
        InflaterDelegate.getInstance().setCurrentLanguage(InflaterDelegate.ARAB_LANG);
        try {
            NewRtlViewPager pager = (NewRtlViewPager) find(screen(), ViewPager.class, new ArrayList<>()).get(0);
            // The first page stands on the right, and positions keep the adapter's order.
            assertEquals(0, pager.getCurrentItem());
        } finally {
            // Runs in finally so the singleton's language does not carry into later tests even
            // when the cast or an assertion fails.
            InflaterDelegate.getInstance().setCurrentLanguage("");
        }
    }

    @Test
    public void theWidgetsTakeTheirXmlAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BadgeDisplayLayout badges = new BadgeDisplayLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.badge_size, "30dp").build());
        // badge_size is given as 30dp, so badgeSize must be 30 times the display density, rounded.
        // At density 1.0 that is 30 px, and at 2.0 it is 60.
        assertEquals(Math.round(30 * activity.getResources().getDisplayMetrics().density), badges.badgeSize);
        // Four children exist right after construction, before any badge data is set.
        assertEquals(4, badges.getChildCount());

        ImageTabView tab = new ImageTabView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.selected_drawable, "@drawable/shadow_left").build());
        assertEquals(View.VISIBLE, tab.icon.getVisibility());
        // Without selected_drawable the tab's icon starts GONE; with it, the icon is VISIBLE.
        assertEquals(View.GONE, new ImageTabView(activity).icon.getVisibility());

        NewsInfoTextView info = new NewsInfoTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.leftText, "12 views").build());
        assertEquals("12 views", info.leftText);
    }
}
