/*
 * Value object describing a version mismatch for a class: the actual and expected versions, the
 * file path and the ClassId, with equals, hashCode and toString built from all four fields.
 */
package com.walletconnect;

// 泛型类 IncompatibleVersionErrorData，包含了 ClassId 和版本号等信息
public final class IncompatibleVersionErrorData<T> {

    public final T actualVersion;
    public final T expectedVersion;
    public final String filePath;
    public final ClassId classId;

    public IncompatibleVersionErrorData(BinaryVersion actualVersion, BinaryVersion expectedVersion, String filePath, ClassId classId) {
        // The cast to T is unchecked because of erasure, so a mismatched T only fails later, where
        // a field is used as T.
        this.actualVersion = (T) actualVersion;
        this.expectedVersion = (T) expectedVersion;
        this.filePath = filePath;
        this.classId = classId;
    }

    // 重写 equals 和 hashCode 方法
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The raw instanceof ignores T, so two instances with equal fields are equal whatever
        // their type arguments.
        if (!(o instanceof IncompatibleVersionErrorData)) return false;
        IncompatibleVersionErrorData<?> other = (IncompatibleVersionErrorData<?>) o;
        return Intrinsics.areEqual(this.actualVersion, other.actualVersion) &&
               Intrinsics.areEqual(this.expectedVersion, other.expectedVersion) &&
               Intrinsics.areEqual(this.filePath, other.filePath) &&
               Intrinsics.areEqual(this.classId, other.classId);
    }

    @Override
    public final int hashCode() {
        // Null versions hash as 0, but filePath and classId are dereferenced directly and must be
        // non-null here; each step multiplies the running result by 31 before adding the next
        // field.
        int result = actualVersion == null ? 0 : actualVersion.hashCode();
        result = 31 * result + (expectedVersion == null ? 0 : expectedVersion.hashCode());
        result = 31 * result + filePath.hashCode();
        result = 31 * result + classId.hashCode();
        return result;
    }

    // 重写 toString 方法
    @Override
    public final String toString() {
        return "IncompatibleVersionErrorData(actualVersion=" + actualVersion +
                ", expectedVersion=" + expectedVersion +
                ", filePath=" + filePath +
                ", classId=" + classId + ")";
    }
}
