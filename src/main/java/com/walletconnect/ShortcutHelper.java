/*
 * Adds the given shortcuts as dynamic shortcuts through the supplied ShortcutManager, with no
 * checks.
 */
package com.walletconnect;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

public final class ShortcutHelper {
    public static void addShortcuts(ShortcutManager manager, List<ShortcutInfo> infos) {
        manager.addDynamicShortcuts(infos);
    }
}
