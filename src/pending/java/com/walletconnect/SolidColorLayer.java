/*
 * Draws a layer filled with a single solid color. The layer model's width-by-height rectangle is
 * mapped through the draw matrix and filled as a four-cornered path. The paint's alpha combines
 * the color's own alpha, the transform's opacity and the parent alpha. A color-filter callback,
 * when set, supplies the paint's filter. getBounds reports the same rectangle, mapped by the
 * bounds matrix.
 */
package com.walletconnect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public final class SolidColorLayer extends DrawableLayer {
    @Nullable
    public FixedValueAnimation colorFilterAnimation;
    public final RectF rect;
    public final LayerPaint paint;
    /**
     * Reused scratch buffer for the four x,y corner pairs, so drawing allocates no array per
     * frame.
     */
    public final float[] points;
    public final Path path;
    public final LayerModel layerModel;

    @Override
    public final void addValueCallback(@Nullable ValueInterpolator valueInterpolator, Object property) {
        super.addValueCallback(valueInterpolator, property);
        // Only the colorFilter property gets extra handling here; every other property is handled
        // by the superclass alone.
        if (property == DefaultStyle.colorFilter) {
            // Clearing the callback drops the animation, but drawLayer sets a filter only when an
            // animation exists, so the paint keeps any filter it was given earlier.
            if (valueInterpolator == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new FixedValueAnimation<>(valueInterpolator, null);
            }
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix matrix, boolean applyParents) {
        super.getBounds(outBounds, matrix, applyParents);
        RectF bounds = this.rect;
        LayerModel model = this.layerModel;
        // Starts from the model rectangle at the origin. Whatever super.getBounds wrote into
        // outBounds is replaced afterwards.
        bounds.set(0.0f, 0.0f, model.solidWidth, model.solidHeight);
        this.boundsMatrix.mapRect(bounds);
        outBounds.set(bounds);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int parentAlpha) {
        LayerModel model = this.layerModel;
        int alpha = Color.alpha(model.solidColor);
        // A solid color with zero alpha draws nothing and skips the opacity and filter work.
        if (alpha != 0) {
            KeyframeAnimation<Integer, Integer> opacityAnimation = this.transform.opacity;
            int opacity;
            if (opacityAnimation == null) {
                // Without an opacity animation, the layer counts as fully opaque (100 percent).
                opacity = 100;
            } else {
                opacity = opacityAnimation.getValue().intValue();
            }
            // For example, color alpha 255 with opacity 50 and parentAlpha 255 gives 255/255 ×
            // 50/100 × 1 × 255 = 127.5, which truncates to 127.
            int layerAlpha = (int) (alpha / 255.0f * opacity / 100.0f * (parentAlpha / 255.0f) * 255.0f);
            LayerPaint localPaint = this.paint;
            localPaint.setAlpha(layerAlpha);
            FixedValueAnimation filterAnimation = this.colorFilterAnimation;
            if (filterAnimation != null) {
                localPaint.setColorFilter((ColorFilter) filterAnimation.getValue());
            }
            // Truncation can reach 0 even for a visible color. For example, color alpha 1 at
            // opacity 50 gives 0.5, which becomes 0, so no path is drawn.
            if (layerAlpha > 0) {
                float[] points = this.points;
                // The corners (0,0), (w,0), (w,h) and (0,h) are mapped one by one rather than as a
                // RectF, so rotation and skew from the matrix are kept instead of collapsing into
                // an axis-aligned box.
                points[0] = 0.0f;
                points[1] = 0.0f;
                float width = points[2] = model.solidWidth;
                points[3] = 0.0f;
                points[4] = width;
                float height = points[5] = model.solidHeight;
                points[6] = 0.0f;
                points[7] = height;
                matrix.mapPoints(points);
                Path path = this.path;
                // The Path is reused, so it is reset to drop the previous frame's outline.
                path.reset();
                path.moveTo(points[0], points[1]);
                path.lineTo(points[2], points[3]);
                path.lineTo(points[4], points[5]);
                path.lineTo(points[6], points[7]);
                path.lineTo(points[0], points[1]);
                path.close();
                canvas.drawPath(path, localPaint);
            }
        }
    }

    public SolidColorLayer(LayerHostDrawable drawable, LayerModel layerModel) {
        super(drawable, layerModel);
        this.rect = new RectF();
        this.paint = new LayerPaint();
        this.points = new float[8];
        this.path = new Path();
        this.layerModel = layerModel;
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        // The color is set only once, here; drawLayer changes just the alpha and the filter
        // afterwards.
        this.paint.setColor(layerModel.solidColor);
    }
}
