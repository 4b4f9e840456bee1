/*
 * Resets a DefaultFooterView once its hide animation ends.
 */
package com.walletconnect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.aspsine.irecyclerview.footer.DefaultFooterView;

/**
 描述: 隐藏Footer的动画监听
 */
public final class FooterHideListener extends AnimatorListenerAdapter {

    public final DefaultFooterView footerView;

    public FooterHideListener(DefaultFooterView footerView) {
        this.footerView = footerView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // GONE takes the footer out of layout, and zeroing translationY returns it to its laid-out
        // position for when it is shown again.
        footerView.setVisibility(View.GONE);
        footerView.setTranslationY(0);
    }
}
