/*
 * Finds four corner points of a region of set bits in a BitMatrix by growing a box outward from a
 * starting window. The constructor places the window and checks its bounds. locateCorners pushes
 * each of the four box edges past any set pixels using hasBlackInRange, then walks diagonal lines
 * across each box corner with findBlackAlongLine to pick a set pixel near each corner. A failure
 * at either stage throws NotFoundException.
 */
package com.walletconnect;

public final class QuadrilateralLocator {
    public final BitMatrix matrix;
    /**
     * Holds the matrix's height, not its width; height below holds the width. Vertical coordinates
     * are bounded by this field and horizontal ones by height.
     */
    public final int width;
    public final int height;
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public QuadrilateralLocator(BitMatrix matrix) throws NotFoundException {
        // Defaults to a 10-pixel window centred in the matrix.
        this(matrix, 10, matrix.width / 2, matrix.height / 2);
    }

    public final ResultPoint[] locateCorners() throws NotFoundException {
        int i = this.left;
        int i2 = this.right;
        int i3 = this.top;
        int i4 = this.bottom;
        // z means run another pass. z2 to z5 record that the right, bottom, left and top edges
        // have met a set pixel at least once. z6 records that some pass moved an edge onto set
        // pixels.
        boolean z = true;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        boolean z5 = false;
        boolean z6 = false;
        int i5;
        int i6;
        while (true) {
            i5 = this.height;
            if (!z) {
                break;
            }
            boolean z7 = false;
            boolean z8 = true;
            // The right edge moves right past empty columns until it meets one with a set pixel.
            // It keeps moving while columns have set pixels and stops at the first empty column
            // after that. Once z2 is set, later passes move it only across set columns.
            while ((z8 || !z2) && i2 < i5) {
                z8 = hasBlackInRange(i3, i4, i2, false);
                if (z8) {
                    i2++;
                    z2 = true;
                    z7 = true;
                } else if (!z2) {
                    i2++;
                }
            }
            // An edge that reaches the matrix boundary ends the search with z still true.
            if (i2 >= i5) {
                break;
            }
            boolean z9 = true;
            // The bottom edge follows the same rule, scanning rows between the current left and
            // right edges.
            while (true) {
                i6 = this.width;
                if ((!z9 && z3) || i4 >= i6) {
                    break;
                }
                z9 = hasBlackInRange(i, i2, i4, true);
                if (z9) {
                    i4++;
                    z3 = true;
                    z7 = true;
                } else if (!z3) {
                    i4++;
                }
            }
            if (i4 >= i6) {
                break;
            }
            boolean z10 = true;
            // The left edge moves toward 0, and after it the top edge does too; each scans between
            // the current perpendicular edges.
            while ((z10 || !z4) && i >= 0) {
                z10 = hasBlackInRange(i3, i4, i, false);
                if (z10) {
                    i--;
                    z4 = true;
                    z7 = true;
                } else if (!z4) {
                    i--;
                }
            }
            if (i < 0) {
                break;
            }
            boolean z11 = true;
            while ((z11 || !z5) && i3 >= 0) {
                z11 = hasBlackInRange(i, i2, i3, true);
                if (z11) {
                    i3--;
                    z5 = true;
                    z7 = true;
                } else if (!z5) {
                    i3--;
                }
            }
            if (i3 < 0) {
                break;
            }
            // Another pass runs only if some edge moved onto set pixels in this one, because
            // growing one edge can expose set pixels along another.
            z = z7;
            if (z7) {
                z6 = true;
            }
        }
        // z is still set when an edge ran off the matrix, so that case fails here as well
        if (z || !z6) {
            throw NotFoundException.INSTANCE;
        }
        // Box width, used as the longest diagonal tried at each corner.
        int i7 = i2 - i;
        ResultPoint resultPoint = null;
        ResultPoint resultPoint2 = null;
        ResultPoint resultPoint3 = null;
        ResultPoint resultPoint4 = null;
        int i8 = 1;
        while (resultPoint3 == null && i8 < i7) {
            // Bottom-left corner: the diagonal from (left, bottom - i8) to (left + i8, bottom)
            // grows one pixel at a time until it crosses a set pixel. Example: i8 = 3 with left 20
            // and bottom 50 samples from (20,47) toward (23,50).
            resultPoint3 = findBlackAlongLine(i, i4 - i8, i + i8, i4);
            i8++;
        }
        if (resultPoint3 == null) {
            throw NotFoundException.INSTANCE;
        }
        int i9 = 1;
        while (resultPoint == null && i9 < i7) {
            // This loop and the next two do the same for the top-left, top-right and bottom-right
            // corners.
            resultPoint = findBlackAlongLine(i, i3 + i9, i + i9, i3);
            i9++;
        }
        if (resultPoint == null) {
            throw NotFoundException.INSTANCE;
        }
        int i10 = 1;
        while (resultPoint2 == null && i10 < i7) {
            resultPoint2 = findBlackAlongLine(i2, i3 + i10, i2 - i10, i3);
            i10++;
        }
        if (resultPoint2 == null) {
            throw NotFoundException.INSTANCE;
        }
        int i11 = 1;
        while (resultPoint4 == null && i11 < i7) {
            resultPoint4 = findBlackAlongLine(i2, i4 - i11, i2 - i11, i4);
            i11++;
        }
        if (resultPoint4 == null) {
            throw NotFoundException.INSTANCE;
        }
        float f3 = resultPoint4.x;
        float f4 = resultPoint3.x;
        float f8 = resultPoint2.x;
        float f10 = resultPoint.x;
        float f5 = resultPoint4.y;
        float f6 = resultPoint3.y;
        float f9 = resultPoint2.y;
        float f7 = resultPoint.y;
        // The returned order is top-left, bottom-left, top-right, bottom-right, each point moved
        // one pixel per axis. The signs depend on whether the bottom-right point lies in the left
        // half of the matrix width; the other branch moves every point one pixel toward the box's
        // interior. Example: a width of 100 and an x of 40 take this branch.
        if (f3 < i5 / 2.0f) {
            return new ResultPoint[]{new ResultPoint(f10 - 1.0f, f7 + 1.0f), new ResultPoint(f4 + 1.0f, f6 + 1.0f),
                    new ResultPoint(f8 - 1.0f, f9 - 1.0f), new ResultPoint(f3 + 1.0f, f5 - 1.0f)};
        }
        return new ResultPoint[]{new ResultPoint(f10 + 1.0f, f7 + 1.0f), new ResultPoint(f4 + 1.0f, f6 - 1.0f),
                new ResultPoint(f8 - 1.0f, f9 + 1.0f), new ResultPoint(f3 - 1.0f, f5 - 1.0f)};
    }

    /**
     * Samples round(distance) evenly spaced points from (f2, f3) toward (f4, f5), excluding the
     * end point, and returns the first set pixel. Example: (10,20) to (13,24) has distance 5 and
     * steps of 0.6 and 0.8, so it samples (10,20), (11,21), (11,22), (12,22) and (12,23). Equal
     * end points give a distance of 0 and return null.
     */
    public final ResultPoint findBlackAlongLine(float f2, float f3, float f4, float f5) {
        float f6 = f2 - f4;
        float f7 = f3 - f5;
        int roundToInt = EditTextUtils.roundToInt((float) Math.sqrt((f7 * f7) + (f6 * f6)));
        float f8 = roundToInt;
        float f9 = (f4 - f2) / f8;
        float f10 = (f5 - f3) / f8;
        for (int i = 0; i < roundToInt; i++) {
            float f11 = i;
            int roundToInt2 = EditTextUtils.roundToInt((f11 * f9) + f2);
            int roundToInt3 = EditTextUtils.roundToInt((f11 * f10) + f3);
            if (this.matrix.get(roundToInt2, roundToInt3)) {
                return new ResultPoint(roundToInt2, roundToInt3);
            }
        }
        return null;
    }

    public QuadrilateralLocator(BitMatrix bitMatrix, int i, int i2, int i3) throws NotFoundException {
        this.matrix = bitMatrix;
        this.width = bitMatrix.height;
        this.height = bitMatrix.width;
        // Half the window size on each side of the centre. Example: size 10 at centre (50, 40)
        // gives left 45, right 55, top 35 and bottom 45.
        int i4 = i / 2;
        this.left = i2 - i4;
        this.right = i2 + i4;
        this.top = i3 - i4;
        this.bottom = i3 + i4;
        // The window must lie fully inside the matrix, or construction fails.
        if (this.top < 0 || this.left < 0 || this.bottom >= this.width || this.right >= this.height) {
            throw NotFoundException.INSTANCE;
        }
    }

    /**
     * Checks the inclusive range i..i2 for a set pixel, along row i3 when z is true and along
     * column i3 when it is false. An empty range (i > i2) returns false.
     */
    public final boolean hasBlackInRange(int i, int i2, int i3, boolean z) {
        BitMatrix bitMatrix = this.matrix;
        if (z) {
            while (i <= i2) {
                if (bitMatrix.get(i, i3)) {
                    return true;
                }
                i++;
            }
            return false;
        }
        while (i <= i2) {
            if (bitMatrix.get(i3, i)) {
                return true;
            }
            i++;
        }
        return false;
    }
}
