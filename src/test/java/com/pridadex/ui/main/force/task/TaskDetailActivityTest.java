/*
 * Tests the task detail screen. It opens from a task id, shows the loaded title and refuses to
 * verify an empty link. Given a link, it loads a verify page with that link encoded, then acts on
 * what the page reports back through its web bridge. pageReports plays the page's side by calling
 * the WebChromeClient's onJsPrompt with a bridge URL that carries a JSON result. A report with a
 * different link logs a failed-verification event and a toast; the matching link hides the link
 * field and logs success.
 */
package com.pridadex.ui.main.force.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.meta.avive.R;
import com.pridadex.ui.main.TabsTestSupport;
import com.pridadex.ui.main.force.task.domains.TaskInfo;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.List;

import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /** What the verify page does when it is done: it closes itself through the "browser" bridge with its result. */
    private static void pageReports(TaskDetailActivity activity, String link) throws Exception {
        // Idling first lets the web fragment attach, so its WebView has its chrome client before
        // the prompt is sent.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = activity.getWebFragment().webView;
        // The JSON text is appended after '?' in the bridge URL, with is_success and a nested
        // result.link.
        JSONObject args = new JSONObject().put("is_success", true).put("result", new JSONObject().put("link", link));
        // The result callback does nothing, because the test does not read the bridge's answer.
        shadowOf(page).getWebChromeClient().onJsPrompt(page, page.getUrl(),
                "ndb://browser:1/closeHiddenWebView?" + args, "", new JsPromptResult(result -> { }));
    }

    @Test
    public void aPastedPostLinkIsVerifiedOnTheTasksPageAndTheServerApprovesTheTask() throws Exception {
        standIn.signIn("ann@example.org");
        // Seconds since the epoch; the task runs from now to an hour later, so it is open during
        // the test.
        long now = System.currentTimeMillis() / 1000;
        int id = standIn.area(TabsRoutes.class).addTask("Post about us", now, now + 3600);
        // What a tap in the task list hands on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("KEY_TASK_INFO", new TaskInfo(id));
        TaskDetailActivity activity = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        // getTaskInfo stays null until the task detail request has answered.
        StandInRule.await(() -> activity.getTaskInfo() != null);
        assertEquals("Post about us", ((TextView) activity.findViewById(R.id.title_textview)).getText().toString());

        activity.findViewById(R.id.verify_btn).performClick();
        // With the link field empty, the verify button only shows a toast and opens no web
        // fragment.
        assertEquals(activity.getString(R.string.input_link), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getWebFragment());

        String link = "https://x.com/ann/status/42";
        ((EditText) activity.findViewById(R.id.task_link_et)).setText(link);
        activity.findViewById(R.id.verify_btn).performClick();
        // The link is URL-encoded as a query value, followed by tw_type=post.
        assertEquals("https://m.service.example/task/verify?link=" + URLEncoder.encode(link, "UTF-8") + "&tw_type=post",
                activity.getWebFragment().url);

        // The verify page reports what it found.
        List<String> events = TabsTestSupport.recordEvents();
        // A profile link rather than the pasted post link: the result is TASK_NOT_VERIFIED, which
        // both the event and the toast reflect.
        pageReports(activity, "https://x.com/ann");
        StandInRule.await(() -> events.contains("verify_result fail_reason=" + TabsRoutes.TASK_NOT_VERIFIED + " result=false"));
        assertEquals(activity.getString(R.string.verification_failed), ShadowToast.getTextOfLatestToast());

        // Reporting the pasted link itself passes the task, and the link field is hidden once the
        // task is approved.
        pageReports(activity, link);
        StandInRule.await(() -> activity.findViewById(R.id.task_link_et).getVisibility() == View.GONE);
        assertTrue(events.contains("verify_result result=true"));
    }
}
