/*
 * Immutable value pair of an ApiKey and a Feature, usable as a map or set key. Two pairs are equal
 * when both fields match by Objects.equal. The hash is computed over the same two fields, which
 * keeps equal pairs in the same bucket. toString renders both fields by name through
 * Objects.ToStringHelper.
 */
package com.walletconnect;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ApiKeyFeature {

    public final ApiKey<?> key;
    public final Feature feature;

    /**
     * 创建 ApiKeyFeature
     *
     * @param key API Key
     * @param feature 功能点
     */
    public ApiKeyFeature(ApiKey<?> key, Feature feature) {
        this.key = key;
        this.feature = feature;
    }

    /**
     * 判断是否相等
     *
     * @param o 比较对象
     * @return 相等为true
     */
    @Override
    public final boolean equals(@Nullable Object o) {
        // Null and any object that is not an ApiKeyFeature are unequal, so equality holds only
        // between two instances of this class.
        if (o != null) {
            if (o instanceof ApiKeyFeature) {
                ApiKeyFeature other = (ApiKeyFeature) o;
                if (Objects.equal(key, other.key) && Objects.equal(feature, other.feature)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取 hashcode
     *
     * @return hashcode
     */
    @Override
    public final int hashCode() {
        // Hashes exactly the fields that equals compares, in the same order, so equal instances
        // always produce equal hash codes.
        return Arrays.hashCode(new Object[] {key, feature});
    }

    /**
     * 获取字符串
     *
     * @return 字符串
     */
    @Override
    public final String toString() {
        Objects.ToStringHelper helper = new Objects.ToStringHelper(this);
        helper.a(key, "key");
        helper.a(feature, "feature");
        return helper.toString();
    }
}
