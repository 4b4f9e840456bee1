/*
 * Decodes a Data Matrix barcode from a binary bitmap. With the PURE_BARCODE hint, the module size
 * is measured from the first black run and each module centre is copied into a grid. Otherwise,
 * four detected corners are reduced to the L-shaped finder pattern, the missing corner is
 * inferred, and transition counts estimate the grid size. A perspective transform then samples the
 * grid. Either grid goes to the shared decoder, whose output becomes a DecodeResult with optional
 * metadata.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DataMatrixReader implements Reader
{
    /**
     * Shared empty array, reported as the points of pure-barcode results because that path locates
     * no corners.
     */
    public static final ResultPoint[] NO_POINTS;
    /**
     * One decoder per reader, reused across calls.
     */
    public final DataMatrixDecoder decoder;
    
    static {
        NO_POINTS = new ResultPoint[0];
    }
    
    public DataMatrixReader() {
        this.decoder = new DataMatrixDecoder();
    }
    
    /**
     * The branch depends only on whether the hint key is present, not on its value. Failed
     * geometry throws NotFoundException.c, and decoder exceptions pass through unchanged.
     */
    @Override
    public final DecodeResult a(final BinaryBitmap binaryBitmap, final Map<DecodeHintType, ?> map) throws DecodeChecksumException, NotFoundException, PreallocatedException {
        final DataMatrixDecoder decoder = this.decoder;
        DecoderOutput decoderOutput;
        ResultPoint[] points;
        if (map != null && map.containsKey(DecodeHintType.PURE_BARCODE)) {
            final BitMatrix matrix = binaryBitmap.a();
            final int[] leftTopBlack = matrix.f();
            final int[] rightBottomBlack = matrix.d();
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw NotFoundException.c;
            }
            int x = leftTopBlack[0];
            final int y = leftTopBlack[1];
            int width;
            // Walk right along the top row until the first white module to measure the module size
            while (true) {
                width = matrix.a;
                if (x >= width || !matrix.b(x, y)) {
                    break;
                }
                x++;
            }
            // If the run reaches the bitmap width, no boundary follows on that row and the module
            // size can't be measured.
            if (x == width) {
                throw NotFoundException.c;
            }
            final int left = leftTopBlack[0];
            // For example, leftTopBlack x = 10 and a run ending at x = 14 give moduleSize 4.
            final int moduleSize = x - left;
            if (moduleSize == 0) {
                throw NotFoundException.c;
            }
            final int top = leftTopBlack[1];
            final int bottom = rightBottomBlack[1];
            // With rightBottomBlack x = 89, left 10 and size 4, (89 - 10 + 1) / 4 = 20 columns.
            // Integer division drops any partial module.
            final int matrixWidth = (rightBottomBlack[0] - left + 1) / moduleSize;
            final int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.c;
            }
            // Sampling happens half a module in, at each centre. With size 4, column 3 is read at
            // x = 3 * 4 + 10 + 2 = 24.
            final int nudge = moduleSize / 2;
            final int startY = top + nudge;
            final int startX = left + nudge;
            final BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
            for (int row = 0; row < matrixHeight; row++) {
                final int rowOffset = row * moduleSize + startY;
                for (int column = 0; column < matrixWidth; column++) {
                    if (matrix.b(column * moduleSize + startX, rowOffset)) {
                        bits.g(column, row);
                    }
                }
            }
            decoderOutput = decoder.decode(bits);
            points = NO_POINTS;
        }
        else {
            final BitMatrix matrix = binaryBitmap.a();
            final LineTransitionCounter counter = new LineTransitionCounter(matrix);
            // Only the first four entries of the detected corners are used.
            final ResultPoint[] cornerPoints = counter.detector.detect();
            final ResultPoint pointA = cornerPoints[0];
            final ResultPoint pointB = cornerPoints[1];
            final ResultPoint pointC = cornerPoints[2];
            final ResultPoint pointD = cornerPoints[3];
            // The sides counted are A-B, A-C, B-D and C-D, so A faces D and B faces C.
            final ArrayList list = new ArrayList<>(4);
            list.add(counter.transitionsBetween(pointA, pointB));
            list.add(counter.transitionsBetween(pointA, pointC));
            list.add(counter.transitionsBetween(pointB, pointD));
            list.add(counter.transitionsBetween(pointC, pointD));
            // Only the first two results after sorting by ResultComparator take part in finding
            // the shared corner.
            Collections.sort(list, new LineTransitionCounter.ResultComparator());
            final LineTransitionCounter.LineTransitionResult sideOne = (LineTransitionCounter.LineTransitionResult)list.get(0);
            final LineTransitionCounter.LineTransitionResult sideTwo = (LineTransitionCounter.LineTransitionResult)list.get(1);
            // Tallies how often each endpoint of the two chosen sides occurs. Adjacent sides give
            // three points, one of them counted twice.
            final HashMap pointCount = new HashMap<>();
            LineTransitionCounter.incrementCount(pointCount, sideOne.from);
            LineTransitionCounter.incrementCount(pointCount, sideOne.to);
            LineTransitionCounter.incrementCount(pointCount, sideTwo.from);
            LineTransitionCounter.incrementCount(pointCount, sideTwo.to);
            ResultPoint firstOther = null;
            ResultPoint sharedCorner = null;
            ResultPoint secondOther = null;
            // The corner shared by the two shortest sides is counted twice
            for (Map.Entry entry : (Set<Map.Entry>)pointCount.entrySet()) {
                final ResultPoint point = (ResultPoint)entry.getKey();
                if (((Integer)entry.getValue()).intValue() == 2) {
                    sharedCorner = point;
                    continue;
                }
                // Points counted once fill firstOther and then secondOther in HashMap iteration
                // order. Their final order is settled by ResultPoint.b below.
                if (firstOther == null) {
                    firstOther = point;
                    continue;
                }
                secondOther = point;
            }
            // If the two sides are opposite, four points are each counted once and sharedCorner
            // stays null, so the symbol is rejected.
            if (firstOther == null || sharedCorner == null || secondOther == null) {
                throw NotFoundException.c;
            }
            final ResultPoint[] ordered = {firstOther, sharedCorner, secondOther};
            ResultPoint.b(ordered);
            // After ResultPoint.b, positions 0, 1 and 2 are taken as bottomRight, bottomLeft and
            // topLeft.
            final ResultPoint bottomRight = ordered[0];
            final ResultPoint bottomLeft = ordered[1];
            final ResultPoint topLeft = ordered[2];
            // topRight is the detected corner missing from both chosen sides. It defaults to
            // pointA when A was not counted; otherwise the first of B, C or D not counted.
            ResultPoint topRight = pointA;
            if (pointCount.containsKey(pointA)) {
                if (!pointCount.containsKey(pointB)) {
                    topRight = pointB;
                }
                else if (!pointCount.containsKey(pointC)) {
                    topRight = pointC;
                }
                else {
                    topRight = pointD;
                }
            }
            final LineTransitionCounter.LineTransitionResult topSide = counter.transitionsBetween(topLeft, topRight);
            final LineTransitionCounter.LineTransitionResult rightSide = counter.transitionsBetween(bottomRight, topRight);
            final int topCount = topSide.transitions;
            // Odd counts are rounded up to even, then 2 is added: 15 transitions give 18, and 14
            // give 16.
            final int dimensionTop = ((topCount & 1) == 1 ? topCount + 1 : topCount) + 2;
            final int rightCount = rightSide.transitions;
            final int dimensionRight = ((rightCount & 1) == 1 ? rightCount + 1 : rightCount) + 2;
            final int topTimesFour = dimensionTop * 4;
            final int rightTimesSeven = dimensionRight * 7;
            final float topLeftY = topLeft.b;
            final float topLeftX = topLeft.a;
            final float topRightY = topRight.b;
            final float topRightX = topRight.a;
            final float bottomRightY = bottomRight.b;
            final float bottomRightX = bottomRight.a;
            int dimensionWidth;
            int dimensionHeight;
            // Square symbols when neither side is much longer than the other
            if (topTimesFour < rightTimesSeven && dimensionRight * 4 < dimensionTop * 7) {
                final int min = Math.min(dimensionRight, dimensionTop);
                final float bottomLength = MathHelper.round(ResultPoint.a(bottomLeft, bottomRight));
                final float minDimension = min;
                // Each step is one module length along the other side, using the smaller dimension
                // for both directions.
                final float stepTop = bottomLength / minDimension;
                final float topLength = MathHelper.round(ResultPoint.a(topLeft, topRight));
                // candidate1 pushes topRight one step further along the topLeft→topRight
                // direction. candidate2 pushes it one step along bottomRight→topRight.
                final ResultPoint candidate1 = new ResultPoint((topRightX - topLeftX) / topLength * stepTop + topRightX, stepTop * ((topRightY - topLeftY) / topLength) + topRightY);
                final float stepRight = MathHelper.round(ResultPoint.a(bottomLeft, topLeft)) / minDimension;
                final float rightLength = MathHelper.round(ResultPoint.a(bottomRight, topRight));
                ResultPoint candidate2 = new ResultPoint((topRightX - bottomRightX) / rightLength * stepRight + topRightX, stepRight * ((topRightY - bottomRightY) / rightLength) + topRightY);
                // If neither candidate is valid, the detected topRight stays. If one is valid,
                // that one wins. If both are, the one whose counts from topLeft and bottomRight
                // differ less wins, with ties going to candidate1.
                if (!counter.isValid(candidate1)) {
                    if (!counter.isValid(candidate2)) {
                        candidate2 = null;
                    }
                }
                else if (counter.isValid(candidate2)) {
                    final LineTransitionCounter.LineTransitionResult fromTopLeft1 = counter.transitionsBetween(topLeft, candidate1);
                    final LineTransitionCounter.LineTransitionResult fromBottomRight1 = counter.transitionsBetween(bottomRight, candidate1);
                    final int difference1 = Math.abs(fromTopLeft1.transitions - fromBottomRight1.transitions);
                    final LineTransitionCounter.LineTransitionResult fromTopLeft2 = counter.transitionsBetween(topLeft, candidate2);
                    final LineTransitionCounter.LineTransitionResult fromBottomRight2 = counter.transitionsBetween(bottomRight, candidate2);
                    if (difference1 <= Math.abs(fromTopLeft2.transitions - fromBottomRight2.transitions)) {
                        candidate2 = candidate1;
                    }
                }
                else {
                    candidate2 = candidate1;
                }
                if (candidate2 != null) {
                    topRight = candidate2;
                }
                final LineTransitionCounter.LineTransitionResult topSide2 = counter.transitionsBetween(topLeft, topRight);
                final LineTransitionCounter.LineTransitionResult rightSide2 = counter.transitionsBetween(bottomRight, topRight);
                // The larger count plus one, rounded up to even: 16 or 17 both give 18.
                dimensionWidth = Math.max(topSide2.transitions, rightSide2.transitions) + 1;
                if ((dimensionWidth & 1) == 1) {
                    dimensionWidth++;
                }
                dimensionHeight = dimensionWidth;
            }
            else {
                // A rectangle divides each side by its own estimate, not by the smaller one.
                final float stepTop = (float)MathHelper.round(ResultPoint.a(bottomLeft, bottomRight)) / dimensionTop;
                final float topLength = MathHelper.round(ResultPoint.a(topLeft, topRight));
                ResultPoint candidate1 = new ResultPoint((topRightX - topLeftX) / topLength * stepTop + topRightX, stepTop * ((topRightY - topLeftY) / topLength) + topRightY);
                final float stepRight = (float)MathHelper.round(ResultPoint.a(bottomLeft, topLeft)) / dimensionRight;
                final float rightLength = MathHelper.round(ResultPoint.a(bottomRight, topRight));
                final ResultPoint candidate2 = new ResultPoint((topRightX - bottomRightX) / rightLength * stepRight + topRightX, stepRight * ((topRightY - bottomRightY) / rightLength) + topRightY);
                if (!counter.isValid(candidate1)) {
                    if (!counter.isValid(candidate2)) {
                        candidate1 = null;
                    }
                    else {
                        candidate1 = candidate2;
                    }
                }
                else if (counter.isValid(candidate2)) {
                    // If both candidates are valid, the one whose counts from topLeft and
                    // bottomRight are closer in total to dimensionTop and dimensionRight wins.
                    // Ties keep candidate1.
                    final int difference1 = Math.abs(dimensionTop - counter.transitionsBetween(topLeft, candidate1).transitions)
                            + Math.abs(dimensionRight - counter.transitionsBetween(bottomRight, candidate1).transitions);
                    final int difference2 = Math.abs(dimensionTop - counter.transitionsBetween(topLeft, candidate2).transitions)
                            + Math.abs(dimensionRight - counter.transitionsBetween(bottomRight, candidate2).transitions);
                    if (difference1 > difference2) {
                        candidate1 = candidate2;
                    }
                }
                if (candidate1 != null) {
                    topRight = candidate1;
                }
                final LineTransitionCounter.LineTransitionResult topSide2 = counter.transitionsBetween(topLeft, topRight);
                final LineTransitionCounter.LineTransitionResult rightSide2 = counter.transitionsBetween(bottomRight, topRight);
                // Unlike the square branch there is no +1 here: each side's own count is rounded
                // up to even.
                dimensionWidth = topSide2.transitions;
                if ((dimensionWidth & 1) == 1) {
                    dimensionWidth++;
                }
                dimensionHeight = rightSide2.transitions;
                if ((dimensionHeight & 1) == 1) {
                    dimensionHeight++;
                }
            }
            // Cell centres (0.5, 0.5) through (width - 0.5, height - 0.5) map onto the four
            // corners, so every sample lands mid-module. A width of 18 gives maxX 17.5.
            final float maxX = dimensionWidth - 0.5F;
            final float maxY = dimensionHeight - 0.5F;
            final BitMatrix bits = GridSampling.sampleGrid(matrix, dimensionWidth, dimensionHeight,
                    PerspectiveMapping.quadrilateralToQuadrilateral(0.5F, 0.5F, maxX, 0.5F, maxX, maxY, 0.5F, maxY,
                            topLeft.a, topLeft.b, topRight.a, topRight.b, bottomRight.a, bottomRight.b, bottomLeft.a, bottomLeft.b));
            // Corners are reported in the order topLeft, bottomLeft, bottomRight, topRight.
            points = new ResultPoint[] { topLeft, bottomLeft, bottomRight, topRight };
            decoderOutput = decoder.decode(bits);
        }
        final BarcodeFormat format = BarcodeFormat.DATA_MATRIX;
        final byte[] rawBytes = decoderOutput.rawBytes;
        final String text = decoderOutput.text;
        final DecodeResult decodeResult = new DecodeResult(text, rawBytes, points, format);
        final List byteSegments = decoderOutput.byteSegments;
        // Metadata is added only when the decoder supplied that value.
        if (byteSegments != null) {
            decodeResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        final String ecLevel = decoderOutput.ecLevel;
        if (ecLevel != null) {
            decodeResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return decodeResult;
    }
    
    @Override
    public final void reset() {
    }
}
