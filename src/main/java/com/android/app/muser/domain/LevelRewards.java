/*
 * Reward entry ordered by level alone.
 */
package com.android.app.muser.domain;

public class LevelRewards implements Comparable {
    public String imgUrl = "";

    public String type = "";

    public int count;

    public int days;

    public String title = "";

    public int level;

    @Override
    public final int compareTo(Object another) {
        LevelRewards o = (LevelRewards) another;
        int result = 0;
        if (o != null) {
            if (level < o.level) {
                result = -1;
            } else if (level != o.level) {
                result = 1;
            }
        }
        return result;
    }
}
