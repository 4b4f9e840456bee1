package com.walletconnect;

import java.util.HashSet;
import java.util.Set;

/**
 * The push ids already shown in this process, so a message delivered twice shows once.
 */
public final class DuplicateFilter {
    public final Set<String> seenIds = new HashSet<>();
}
