/*
 * Writes the given MIME type array straight into the editor info's contentMimeTypes field,
 * replacing any earlier value.
 */
package com.walletconnect;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoMimeTypes {
    public static void setContentMimeTypes(final EditorInfo editorInfo, final String[] types) {
        editorInfo.contentMimeTypes = types;
    }
}
