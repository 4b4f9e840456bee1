/*
 * Maps positions to int values over sorted keys. An exact key returns its value, positions beyond
 * either end clamp to the end value, and positions between two keys blend the two neighbouring
 * values.
 */
package com.walletconnect;

import java.util.Arrays;

public final class FloatToIntInterpolator {
   public final float[] keys;
   public final int[] values;

   /** map() returns a new [FloatToIntInterpolator] resulting from mapping the input [positions]
    * via the interpolation function contained in this [FloatToIntInterpolator]. */
   public final FloatToIntInterpolator map(float[] positions) {
      int[] mapped = new int[positions.length];

      for (int i = 0; i < positions.length; i++) {
         float position = positions[i];
         // Keys must be in ascending order; a miss returns minus the insertion point minus one.
         int index = Arrays.binarySearch(this.keys, position);
         int value;
         if (index >= 0) {
            value = this.values[index];
         } else {
            int insertionPoint = -(index + 1);
            if (insertionPoint == 0) {
               value = this.values[0];
            } else if (insertionPoint == this.values.length) {
               value = this.values[this.values.length - 1];
            } else {
               int previous = insertionPoint - 1;
               float previousKey = this.keys[previous];
               // The fraction runs from 0 at the lower key to 1 at the upper key; for example,
               // keys 0.2 and 0.6 with position 0.5 give 0.75.
               value = ColorBlender.blend((position - previousKey) / (this.keys[insertionPoint] - previousKey), this.values[previous], this.values[insertionPoint]);
            }
         }

         mapped[i] = value;
      }

      return new FloatToIntInterpolator(positions, mapped);
   }

   public FloatToIntInterpolator(float[] keys, int[] values) {
      this.keys = keys;
      this.values = values;
   }
}
