/*
 * Derives an int cache key by joining source and target around a literal p and appending @dir for
 * directories. For example, a and b give apb or apb@dir. The string is digested and the digest's
 * hashCode is returned, so a pair's file and directory keys start from different strings.
 */
package com.walletconnect;

public final class CacheKeyFactory implements CacheKeys.Generator {
    public final int hashKey(String source, String target, boolean isDirectory) {
        if (isDirectory) {
            return StringUtils.digest(StringUtils.formatString("%sp%s@dir", source, target)).hashCode();
        }
        return StringUtils.digest(StringUtils.formatString("%sp%s", source, target)).hashCode();
    }
}
