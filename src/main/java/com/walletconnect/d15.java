package com.walletconnect;

import com.pridadex.ui.main.force.task.domains.TaskInfo;

/**
 * The tasks of a task list page (data.list).
 */
public final class d15 extends JsonListParser<TaskInfo> {
    public d15() {
        super(TaskInfo.class);
    }
}
