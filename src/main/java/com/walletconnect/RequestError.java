/*
 * Carries a request failure's status code and reason; the reason-only constructor stores -1 as the
 * status code to mark it as unknown.
 */
package com.walletconnect;

public final class RequestError {

    public int statusCode;
    public String reason;

    // 静态 final 字段，指定不确定状态码
    private static final int NO_STATUS_CODE = -1;

    // 构造函数，初始化属性值
    public RequestError(int statusCode, String reason) {
        this.statusCode = statusCode;
        this.reason = reason;
    }

    // 用于提供不确定状态码的构造函数
    public RequestError(String reason) {
        this.statusCode = NO_STATUS_CODE;
        this.reason = reason;
    }

    // 重写 toString 方法，定义类的字符串表示形式
    @Override
    public final String toString() {
        // The raw part is always printed empty.
        return "RequestError{stCode=" + statusCode + ", reason='" + reason + "', raw=''}";
    }
}
