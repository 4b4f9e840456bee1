/*
 * Implements the photo view library's d.h interface while holding the PreviewFragment passed to
 * its constructor.
 */
package com.walletconnect;

import com.previewlibrary.PreviewFragment;

public final class PreviewPhotoListener implements uk.co.senab.photoview.d.h {
    public final PreviewFragment fragment;

    public PreviewPhotoListener(PreviewFragment previewFragment) {
        this.fragment = previewFragment;
    }
}
