/*
 * Base for drawables that draw one shape with an anti-aliased Paint. The Paint's color is the base
 * color with its alpha byte scaled by the drawable's alpha. setColor and setAlpha both recompute
 * that drawn color, and getColor returns the unscaled base. drawInternal loads the drawn color
 * into the paint just before calling the subclass's drawShape.
 */
package com.walletconnect;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

public abstract class ColoredDrawable extends BaseShapeDrawable {
    public final Paint paint;
    public int baseColor;
    public int drawColor;

    // Keeps the base color and derives the drawn color with the current alpha applied.
    @Override
    public final void setColor(int i) {
        this.baseColor = i;
        int i2 = this.alpha;
        // The alpha 0..255 becomes 0..256 through alpha + (alpha >> 7), is multiplied by the
        // color's alpha byte and shifted back by 8; the low 24 bits keep the RGB. For example,
        // opaque white at alpha 128 gives (128+1)*255 >> 8 = 128, so drawColor is 0x80FFFFFF.
        this.drawColor = (((i2 >> 7) + i2) * (i >>> 24)) >> 8 << 24 | ((i << 8) >>> 8);
    }

    @Override
    public final void setAlpha(int i) {
        this.alpha = i;
        int i2 = this.baseColor;
        this.drawColor = (((i2 >>> 24) * (i + (i >> 7))) >> 8 << 24) | ((i2 << 8) >>> 8);
    }

    @Override
    public final int getColor() {
        return this.baseColor;
    }

    public abstract void drawShape(Canvas canvas, Paint paint);

    public ColoredDrawable() {
        // Runs before the Paint exists, which works because setColor only updates the two color
        // fields. The new paint then takes the resulting drawColor.
        setColor(-1);
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        paint.setColor(this.drawColor);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final void drawInternal(Canvas canvas) {
        Paint paint = this.paint;
        paint.setColor(this.drawColor);
        drawShape(canvas, paint);
    }
}
