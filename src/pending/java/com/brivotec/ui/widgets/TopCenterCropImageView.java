/*
 * An ImageView that scales its image to cover the padded area with the aspect ratio kept, centered
 * horizontally and aligned to the top, so any vertical overflow is cut from the bottom. onLayout
 * rebuilds the image matrix, and onDraw skips drawing when the BitmapDrawable's bitmap has been
 * recycled.
 */
package com.brivotec.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class TopCenterCropImageView extends AppCompatImageView {

    public TopCenterCropImageView(Context context) {
        super(context);
        // MATRIX scale type is needed for the matrix set in onLayout to be used when drawing.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public TopCenterCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable currentDrawable = (BitmapDrawable) drawable;
            if (currentDrawable.getBitmap() != null && currentDrawable.getBitmap().isRecycled()) {
                return;
            } else {
                super.onDraw(canvas);
            }
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Matrix matrix = getImageMatrix();
        int vWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int vHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int dWidth = drawable.getIntrinsicWidth();
            int dHeight = drawable.getIntrinsicHeight();
            float scale;
            // Cross-multiplying compares aspect ratios without division. When the image is
            // relatively wider it matches the height, otherwise the width. E.g. view 100×100 and
            // image 200×100 give scale 1.0, a scaled width of 200, and a shift left of 50.
            if (dWidth * vHeight > vWidth * dHeight) {
                scale = (float) vHeight / (float) dHeight;
            } else {
                scale = (float) vWidth / (float) dWidth;
            }
            matrix.setScale(scale, scale);

            float scaleW = dWidth * scale;
            // There is no vertical translation, so tall images keep their top edge at the view's
            // top.
            if (scaleW > vWidth) {
                matrix.postTranslate(-(scaleW - vWidth) / 2.0f, 0);
            }
            setImageMatrix(matrix);
        }
    }
}
