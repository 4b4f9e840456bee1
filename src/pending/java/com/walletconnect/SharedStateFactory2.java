package com.walletconnect;

// 用于创建 HttpClient 实例，并应用定制的构建器
public final class SharedStateFactory2 extends Lambda implements Function0 {

    // 单例实例
    public static final SharedStateFactory2 INSTANCE = new SharedStateFactory2();

    /**
     * Arity 0 marks this as a no-argument function; invoke builds a new HttpClient on every call.
     */
    public SharedStateFactory2() {
        super(0);
    }

    // 创建 HttpClient 实例，并应用定制的构建器
    @Override
    public final Object invoke() {
        // 创建共享状态对象
        SharedState sharedState = new SharedState();
        
        // 空的同步块
        synchronized (sharedState) {
        }
        
        // 初始化共享状态
        sharedState.initialize();
        
        // 创建 HttpClient 构建器，并应用配置的共享状态
        HttpClient.OkHttpClientBuilder builder = new HttpClient.OkHttpClientBuilder();
        // The shared state is initialized before the builder receives it, so the HttpClient is
        // created with ready state.
        builder.sharedState = sharedState;
        
        // 返回配置后的 HttpClient 实例
        return new HttpClient(builder);
    }
}
