/*
 * Represents a polynomial over the given field, with coefficients stored highest degree first and
 * combined by XOR when added. The constructor trims leading zeros, so coefficients[0] is nonzero
 * unless the polynomial is zero; isZero and the arithmetic shortcuts rely on this. Operations
 * return a new or existing instance and never write to coefficients, though the constructor may
 * keep the caller's array. Operands must have equal fields, or add and multiply throw
 * IllegalArgumentException.
 */
package com.walletconnect;

public final class GaloisFieldPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisFieldPoly(GaloisField field, int[] coefficients) {
        // An empty array has no degree, so it is rejected; the zero polynomial is written {0}.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Strip leading zero coefficients, keeping a single zero for the zero polynomial
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // All coefficients were zero, for example {0,0,0}, which collapses to {0}.
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] trimmed = new int[(coefficientsLength - firstNonZero)];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
            return;
        }
        this.coefficients = coefficients;
    }

    public final int getCoefficient(int degree) {
        // Degree counts from the end: for {3,0,5}, degree 0 is 5 and degree 2 is 3. A degree at or
        // above the length throws ArrayIndexOutOfBoundsException.
        return this.coefficients[(this.coefficients.length - 1) - degree];
    }

    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    public final int evaluateAt(int a) {
        // At zero only the constant term survives.
        if (a == 0) {
            return getCoefficient(0);
        }
        int index = 0;
        // At one every power is 1, so the value is the XOR of all coefficients: {3,0,5} gives 6.
        if (a == 1) {
            int[] coeffs = this.coefficients;
            int length = coeffs.length;
            int sum = 0;
            while (index < length) {
                sum ^= coeffs[index];
                index++;
            }
            return sum;
        }
        // Horner's rule from the highest degree down, using field multiplication and XOR for
        // addition.
        int result = this.coefficients[0];
        int size = this.coefficients.length;
        for (int i = 1; i < size; i++) {
            result = field.multiply(a, result) ^ this.coefficients[i];
        }
        return result;
    }

    public final GaloisFieldPoly add(GaloisFieldPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int[] largerCoefficients = this.coefficients;
            int[] smallerCoefficients = other.coefficients;
            if (largerCoefficients.length <= smallerCoefficients.length) {
                int[] temp = largerCoefficients;
                largerCoefficients = smallerCoefficients;
                smallerCoefficients = temp;
            }
            int[] sumDiff = new int[largerCoefficients.length];
            // The shorter array is aligned to the low-degree end: {1,2} plus {4,5,6} copies 4 and
            // then gives {4,1^5,2^6} = {4,4,4}.
            int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
            System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
            for (int i = lengthDiff; i < largerCoefficients.length; i++) {
                sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
            }
            // The constructor trims again, since equal leading terms cancel to zero.
            return new GaloisFieldPoly(field, sumDiff);
        }
    }

    public final GaloisFieldPoly multiply(GaloisFieldPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero() || other.isZero()) {
            return field.zero;
        } else {
            int[] aCoefficients = this.coefficients;
            int aLength = aCoefficients.length;
            int[] bCoefficients = other.coefficients;
            int bLength = bCoefficients.length;
            // The product's degree is the sum of the degrees, so lengths 2 and 3 give 4
            // coefficients; each pair of terms accumulates by XOR into slot i+j.
            int[] product = new int[((aLength + bLength) - 1)];
            for (int i = 0; i < aLength; i++) {
                int aCoeff = aCoefficients[i];
                for (int j = 0; j < bLength; j++) {
                    product[i + j] = field.multiply(aCoeff, bCoefficients[j]) ^ product[i + j];
                }
            }
            return new GaloisFieldPoly(this.field, product);
        }
    }

    public final GaloisFieldPoly scaleByAlphaPower(int degree) {
        // The argument is used as a field element: 0 yields the zero polynomial, 1 returns this
        // unchanged, and any other value multiplies every coefficient by it.
        if (degree == 0) {
            return field.zero;
        }
        if (degree == 1) {
            return this;
        }
        int[] coefficients2 = this.coefficients;
        int[] product = new int[coefficients2.length];
        for (int i = 0; i < coefficients2.length; i++) {
            product[i] = field.multiply(coefficients2[i], degree);
        }
        return new GaloisFieldPoly(field, product);
    }

    public final GaloisFieldPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return field.zero;
        } else {
            int[] coefficients2 = this.coefficients;
            // The trailing degree slots stay 0 from array initialization, so every term moves up
            // by degree: {1,1} with degree 2 gives four coefficients, the last two zero.
            int[] product = new int[(coefficients2.length + degree)];
            for (int i = 0; i < coefficients2.length; i++) {
                product[i] = field.multiply(coefficients2[i], coefficient);
            }
            return new GaloisFieldPoly(field, product);
        }
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(((this.coefficients.length - 1) * 8));
        for (int degree = this.coefficients.length - 1; degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                // A coefficient of 1 is left out except in the constant term.
                if (degree == 0 || coefficient != 1) {
                    GaloisField galoisField = this.field;
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    // Each coefficient is printed as a power of a, found through field.logTable,
                    // so a log of 0 prints as 1.
                    int power = galoisField.logTable[coefficient];
                    if (power == 0) {
                        result.append('1');
                    } else if (power != 1) {
                        result.append("a^");
                        result.append(power);
                    } else {
                        result.append('a');
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
