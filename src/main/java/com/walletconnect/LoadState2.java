/*
 * Four loading states: ready, not ready, done and failed.
 */
package com.walletconnect;

public enum LoadState2{
    Ready,
    NotReady,
    Done,
    Failed
}
