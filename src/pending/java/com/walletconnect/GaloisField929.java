/*
 * Arithmetic in the prime field with 929 elements. It uses tables of powers of 3 and their
 * logarithms, and INSTANCE also holds the constant polynomials zero and one.
 */
package com.walletconnect;

public final class GaloisField929 {
  public static final GaloisField929 INSTANCE = new GaloisField929();
  public final int[] expTable;
  public final int[] logTable;
  public final GfPolynomial one;
  public final GfPolynomial zero;

  public GaloisField929() {
    int[] iArr = new int[929];
    this.expTable = iArr;
    int[] iArr2 = new int[929];
    this.logTable = iArr2;
    // exp/log tables of GF(929) with generator 3
    int i = 1;
    for (int i2 = 0; i2 < 929; i2++) {
      iArr[i2] = i;
      i = (i * 3) % 929;
    }
    // 928 entries cover every nonzero element. logTable[0] stays 0, and multiply and inverse both
    // test for zero before reading the table.
    for (int i3 = 0; i3 < 928; i3++) {
      this.logTable[this.expTable[i3]] = i3;
    }
    this.zero = new GfPolynomial(this, new int[]{0});
    this.one = new GfPolynomial(this, new int[]{1});
  }

  public final int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    int[] iArr = this.logTable;
    // Logarithms are added modulo 928. For 3 × 9, the logs are 1 and 2, and expTable[3] is 27.
    return this.expTable[(iArr[b] + iArr[a]) % 928];
  }

  public final int inverse(int a) {
    if (a != 0) {
      // The index equals 928 minus log(a). For a = 3 (log 1), this gives expTable[927], and 3 ×
      // expTable[927] = expTable[928] = 1.
      return this.expTable[(929 - this.logTable[a]) - 1];
    }
    throw new ArithmeticException();
  }
}
