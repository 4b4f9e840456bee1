package com.walletconnect;

// 定义了一个名为 DataSourceProvider 的接口
public interface DataSourceProvider {

    // 声明了一个方法 getWireValue，该方法返回一个 WireValue 对象
    public abstract WireValue getWireValue();
}
