/*
 * Callback contract for danmaku events: a single item becoming due, an item attached to or
 * detached from a DanmakuLayout, a layout's DanmaInfo list updated, and a tap reported as a
 * DanmakuController.DanmakuAction.
 */
package com.walletconnect;

import com.android.danmaku.DanmakuItem;
import com.android.danmaku.DanmakuLayout;
import com.pridadex.danma.domains.DanmaInfo;

import java.util.List;

public interface DanmakuListener {
    /** A message whose time has come (TimelineScheduler). */
    void onDanmaku(DanmakuItem danmakuItem);

    void onDanmakuAttached(DanmakuLayout danmakuLayout, DanmakuItem danmakuItem);

    void onDanmakuDetached(DanmakuLayout danmakuLayout, DanmakuItem danmakuItem);

    void onDanmakuListUpdated(DanmakuLayout danmakuLayout, List<DanmaInfo> list);

    void onDanmakuTapped(DanmakuController.DanmakuAction danmakuAction);
}
