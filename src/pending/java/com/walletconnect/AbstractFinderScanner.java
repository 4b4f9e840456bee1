/*
 * Static helpers for run-length counts: isFinderRatio tests the proportions of a four-entry count
 * array, and decrementSmallest and incrementLargest adjust the results entry that has the lowest
 * or highest weight. The arrays are preallocated per instance as work space; leftHalf and
 * rightHalf are each half of crossCounts, which has eight entries, so each holds four.
 */
package com.walletconnect;

public abstract class AbstractFinderScanner extends sb3 {

    public final int[] counts = new int[4];
    public final int[] crossCounts = new int[8];
    public final float[] weights = new float[4];
    public final float[] variances = new float[4];
    public final int[] leftHalf = new int[crossCounts.length / 2];
    public final int[] rightHalf = new int[crossCounts.length / 2];

    public static boolean isFinderRatio(int[] counts) {
        // The ratio is counts[0]+counts[1] over the sum of all four. For example, {5,5,1,1} gives
        // 10/12 ≈ 0.833, which is inside the range, and its max of 5 is below 10×1, so the method
        // returns true.
        int total = counts[0] + counts[1];
        // If all four counts are zero this gives NaN, which fails both range comparisons and makes
        // the method return false.
        float ratio = (float) total / (total + counts[2] + counts[3]);
        if (ratio >= 0.7916667F && ratio <= 0.89285713F) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;

            for (int counter : counts) {
                if (counter > max) {
                    max = counter;
                }

                if (counter < min) {
                    min = counter;
                }
            }

            // Rejects arrays in which the largest count is ten or more times the smallest; a zero
            // minimum always fails this test.
            return max < 10 * min;
        }
        return false;
    }

    public static void decrementSmallest(float[] weights, int[] results) {
        float smallest = weights[0];
        int smallestIndex = 0;

        // Scans only results.length entries, so weights must be at least that long; with strict
        // comparison, ties keep the lowest index.
        for (float weight = 1; weight < results.length; ++weight) {
            int i = (int) weight;
            if (weights[i] < smallest) {
                smallest = weights[i];
                smallestIndex = i;
            }
        }

        --results[smallestIndex];
    }

    public static void incrementLargest(float[] weights, int[] results) {
        float largest = weights[0];
        int largestIndex = 0;

        // Mirrors decrementSmallest: the first index that holds the highest weight gets
        // incremented.
        for (float weight = 1; weight < results.length; ++weight) {
            int i = (int) weight;
            if (weights[i] > largest) {
                largest = weights[i];
                largestIndex = i;
            }
        }

        ++results[largestIndex];
    }
}
