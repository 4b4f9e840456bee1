/*
 * Lets callers obtain a GasCalculator through its single method getCalculator.
 */
package com.walletconnect;

public interface ValueSupplier2 {

    // 声明一个方法getCalculator，用于获取一个GasCalculator对象
    GasCalculator getCalculator();
}
