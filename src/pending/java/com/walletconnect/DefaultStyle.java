/*
 * Gathers shared defaults in an interface: boxed integers 1 to 5, float sizes and scales,
 * zero-valued alphas, and single instances of PointF, PathBuilder, ColorFilter, Typeface and a
 * blank bitmap. Interface fields are implicitly public static final, so each object is created
 * once when the interface is initialized and every user shares the same, still mutable, instance.
 */
package com.walletconnect;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface DefaultStyle {

    Integer ONE = 1;
    Integer TWO = 2;
    Integer THREE = 3;
    Integer FOUR = 4;
    Integer FIVE = 5;

    /**
     * Shared mutable points: a value written by one user is seen by every other user.
     */
    PointF pointOne = new PointF();
    PointF pointTwo = new PointF();

    Float sizeSmall = 15f;
    Float sizeMedium = 16f;
    Float sizeLarge = 17f;

    /**
     * Static interface method used below to fill dynamicTextKey during interface initialization.
     */
    static String createDynamicTextKey() {
        return "dynamic_text";
    }

    Float zeroValue = 0f;

    PointF pointThree = new PointF();
    PointF pointFour = new PointF();

    PointF pointFive = new PointF();

    PathBuilder pathHelper = new PathBuilder();

    Float scaleOne = 1f;
    /**
     * Both alpha fields alias zeroValue, so each holds 0.
     */
    Float alphaDefault = zeroValue;
    Float alphaFull = alphaDefault;

    Float scaleTwo = 2f;
    Float scaleThree = 3f;
    Float scaleFour = 4f;
    Float scaleFive = 5f;
    Float scaleSix = 6f;
    Float scaleSeven = 7f;
    Float scaleEight = 8f;
    Float scaleNine = 9f;
    Float scaleTen = 10f;
    Float scaleEleven = 11f;
    Float scaleTwelve = 12f;
    Float scaleTwelvePointOne = 12.1f;
    Float scaleThirteen = 13f;
    Float scaleFourteen = 14f;

    /**
     * These alias the three size fields above, giving 15, 16 and 17.
     */
    Float sizeDefault = sizeSmall;
    Float sizeAlt = sizeMedium;
    Float sizeExtra = sizeLarge;

    Float scaleEighteen = 18f;

    ColorFilter colorFilter = new ColorFilter();

    Integer[] emptyArray = new Integer[0];
    Typeface defaultTypeface = Typeface.DEFAULT;
    /**
     * A single 1x1 alpha-only bitmap, allocated once when the interface is initialized.
     */
    Bitmap blankBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

    String dynamicTextKey = createDynamicTextKey();
}
