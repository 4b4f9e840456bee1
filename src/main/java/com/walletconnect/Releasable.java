/*
 * Declares one no-argument release operation for implementers to define.
 */
package com.walletconnect;

public interface Releasable {
   void release();
}
