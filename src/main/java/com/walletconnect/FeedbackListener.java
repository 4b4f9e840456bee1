package com.walletconnect;

/**
 * A screen that sends feedback (FeedbackSubmitter).
 */
public interface FeedbackListener {
}
