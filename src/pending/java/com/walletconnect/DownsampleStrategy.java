/*
 * Decides how far to scale a decoded image, from its source size and the requested size. Each
 * nested strategy returns a scale factor and a SampleMode, and the static fields expose shared
 * instances, DEFAULT and an OptionKey for choosing one. FitCenterStrategy builds on AUTO, and
 * useAutoStrategy decides whether AUTO uses an exact ratio. Requested sizes must be positive: the
 * power-of-two strategies divide by them, and QualityPowerOfTwoStrategy does so with integers,
 * which throws on zero.
 */
package com.walletconnect;

public abstract class DownsampleStrategy {

    // These two instances are created but never kept.
    static {
        new QualityPowerOfTwoStrategy();
        new MemoryPowerOfTwoStrategy();
    }

    /**
     * Fits the whole image inside the requested bounds.
     */
    public static final AutoStrategy AUTO = new AutoStrategy();

    /**
     * Fits the whole image inside the requested bounds without upscaling it.
     */
    public static final FitCenterStrategy FIT_CENTER = new FitCenterStrategy();

    /**
     * Scales the image so that it covers the requested bounds in both dimensions.
     */
    public static final CenterOutsideStrategy CENTER_OUTSIDE = new CenterOutsideStrategy();

    /**
     * A strategy that does not downsample images at all.
     */
    public static final OriginalSizeStrategy NONE = new OriginalSizeStrategy();

    /**
     * The strategy used by default; the same instance as {@link #CENTER_OUTSIDE}.
     */
    public static final CenterOutsideStrategy DEFAULT = CENTER_OUTSIDE;

    /**
     * An option to configure which strategy is used to downsample images. Defaults to {@link #DEFAULT}.
     */
    public static final OptionKey<DownsampleStrategy> DOWNSAMPLE_OPTION =
            OptionKey.of(
                    DownsampleStrategy.DEFAULT,
                    "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");

    /**
     * Constant true, so AutoStrategy always takes its first branches: QUALITY mode and the exact
     * smaller ratio.
     */
    public static final boolean useAutoStrategy = true;

    public enum SampleMode {
        MEMORY,
        QUALITY
    }

    /**
     * Returns target size over source size, where 1 keeps the size, below 1 shrinks and above 1
     * enlarges.
     */
    public abstract float getScaleFactor(
            int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    public abstract SampleMode getSampleMode(
            int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    public static final class AutoStrategy extends DownsampleStrategy {

        @Override
        public SampleMode getSampleMode(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            if (useAutoStrategy) {
                return SampleMode.QUALITY;
            }
            return SampleMode.MEMORY;
        }

        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            if (useAutoStrategy) {
                // The smaller of the two ratios keeps the whole image inside the bounds. For
                // example, a 400x200 source into 100x100 gives min(0.25, 0.5) = 0.25.
                return Math.min(
                        requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
            }
            int maxIntegerFactor =
                    Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);

            return maxIntegerFactor == 0 ? 1f : 1f / Integer.highestOneBit(maxIntegerFactor);
        }
    }

    public static final class CenterOutsideStrategy extends DownsampleStrategy {

        @Override
        public SampleMode getSampleMode(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleMode.QUALITY;
        }

        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // The larger ratio makes both sides at least the requested size. The same 400x200 into
            // 100x100 gives max(0.25, 0.5) = 0.5.
            return Math.max(
                    requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
        }
    }

    public static final class FitCenterStrategy extends DownsampleStrategy {

        @Override
        public SampleMode getSampleMode(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // A factor of exactly 1 means no resize, so QUALITY is returned directly. Any other
            // factor defers to AUTO's mode.
            float scaleFactor = getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
            return scaleFactor == 1f
                    ? SampleMode.QUALITY
                    : AUTO.getSampleMode(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
        }

        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Caps AUTO's ratio at 1 so small images are never enlarged. For example, 50x50 into
            // 100x100 gives min(1, 2) = 1.
            return Math.min(
                    1 /*maxIntegerFactor*/,
                    AUTO.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }
    }

    public static final class MemoryPowerOfTwoStrategy extends DownsampleStrategy {
        @Override
        public SampleMode getSampleMode(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleMode.MEMORY;
        }

        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {

            // Rounds the larger source/requested ratio up to an integer. A 400x200 source into
            // 100x100 gives ceil(max(2, 4)) = 4, and 300x300 into 100x100 gives 3.
            int bestFactor = (int) Math.ceil(Math.max(sourceHeight / (float) requestedHeight,
                    sourceWidth / (float) requestedWidth));

            // Rounds bestFactor up to a power of two, never below 1. For 4, highestOneBit gives 4,
            // which is kept. For 3 it gives 2, shifted to 4, so the result is 1/4 and 300x300 ends
            // at 75x75, no larger than requested.
            int lesserOrEqualSampleSize = Math.max(1, Integer.highestOneBit(bestFactor));
            int greaterOrEqualSampleSize =
                    lesserOrEqualSampleSize >= bestFactor
                            ? lesserOrEqualSampleSize
                            : lesserOrEqualSampleSize << 1;

            return 1f / greaterOrEqualSampleSize;
        }
    }

    public static final class QualityPowerOfTwoStrategy extends DownsampleStrategy {
        @Override
        public SampleMode getSampleMode(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleMode.QUALITY;
        }

        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Integer division truncates, and the smaller factor is used. A 400x200 source into
            // 100x100 gives min(2, 4) = 2, which stays 2 and returns 0.5, so both sides stay at
            // least the requested size. A requested size above the source gives 0, and so a factor
            // of 1.
            int minIntegerFactor =
                    Math.min(sourceHeight / requestedHeight, sourceWidth / requestedWidth);

            return minIntegerFactor == 0 ? 1f : 1f / Integer.highestOneBit(minIntegerFactor);
        }
    }

    public static final class OriginalSizeStrategy extends DownsampleStrategy {

        @Override
        public SampleMode getSampleMode(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleMode.QUALITY;
        }

        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Always 1, so the image keeps its decoded size whatever is requested.
            return 1f;
        }
    }
}
