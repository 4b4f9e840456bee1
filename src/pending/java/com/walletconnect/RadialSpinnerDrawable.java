/*
 * Sprite container that arranges its children around a circle. When the bounds change, every child
 * gets the same small box, horizontally centred at the top of a square area. When drawing, each
 * child is rotated about the centre by its equal share of 360 degrees.
 */
package com.walletconnect;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class RadialSpinnerDrawable extends SpriteContainer {
    @Override
    public final void drawItems(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            Sprite item = this.getChildAt(i);
            // Saving and restoring around each child keeps one child's rotation from adding to the
            // next.
            int saveCount = canvas.save();
            // With 12 children, child 5 turns 5 * 360 / 12 = 150 degrees; integer division
            // truncates when the count does not divide 360.
            canvas.rotate(i * 360 / getChildCount(), getBounds().centerX(), getBounds().centerY());
            item.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect adjustedBounds = Sprite.clipSquare(bounds);
        // For a 360-pixel square with 12 children: 360 * π / 3.6 / 12 ≈ 26, giving a box 52 wide
        // and 52 tall.
        int segmentLength = (int) (adjustedBounds.width() * Math.PI / 3.6f / getChildCount());
        int startX = adjustedBounds.centerX() - segmentLength;
        int endX = adjustedBounds.centerX() + segmentLength;
        for (int i = 0; i < getChildCount(); i++) {
            Sprite item = this.getChildAt(i);
            int top = adjustedBounds.top;
            item.setDrawBounds(startX, top, endX, top + 2 * segmentLength);
        }
    }
}
