/*
 * Static wrappers that each pass their arguments to one platform call: starting an async trace
 * section, setting a shortcut's persons, and turning off navigation bar contrast enforcement.
 */
package com.walletconnect;

import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.os.Trace;
import android.view.Window;

public final class ApiHelper {
    public static void beginAsyncTrace(int token, String msg) {
        // The section is closed by a matching end call that passes the same name and token.
        Trace.beginAsyncSection(msg, token);
    }

    public static void setShortcutPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void disableNavBarContrastEnforced(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
