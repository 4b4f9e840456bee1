/*
 * Defines lookups of classes by class id and of packages by qualified name. A Request bundles the
 * lookup key and compares by value, so equal requests can share cached lookup results or map
 * entries.
 */
package com.walletconnect;

import java.util.Arrays;

public interface ClassResolver {

    public static final class Request {
        public final ClassId classId;
        /**
         * The only constructor sets this to null, so in equals, hashCode and toString it always
         * takes its null branch.
         */
        public final byte[] previouslyFoundClassFileContent;
        public final JavaClassElement outerClass;

        // bit 4 of the mask leaves the outer class unset
        public Request(ClassId classId, JavaClassElement outerClass, int mask) {
            // For example, a mask of 5 includes the value 4 and stores null, while a mask of 1
            // keeps the given outer class.
            JavaClassElement outer = (mask & 4) != 0 ? null : outerClass;
            this.classId = classId;
            this.previouslyFoundClassFileContent = null;
            this.outerClass = outer;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Request)) {
                return false;
            }
            Request request = (Request) other;
            if (!Intrinsics.a(this.classId, request.classId)) {
                return false;
            }
            if (!Intrinsics.a(this.previouslyFoundClassFileContent, request.previouslyFoundClassFileContent)) {
                return false;
            }
            return Intrinsics.a(this.outerClass, request.outerClass);
        }

        @Override
        public final int hashCode() {
            // Combines the three fields with a multiplier of 31, hashing the array by its contents
            // and counting a null as 0; for a class id hashing to 7 with no content and no outer
            // class, the result is (7*31+0)*31+0 = 6727.
            int hashCode = this.classId.hashCode() * 31;
            byte[] content = this.previouslyFoundClassFileContent;
            int hashCode2 = (hashCode + (content != null ? Arrays.hashCode(content) : 0)) * 31;
            JavaClassElement outer = this.outerClass;
            return hashCode2 + (outer != null ? outer.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // Arrays.toString prints the array's bytes, or "null" when there is no content.
            return "Request(classId=" + this.classId + ", previouslyFoundClassFileContent=" + Arrays.toString(this.previouslyFoundClassFileContent) + ", outerClass=" + this.outerClass + ')';
        }
    }

    ClassLookupResult findClass(Request request);

    void loadPackage(FqName fqName);

    PackageLookupResult findPackage(FqName fqName);
}
