/*
 * Stateless filename filter, shared as INSTANCE, that accepts a name exactly when
 * StringsKt.J(filename, "buffer", false) returns false. The directory argument is not consulted.
 */
package com.walletconnect;

import java.io.File;
import java.io.FilenameFilter;

public final class NonBufferFileFilter implements FilenameFilter {
    public static final NonBufferFileFilter INSTANCE = new NonBufferFileFilter();

    @Override
    public final boolean accept(File file, String filename) {
        Intrinsics.e(filename, "filename");
        return !StringsKt.J(filename, "buffer", false);
    }
}
