/*
 * Drives FeedbackActivity under Robolectric with a signed-in account from StandInRule. The pick
 * helper adds one picture each time: it clicks the add button, answers the picker with a PNG from
 * TestPictures and feeds that result back. The first test reviews and deletes a picture in
 * ReviewImageActivity, passes that screen's result back, and checks that the feedback route
 * receives the text and only the remaining picture. The second test checks that blank text is
 * refused.
 */
package com.android.app.muser.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.app.muser.ui.TestPictures;
import com.meta.avive.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.backend.MemberRoutes;
import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Each pick must start with the add-button click, because that click starts the picker whose
     * request (code 8989) the result answers.
     */
    private static void pick(FeedbackActivity activity, String name) throws Exception {
        activity.findViewById(R.id.iv_add_image).performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(8989, picker.requestCode);
        Shadows.shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(TestPictures.picture(activity, name)));
    }

    @Test
    public void sendsTheTextWithThePicturesLeftAfterReviewingThem() throws Exception {
        standIn.signIn("ann@example.org");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ViewGroup pictures = activity.findViewById(R.id.feedback_images_layout);
        pick(activity, "first");
        pick(activity, "second");
        // Two picks give three children, one more than the pictures. The child at index 1 is the
        // second picture, as the reviewer's title "2 / 2" confirms.
        assertEquals(3, pictures.getChildCount());

        // Review from the second picture and delete it.
        pictures.getChildAt(1).performClick();
        ShadowActivity.IntentForResult review = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9898, review.requestCode);
        ReviewImageActivity reviewer = Robolectric.buildActivity(ReviewImageActivity.class, review.intent).setup().get();
        assertEquals("2 / 2", ((TextView) reviewer.findViewById(R.id.toolbar_title)).getText().toString());
        reviewer.findViewById(R.id.btn_delete).performClick();
        assertEquals("1 / 1", ((TextView) reviewer.findViewById(R.id.toolbar_title)).getText().toString());
        reviewer.onBackPressed();
        ShadowActivity reviewed = Shadows.shadowOf(reviewer);
        // Robolectric does not pass one activity's result to another by itself, so the reviewer's
        // result is delivered by hand. Only after this does the feedback screen drop the deleted
        // picture, leaving two children.
        Shadows.shadowOf(activity).receiveResult(review.intent, reviewed.getResultCode(), reviewed.getResultIntent());
        assertEquals(2, pictures.getChildCount());

        // Submit stays disabled while the text box is empty and turns on once text is set.
        assertFalse(activity.findViewById(R.id.btn_submit).isEnabled());
        ((EditText) activity.findViewById(R.id.feedback_edittext)).setText("The map is slow");
        assertTrue(activity.findViewById(R.id.btn_submit).isEnabled());
        activity.findViewById(R.id.btn_submit).performClick();
        // The test waits for the screen to finish before it reads what the feedback route
        // recorded.
        StandInRule.await(activity::isFinishing);

        JSONObject sent = standIn.area(MemberRoutes.class).feedback().get(0);
        assertEquals("The map is slow", sent.getString("content"));
        assertEquals(1, sent.getJSONArray("images").length());
    }

    @Test
    public void feedbackWithoutTextIsNotSent() throws Exception {
        standIn.signIn("ann@example.org");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_edittext)).setText("   ");
        activity.findViewById(R.id.btn_submit).performClick();

        // Text made only of spaces counts as empty. The click shows the feedback_is_empty toast,
        // the screen stays open and the route records nothing.
        assertEquals(activity.getString(R.string.feedback_is_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(standIn.area(MemberRoutes.class).feedback().isEmpty());
    }
}
