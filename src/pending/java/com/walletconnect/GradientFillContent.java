/*
 * Draws a gradient fill for an animation layer. The constructor creates keyframe animations for
 * the color stops, opacity, start point and end point, plus blur and drop shadow when the layer
 * has those effects; it registers this object on each one and adds each to the layer, so any
 * change reaches onValueChanged, which invalidates the drawable. setContents collects the
 * PathContent items that follow, and draw and getBounds merge them into one path under the given
 * matrix. draw takes a linear or radial shader from a cache keyed by quantized animation progress,
 * then applies the color filter, blur, shadow and opacity before painting. addValueCallback lets
 * callers override these properties, chosen by DefaultStyle keys.
 */
package com.walletconnect;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public final class GradientFillContent implements DrawingContent, KeyframeAnimation.UpdateListener, KeyPathElement {

    @NonNull
    public final String name;
    public final boolean hidden;
    /**
     * The layer to which every animation made here is added, and from which replaced callback
     * animations are removed.
     */
    public final ContentLayer lottieDrawable;
    /**
     * Shaders are kept by getCacheKey, so frames that fall in the same progress buckets reuse one
     * gradient object; both caches are cleared when a new gradient color callback is set.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    public final Path path = new Path();
    public final ContentPaint fillPaint = new ContentPaint(1);
    public final RectF bounds = new RectF();
    public final List<PathContent> paths = new ArrayList<>();
    public final GradientType gradientType;
    public final KeyframeAnimation<Integer, Integer> opacityAnimation;
    public final KeyframeAnimation<PointF, PointF> startPointAnimation;
    public final KeyframeAnimation<PointF, PointF> endPointAnimation;
    /**
     * The number of progress buckets is duration frames / 32 truncated: 120 frames gives 3, and
     * anything under 32 frames gives 0, which makes every key 17 so only one shader per type is
     * ever built.
     */
    public final int cacheSteps;
    @Nullable
    public ValueCallbackAnimation colorFilterAnimation;
    @Nullable
    public ValueCallbackAnimation<Integer[], Integer[]> gradientColorAnimation;
    @Nullable
    public KeyframeAnimation<Float, Float> blurAnimation;
    @Nullable
    public DropShadowAnimation dropShadowAnimation;
    public final GradientColorKeyframeAnimation colorStops;

    public final AnimatedDrawable callback;
    /**
     * The radius used for the current mask filter, so a new BlurMaskFilter is created only when
     * the radius changes.
     */
    public float lastBlurRadius = 0f;

    public GradientFillContent(AnimatedDrawable callback, AnimationComposition composition, ContentLayer layer, GradientFillShape fill) {
        this.lottieDrawable = layer;
        this.name = fill.name;
        hidden = fill.hidden;
        this.callback = callback;
        this.gradientType = fill.gradientType;
        path.setFillType(fill.fillType);
        cacheSteps = (int) (composition.getDurationFrames() / 32);
        KeyframeAnimation<GradientColor, GradientColor> colorAnimation = fill.gradientColor.createAnimation();
        this.colorStops = (GradientColorKeyframeAnimation) colorAnimation;
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
        KeyframeAnimation<Integer, Integer> opacity = fill.opacity.createAnimation();
        this.opacityAnimation = (IntegerKeyframeInterpolator) opacity;
        opacity.addUpdateListener(this);
        layer.addAnimation(opacity);
        KeyframeAnimation<PointF, PointF> startPoint = fill.startPoint.createAnimation();
        this.startPointAnimation = (PointKeyframeAnimation) startPoint;
        startPoint.addUpdateListener(this);
        layer.addAnimation(startPoint);
        KeyframeAnimation<PointF, PointF> endPoint = fill.endPoint.createAnimation();
        this.endPointAnimation = (PointKeyframeAnimation) endPoint;
        endPoint.addUpdateListener(this);
        layer.addAnimation(endPoint);
        // Blur and drop shadow animations exist here only when the layer has those effects;
        // otherwise they stay null and draw skips them, unless a blur callback creates one later.
        if (layer.getBlurEffect() != null) {
            this.blurAnimation = ((FloatAnimatableValue) layer.getBlurEffect().blurriness).createAnimation();
            this.blurAnimation.addUpdateListener(this);
            layer.addAnimation(this.blurAnimation);
        }

        if (layer.getDropShadowEffect() != null) {
            this.dropShadowAnimation = new DropShadowAnimation(this, layer, layer.getDropShadowEffect());
        }
    }

    @Override
    public void addValueCallback(@Nullable ValueCallback callback, Object obj) {
        // Keys are compared by identity with the DefaultStyle constants, and a key that matches
        // none of the branches is ignored.
        if (obj == DefaultStyle.FOUR) {
            opacityAnimation.setValueCallback(callback);
        } else if (obj == DefaultStyle.colorFilter) {
            // The earlier callback animation is removed from the layer first, so at most one color
            // filter animation stays registered; a null callback simply clears it.
            if (colorFilterAnimation != null) {
                lottieDrawable.removeAnimation(colorFilterAnimation);
            }
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackAnimation<>(callback, null);
                colorFilterAnimation.addUpdateListener(this);
                lottieDrawable.addAnimation(colorFilterAnimation);
            }
        } else if (obj == DefaultStyle.emptyArray) {
            if (gradientColorAnimation != null) {
                lottieDrawable.removeAnimation(gradientColorAnimation);
            }
            if (callback == null) {
                gradientColorAnimation = null;
            } else {
                // Cached shaders were built from the old colors, so both caches are emptied before
                // the new callback's colors take effect.
                linearGradientCache.clear();
                radialGradientCache.clear();
                gradientColorAnimation = new ValueCallbackAnimation<>(callback, null);
                gradientColorAnimation.addUpdateListener(this);
                lottieDrawable.addAnimation(gradientColorAnimation);
            }
        } else if (obj == DefaultStyle.sizeLarge) {
            // When the layer had no blur effect, a callback-driven animation is created here, and
            // from then on draw applies blur.
            if (blurAnimation == null) {
                blurAnimation = new ValueCallbackAnimation<>(callback, null);
                blurAnimation.addUpdateListener(this);
                lottieDrawable.addAnimation(blurAnimation);
            } else {
                blurAnimation.setValueCallback(callback);
            }
        } else if (obj == DefaultStyle.FIVE && dropShadowAnimation != null) {
            dropShadowAnimation.colorAnimation.setValueCallback(callback);
        } else if (obj == DefaultStyle.sizeDefault && dropShadowAnimation != null) {
            dropShadowAnimation.setOpacityCallback(callback);
        } else if (obj == DefaultStyle.sizeAlt && dropShadowAnimation != null) {
            dropShadowAnimation.directionAnimation.setValueCallback(callback);
        } else if (obj == DefaultStyle.sizeExtra && dropShadowAnimation != null) {
            dropShadowAnimation.distanceAnimation.setValueCallback(callback);
        } else if (obj == DefaultStyle.scaleEighteen && dropShadowAnimation != null) {
            dropShadowAnimation.radiusAnimation.setValueCallback(callback);
        }
    }

    /**
     * Turns each progress value into a bucket index of round(progress * cacheSteps) and multiplies
     * the nonzero buckets into the key. With cacheSteps 3 and progress 0.5, 0.5 and 0, the buckets
     * are 2, 2 and 0, giving 17*31*2*31*2 = 65348; when all buckets are 0 the key is 17.
     */
    public int getCacheKey() {
        int startPointProgress = Math.round(startPointAnimation.progress * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.progress * cacheSteps);
        int colorProgress = Math.round(colorStops.progress * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }


    @Override
    public void onValueChanged() {
        // Every registered animation change asks the drawable to redraw.
        callback.invalidateSelf();
    }


    @Override
    public void setContents(List<ContentItem> contentsBefore, List<ContentItem> contentsAfter) {
        // Only PathContent items from the contents after this fill are kept, and each call appends
        // to paths; these are the shapes the gradient paints.
        for (int i = 0; i < contentsAfter.size(); i++) {
            ContentItem content = contentsAfter.get(i);
            if (content instanceof PathContent) {
                paths.add((PathContent) content);
            }
        }
    }


    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        // The shared path is rebuilt under this call's matrix because draw reuses the same Path
        // object.
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), matrix);
        }
        path.computeBounds(rectF, false);
        // Pad the bounds by one pixel on each side
        float padding = 1f;
        // Grows each side by one pixel: bounds from 0 to 10 become -1 to 11.
        rectF.set(rectF.left - padding, rectF.top - padding, rectF.right + padding, rectF.bottom + padding);
    }


    @Override
    public void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        // A hidden fill paints nothing and leaves the path and paint untouched.
        if (hidden) {
            return;
        }
        path.reset();
        for (int i2 = 0; i2 < paths.size(); i2++) {
            path.addPath(paths.get(i2).getPath(), matrix);
        }

        path.computeBounds(bounds, false);
        Shader shader;
        if (gradientType == GradientType.LINEAR) {
            shader = getLinearGradient();
        } else {
            shader = getRadialGradient();
        }
        // The shader gets the same matrix as the path, so gradient points in layer space line up
        // with the transformed shapes.
        shader.setLocalMatrix(matrix);
        fillPaint.setShader(shader);

        if (colorFilterAnimation != null) {
            fillPaint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }

        if (blurAnimation != null) {
            float blurRadius = blurAnimation.getValue();
            // A radius of 0 removes the mask filter; any other radius builds a filter only when it
            // differs from the radius used on the previous draw.
            if (blurRadius == 0f) {
                fillPaint.setMaskFilter(null);
            } else if (blurRadius != lastBlurRadius) {
                BlurMaskFilter filter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
                fillPaint.setMaskFilter(filter);
            }
            lastBlurRadius = blurRadius;
        }
        if (dropShadowAnimation != null) {
            dropShadowAnimation.applyTo(fillPaint);
        }

        // Combines parent alpha (0 to 255) with opacity percent (0 to 100): parentAlpha 255 with
        // opacity 50 gives 1.0 * 0.5 * 255 = 127.5, which truncates to 127 and is then clamped to
        // 0..255.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
        fillPaint.setAlpha(Math.max(0, Math.min(255, alpha)));
        canvas.drawPath(path, fillPaint);
        AnimationGlobals.endTrace();
    }


    @Override
    public String getName() {
        return name;
    }

    // Replaces the gradient colors with the callback's colors when one is set.
    public int[] resolveColors(int[] startColors) {
        int i;
        if (gradientColorAnimation != null) {
            Integer[] dColors = gradientColorAnimation.getValue();
            if (startColors.length == dColors.length) {
                for (i = 0; i < startColors.length; i++) {
                    startColors[i] = dColors[i];
                }
            } else {
                startColors = new int[dColors.length];
                for (i = 0; i < dColors.length; i++) {
                    startColors[i] = dColors[i];
                }
            }
        }
        return startColors;
    }

    private LinearGradient getLinearGradient() {
        // The int key is widened to long for LongSparseArray, and a cache hit returns at once
        // without reading any animation values.
        long hash = getCacheKey();
        LinearGradient gradient = linearGradientCache.get(hash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = colorStops.getValue();
        int[] colors = resolveColors(gradientColor.colors);
        float[] positions = gradientColor.positions;

        // CLAMP carries the edge colors past the start and end points.
        gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y,
                colors, positions, Shader.TileMode.CLAMP);
        linearGradientCache.put(hash, gradient);
        return gradient;
    }

    private RadialGradient getRadialGradient() {
        long hash = getCacheKey();
        RadialGradient gradient = radialGradientCache.get(hash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = colorStops.getValue();
        int[] colors = resolveColors(gradientColor.colors);
        float[] positions = gradientColor.positions;

        // The radius is the distance from the start point to the end point: (0,0) to (3,4) gives
        // 5.
        float radius = (float) Math.hypot(endPoint.x - startPoint.x, endPoint.y - startPoint.y);
        // Android's RadialGradient rejects a radius of 0 or less, so start and end points that
        // coincide would otherwise throw.
        if (radius <= 0) {
            // Avoid a zero radius
            radius = 0.001f;
        }
        gradient = new RadialGradient(startPoint.x, startPoint.y, radius,
                colors, positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(hash, gradient);
        return gradient;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        // Key-path matching is passed to ZeroPoint along with this content, so matches for this
        // fill are gathered into the accumulator.
        ZeroPoint.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
