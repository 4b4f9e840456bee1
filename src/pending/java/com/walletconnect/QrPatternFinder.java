/*
 * Holds one of three unrelated states, chosen by the constructor and recorded in mode, with the
 * untyped data and values fields cast to whatever that state stores. Mode 0 wraps a zznf delegate
 * and a PropagatedContext and brackets each zza call with zziq.a. Mode 1 holds a BitMatrix for QR
 * geometry: estimateModuleSize measures black-white-black runs between two points through
 * sizeOfBlackWhiteBlackRunBothWays, and findPattern scans rows of a window around a point for an
 * alignment pattern with an AlignmentScanner. Mode 3 keeps a case-insensitive TreeMap behind the
 * KeyValueStore methods, and the fields only hold the expected types when the object came from
 * that mode's constructor.
 */
package com.walletconnect;

import com.google.android.gms.internal.recaptcha.zziq;
import com.google.android.gms.internal.recaptcha.zznf;
import com.google.android.gms.internal.recaptcha.zzop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

public class QrPatternFinder implements zznf, KeyValueStore, BigIntConstants {
    public final int mode;
    public Object data;
    public Object values;

    public QrPatternFinder(PropagatedContext autoCloseable, zznf autoCloseable2) {
        this.mode = 0;
        this.data = autoCloseable;
        this.values = autoCloseable2;
    }

    /**
     * Mode 3: values is ordered by String.CASE_INSENSITIVE_ORDER, so keys such as "Accept" and
     * "accept" address the same entry; data stays null.
     */
    public QrPatternFinder() {
        this.mode = 3;
        this.values = (Object) (new TreeMap<>(String.CASE_INSENSITIVE_ORDER));
    }

    /**
     * Mode 1: data is the image that findPattern and the run-measuring methods read; values stays
     * null.
     */
    public QrPatternFinder(BitMatrix image) {
        this.mode = 1;
        this.data = image;
    }

    /**
     * Each run spans 7 modules, so a single valid run is divided by 7 and two are summed and
     * divided by 14, e.g. runs of 70 and 84 pixels give 154 / 14 = 11; if both are NaN the result
     * is NaN.
     */
    public final float estimateModuleSize(ScanPoint start, ScanPoint end) {
        int startX = (int) start.x;
        int startY = (int) start.y;
        int endX = (int) end.x;
        int endY = (int) end.y;

        float forwardSize = sizeOfBlackWhiteBlackRunBothWays(startX, startY, endX, endY);
        float reverseSize = sizeOfBlackWhiteBlackRunBothWays((int) end.x, endY, (int) start.x, startY);

        if (Float.isNaN(forwardSize)) {
            return reverseSize / 7.0F;
        } else if (Float.isNaN(reverseSize)) {
            return forwardSize / 7.0F;
        } else {
            // Average
            return (forwardSize + reverseSize) / 14.0F;
        }
    }

    public final AlignmentPattern findPattern(float moduleSize, float searchRadiusFactor, int startX, int startY) throws NotFoundException {

        // Half-width of the search window in pixels, truncated; e.g. module size 4 and factor 15
        // give 60, so the window spans startX - 60 to startX + 60 before clipping to the image.
        int searchDistance = (int) (searchRadiusFactor * moduleSize);

        int startXbound = Math.max(0, startX - searchDistance);
        int endXbound = Math.min(((BitMatrix) data).width - 1, startX + searchDistance);
        int width = endXbound - startXbound;
        // After clipping, a window less than three module widths wide is rejected with the shared
        // NotFoundException.
        if ((float) width < 3.0F * moduleSize) {
            throw NotFoundException.INSTANCE;
        }

        int startYbound = Math.max(0, startY - searchDistance);
        int endYbound = Math.min(((BitMatrix) data).height - 1, startY + searchDistance);
        int height = endYbound - startYbound;
        if ((float) height < 3.0F * moduleSize) {
            throw NotFoundException.INSTANCE;
        }

        AlignmentScanner scanner = new AlignmentScanner((BitMatrix) data, startXbound, startYbound, width, height, moduleSize, (PointCallback) values);

        // Pixel counts of the tracked runs: index 0 the white before a black run, 1 the black run,
        // 2 the white after it.
        int stateCount[] = new int[3];

        // Despite its name, centerX is the window's right edge (startX + width); each row scan
        // stops before it.
        int centerX = scanner.width + scanner.startX;
        int centerY = scanner.height / 2 + scanner.startY;

        int maxIterations = scanner.height;
        for (int iter = 0; iter < maxIterations; iter++) {
            // Search rows alternately below and above the middle row
            int y = centerY + ((iter & 1) == 0 ? (iter + 1) / 2 : -((iter + 1) / 2));
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int x = scanner.startX;

            // Leading white is skipped so the first counted pixel is black, moving the state from
            // 0 straight to 1.
            while (x < centerX && !scanner.image.get(x, y)) {
                x++;
            }

            int currentState = 0;
            while (x < centerX) {
                if (scanner.image.get(x, y)) {
                    switch (currentState) {
                        case 1:
                            stateCount[1]++;
                            break;

                        // Black after the trailing white completes a white-black-white triple; a
                        // center confirmed by the scanner is returned at once.
                        case 2:
                            if (scanner.foundPatternCross(stateCount)) {
                                AlignmentPattern center = scanner.handlePossibleCenter(y, x, stateCount);
                                if (center != null) {
                                    return center;
                                }
                            }

                            // Otherwise shift by one run: the trailing white becomes the leading
                            // white and this pixel starts a new black run of length 1, so
                            // overlapping triples are still tried.
                            stateCount[0] = stateCount[2];
                            stateCount[1] = 1;
                            stateCount[2] = 0;
                            currentState = 1;
                            break;

                        default:
                            currentState++;
                            stateCount[currentState]++;
                            break;
                    }
                } else {
                    // White after black opens the trailing white run; in states 0 and 2 white
                    // extends the current run.
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
                x++;
            }

            // A triple whose trailing white reaches the window edge is checked too, with centerX
            // passed as its end column.
            if (scanner.foundPatternCross(stateCount)) {
                AlignmentPattern center = scanner.handlePossibleCenter(y, centerX, stateCount);
                if (center != null) {
                    return center;
                }
            }
        }

        // No row returned a confirmed center, so the first entry of the scanner's possibleCenters
        // is used, else not found is thrown.
        ArrayList<AlignmentPattern> finalPatterns = scanner.possibleCenters;

        if (!finalPatterns.isEmpty()) {
            return finalPatterns.get(0);
        }

        throw NotFoundException.INSTANCE;
    }

    // Length of a black-white-black run along the line, or NaN if none is found
    public final float sizeOfBlackWhiteBlackRun(int startX, int startY, int endX, int endY) {
        // Bresenham walk: for lines steeper than 45 degrees the axes are swapped so x advances one
        // pixel per step; realX and realY swap them back for image reads.
        boolean steep = Math.abs(endY - startY) > Math.abs(endX - startX);

        if (steep) {
            int temp = startX;
            startX = startY;
            startY = temp;
            temp = endX;
            endX = endY;
            endY = temp;
        }

        int dx = Math.abs(endX - startX);
        int dy = Math.abs(endY - startY);
        // With dx 10 and dy 3 the error starts at -5 and y advances after the 2nd, 6th and 9th
        // pixels.
        int error = -dx / 2;
        int xstep = startX < endX ? 1 : -1;
        int ystep = startY < endY ? 1 : -1;

        // In black pixels, looking for white, first or second time.
        int state = 0;
        // Loop up until x == toX, but not beyond
        int xLimit = endX + xstep;
        for (int x = startX, y = startY; x != xLimit; x += xstep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;

            // Does current pixel mean we have moved white to black or vice versa?
            // Scanning black in state 0,2 and white in state 1, so if we find the wrong
            // color, advance to next state or end if we are in state 2 already
            if ((state == 1) == ((BitMatrix) data).get(realX, realY)) {
                if (state == 2) {
                    // Distance to the first pixel past the second black run; swapping both axes
                    // leaves the distance unchanged.
                    return (float) Math.sqrt((x - startX) * (x - startX) + (y - startY) * (y - startY));
                }
                ++state;
            }

            error += dy;
            if (error > 0) {
                if (y == endY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }

        // Ending inside the second black run counts as a complete run measured to xLimit, one step
        // past endX; ending in state 0 or 1 gives NaN.
        return (state == 2) ? (float) Math.sqrt((xLimit - startX) * (xLimit - startX) + (endY - startY) * (endY - startY)) : Float.NaN;
    }

    /**
     * Sums the run towards (toX, toY) and the run along the mirrored direction from the same
     * start; NaN from either side makes the sum NaN.
     */
    public final float sizeOfBlackWhiteBlackRunBothWays(int fromX, int fromY, int toX, int toY) {
        float result = sizeOfBlackWhiteBlackRun(fromX, fromY, toX, toY);

        // Now count other way -- don't run off image though of course
        float scale = 1.0F;
        // A mirrored end outside the image is clipped and scale shrinks the other axis offset to
        // keep the direction, e.g. fromX 10 and toX 30 give -10, clipped to 0 with scale 10 / 20 =
        // 0.5; the Y pass repeats this.
        int otherToX = fromX - (toX - fromX);
        int otherToY;
        if (otherToX < 0) {
            scale = (float) fromX / (float) (fromX - otherToX);
            otherToX = 0;
        } else if (otherToX >= ((BitMatrix) data).width) {
            scale = (float) (((BitMatrix) data).width - 1 - fromX) / (float) (otherToX - fromX);
            otherToX = ((BitMatrix) data).width - 1;
        }

        float otherToYFloat = fromY - (toY - fromY) * scale;
        otherToY = (int) otherToYFloat;

        scale = 1.0F;
        if (otherToY < 0) {
            scale = (float) fromY / (float) (fromY - otherToY);
            otherToY = 0;
        } else if (otherToY >= ((BitMatrix) data).height) {
            scale = (float) (((BitMatrix) data).height - 1 - fromY) / (float) (otherToY - fromY);
            otherToY = ((BitMatrix) data).height - 1;
        }
        float epsilon = fromX + (otherToX - fromX) * scale;
        otherToX = (int) epsilon;

        result += sizeOfBlackWhiteBlackRun(fromX, fromY, otherToX, otherToY);

        // Middle pixel is double-counted this way; subtract 1
        return result - 1.0F;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                String propagating = String.valueOf((zznf) this.values);
                int length = propagating.length();
                // Capacity 14 is the 13 characters of "propagating=[" plus the closing bracket.
                StringBuilder builder = new StringBuilder(14 + length);
                return StringFormatter.concat(builder, "propagating=[", propagating, "]");
            default:
                return super.toString();
        }
    }

    /**
     * The value from the first zziq.a call is passed back to zziq.a in finally, so that second
     * call runs even when the delegate throws.
     */
    @Override
    public final zzop zza() throws ExecutionException {
        PropagatedContext autoCloseable = zziq.a((PropagatedContext) this.data);
        try {
            return ((zznf) this.values).zza();
        } finally {
            zziq.a(autoCloseable);
        }
    }


    @Override
    public final boolean containsKey(String key) {
        return ((TreeMap<String, String>) values).containsKey(key);
    }

    @Override
    public final Iterator keyIterator() {
        // The read-only view makes the iterator's remove throw UnsupportedOperationException
        // instead of changing the map.
        return Collections.unmodifiableSet(((TreeMap<String, String>) values).keySet()).iterator();
    }

    @Override
    public final byte[] getPayload() {
        return (byte[]) data;
    }

    @Override
    public final String getValue(String key) {
        String value = (String) ((TreeMap<String, String>) values).get(key);
        // A missing key, or one mapped to null, yields an empty string rather than null.
        return value != null ? value : "";
    }

    /**
     * Putting "HOST" over an existing "Host" replaces the value but keeps the stored spelling
     * "Host".
     */
    public final void putValue(String key, String value) {
        ((TreeMap<String, String>) values).put(key, value);
    }

}
