/*
 * Counts colour changes along straight lines in a BitMatrix. countTransitions steps from one point
 * to the other with integer Bresenham stepping and returns the count together with both endpoints
 * in a LineTransitionResult. ResultComparator orders those results by count, and incrementCount
 * tallies how often a point has been seen.
 */
package com.walletconnect;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;

public final class LineTransitionCounter {
    public final BitMatrix matrix;
    public final QuadrilateralLocator detector;

    public static final class LineTransitionResult {
        public final ResultPoint from;
        public final ResultPoint to;
        public final int transitions;

        public LineTransitionResult(ResultPoint from, ResultPoint to, int transitions) {
            this.from = from;
            this.to = to;
            this.transitions = transitions;
        }

        @Override
        public final String toString() {
            return this.from + "/" + this.to + "/" + this.transitions;
        }
    }

    public LineTransitionCounter(BitMatrix bitMatrix) throws NotFoundException {
        this.matrix = bitMatrix;
        this.detector = new QuadrilateralLocator(bitMatrix);
    }

    /**
     * Adds one to the point's count, starting at 1 for an unseen point. A map holding 2 for the
     * point ends up holding 3.
     */
    public static void incrementCount(HashMap map, ResultPoint resultPoint) {
        Integer count = (Integer) map.get(resultPoint);
        map.put(resultPoint, count == null ? 1 : 1 + count.intValue());
    }

    /**
     * The float coordinates are compared before any truncation: x must lie in [0, width) and y in
     * the open range (0, height).
     */
    public final boolean isInBounds(ResultPoint resultPoint) {
        float x = resultPoint.x;
        if (x >= 0.0f) {
            BitMatrix bitMatrix = this.matrix;
            if (x < bitMatrix.width) {
                float y = resultPoint.y;
                return y > 0.0f && y < ((float) bitMatrix.height);
            }
        }
        return false;
    }

    // Walks the line between both points (Bresenham) and counts colour changes
    public final LineTransitionResult countTransitions(ResultPoint from, ResultPoint to) {
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
        // For lines steeper than 45 degrees, x and y are swapped so the loop steps one unit at a
        // time along the longer axis. Each matrix read swaps them back.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromY;
            fromY = fromX;
            fromX = temp;
            temp = toY;
            toY = toX;
            toX = temp;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Integer division makes a dx of 5 start the error at -2. For (0,0) to (4,1), the loop
        // samples (0,0), (1,0), (2,0) and (3,1).
        int error = -dx / 2;
        int yStep = fromY < toY ? 1 : -1;
        int xStep = fromX < toX ? 1 : -1;
        BitMatrix bitMatrix = this.matrix;
        boolean inBlack = bitMatrix.get(steep ? fromY : fromX, steep ? fromX : fromY);
        int transitions = 0;
        // The loop stops before x reaches toX, so the end pixel is never sampled and identical
        // endpoints give 0 transitions. The first pass re-reads the start pixel, which never
        // counts.
        for (int x = fromX, y = fromY; x != toX; x += xStep) {
            boolean isBlack = bitMatrix.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                // Once y has reached toY, y is not stepped further and the walk ends.
                if (y == toY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        return new LineTransitionResult(from, to, transitions);
    }

    public static final class ResultComparator implements Serializable, Comparator {
        @Override
        public final int compare(Object obj, Object obj2) {
            return ((LineTransitionResult) obj).transitions - ((LineTransitionResult) obj2).transitions;
        }
    }
}
