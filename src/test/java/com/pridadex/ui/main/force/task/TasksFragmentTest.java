/*
 * Checks the tasks page of the tools tab. Twelve open tasks load in pages of ten: the first ten
 * arrive on opening and the last two after scrolling to the end. Tapping a row starts the task
 * detail screen with that task's id in a TaskInfo extra.
 */
package com.pridadex.ui.main.force.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pridadex.ui.main.TabsTestSupport;
import com.pridadex.ui.main.force.ForceFragment;
import com.pridadex.ui.main.force.task.domains.TaskInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

@RunWith(RobolectricTestRunner.class)
public class TasksFragmentTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void theTaskListPagesOnAsTheUserScrollsAndATapOpensTheTask() throws Exception {
        standIn.signIn("ann@example.org");
        TabsRoutes tabs = standIn.area(TabsRoutes.class);
        tabs.config.put("display_task_twitter", true);
        long now = System.currentTimeMillis() / 1000;
        int first = tabs.addTask("Task 0", now, now + 3600);
        // Eleven more tasks make twelve, two more than the first page of ten.
        for (int i = 1; i < 12; i++) {
            tabs.addTask("Task " + i, now, now + 3600);
        }
        ForceFragment force = TabsTestSupport.openTab(2, ForceFragment.class);
        // The wait ends only when the page has a resumed TasksFragment holding exactly ten items.
        StandInRule.await(() -> tasks(force) != null && tasks(force).getAdapter().getItemCount() == 10);
        TasksFragment list = tasks(force);

        list.recyclerView.getChildAt(0).performClick();
        // The detail screen is only recorded as started, not run.
        Intent started = shadowOf(force.requireActivity()).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), started.getComponent().getClassName());
        // Row 0 is the first task added, so here the list keeps the order of creation.
        assertEquals(first, started.<TaskInfo>getParcelableExtra("KEY_TASK_INFO").getTaskId());

        // Scrolling to the end loads the next page, which appends tasks 10 and 11 after the first
        // ten.
        TabsTestSupport.scrollToEnd(list.recyclerView);
        StandInRule.await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Task 11", list.getAdapter().getItem(11).getTitle());
    }

    /**
     * Returns null until the pager has a resumed TasksFragment; the await above retries until one
     * appears.
     */
    private static TasksFragment tasks(ForceFragment force) {
        for (Fragment fragment : force.getChildFragmentManager().getFragments()) {
            if (fragment instanceof TasksFragment && fragment.isResumed()) {
                return (TasksFragment) fragment;
            }
        }
        return null;
    }
}
