/*
 * Callbacks that report image upload and send progress to the feedback screen.
 */
package com.brivotec.user.ui.feedback;

import com.simple.mvp.MvpView;

interface FeedbackView extends MvpView {
    void feedbackFailed();

    void feedbackSending();

    void feedbackSent();

    void uploadImageDone(String imageUrl);
}
