/*
 * Event holding the TaskItem it refers to; the field stays null until it is assigned.
 */
package com.pridadex.ui.main.airdrop.domain;

public class CollectTaskEvent {
    public TaskItem mTaskItem;

}
