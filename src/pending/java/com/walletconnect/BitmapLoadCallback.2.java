/*
 * Receives a loaded bitmap for a PreviewFragment and shows it on the fragment's SmoothImageView L
 * only if that view's tag still equals G's URL. After showing it, the callback hides P and posts
 * an ImageLoadedEvent on the default EventDispatcher.
 */
package com.walletconnect;

import android.graphics.Bitmap;
import android.view.View;

import com.previewlibrary.PreviewFragment;
import com.previewlibrary.widgets.SmoothImageView;

public final class BitmapLoadCallback implements BitmapLoadListener {
    public final PreviewFragment fragment;

    public BitmapLoadCallback(PreviewFragment previewFragment) {
        this.fragment = previewFragment;
    }

    @Override
    public final void onBitmapLoaded(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PreviewFragment previewFragment = this.fragment;
        View view = previewFragment.L;
        // A null view or tag, or a tag that no longer matches, drops the bitmap: nothing is set, P
        // stays visible and no event is posted.
        if (view != null && view.getTag() != null && previewFragment.L.getTag().toString().equals(previewFragment.G.getUrl())) {
            previewFragment.L.setImageBitmap(bitmap);
            SmoothImageView sm = previewFragment.L;

            sm.f = null;
            sm.g = null;
            sm.h_2 = null;
            // c() runs with the state forced to STATE_IN, and the saved state is put back
            // afterwards, so the stored state is left unchanged.
            SmoothImageView.h tempState = sm.c;
            sm.c = SmoothImageView.h.STATE_IN;
            sm.c();
            sm.c = tempState;
            sm.j = true;
            sm.invalidate();
            previewFragment.P.setVisibility(View.GONE);
            EventDispatcher.getDefault().post(new ImageLoadedEvent());
        }
    }


    @Override
    public final void hideLoading() {
        this.fragment.P.setVisibility(View.GONE);
    }
}
