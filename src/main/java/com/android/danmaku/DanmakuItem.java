package com.android.danmaku;

/**
 * One danmaku message: the text a DanmakuLayout shows and the time (ms since the epoch) at which
 * it is due.
 */
public class DanmakuItem {
    private String content;
    private String displayText;
    private long timeSpan;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The shown text: displayText when set, else content. */
    public String getDisplayText() {
        return displayText != null ? displayText : content;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public long getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }
}
