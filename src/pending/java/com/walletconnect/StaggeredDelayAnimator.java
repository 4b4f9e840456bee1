/*
 * Supplies three wn3 items and sets each one's f field to a staggered delay.
 */
package com.walletconnect;

public final class StaggeredDelayAnimator extends rt4 {

    @Override
    public final pt4[] l() {
        return new pt4[] {
                new wn3(),
                new wn3(),
                new wn3()
        };
    }

    @Override
    public final void k(pt4... pts) {
        for (int i = 0; i < pts.length; ) {
            pt4 scaleIndicator = pts[i];
            // Delays grow by 200 per position, so three items get 200, 400 and 600.
            int delay = 200 * (i + 1);
            scaleIndicator.f = delay;
            i++;
        }
    }
}
