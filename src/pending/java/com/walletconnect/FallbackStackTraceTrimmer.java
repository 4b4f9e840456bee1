/*
 * Caps a stack trace at 1024 frames by keeping its first 512 and last 512 and dropping the middle;
 * an array of 1024 or fewer comes back as the same array.
 */
package com.walletconnect;

/**
 * Trims stack trace to a maximum size of 1024.
 */
public final class FallbackStackTraceTrimmer implements StackTraceTrimmer {
  public final int maxLength = 1024;

  @Override
  public StackTraceElement[] trim(StackTraceElement[] elements) {
    if (elements.length <= maxLength) {
      return elements;
    }
    int firstHalf = maxLength / 2;
    int secondHalf = maxLength - firstHalf;
    StackTraceElement[] trimmed = new StackTraceElement[maxLength];
    System.arraycopy(elements, 0, trimmed, 0, secondHalf);
    // e.g. 3000 frames keep indices 0–511 and 2488–2999.
    System.arraycopy(elements, elements.length - firstHalf, trimmed, secondHalf, firstHalf);
    return trimmed;
  }
}
