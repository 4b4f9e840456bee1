/*
 * Value type that identifies a class by package, optional parent name, relative name and an
 * optional local reference, with equality and hashing based on all four. The only constructor
 * leaves the parent and local reference null. toString produces the package path, a slash, then
 * the optional parent and a dot, then the relative name.
 */
package com.walletconnect;

public final class KotlinClassIdentifier {

    static {
        mm1.j(bt4.f);
    }

    public KotlinClassIdentifier(mm1 packageName, j53 relativeName) {
        t62.f(packageName, "packageName");
        packageFqName = packageName;
        parentFqName = null;
        this.relativeName = relativeName;
        localNameRef = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KotlinClassIdentifier)) return false;
        KotlinClassIdentifier id = (KotlinClassIdentifier) other;
        // t62.a compares each pair of fields and handles the nullable parent and local fields.
        return t62.a(packageFqName, id.packageFqName)
                && t62.a(parentFqName, id.parentFqName)
                && t62.a(relativeName, id.relativeName)
                && t62.a(localNameRef, id.localNameRef);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain in the same field order as equals, with 0 for each
        // null field, so equal objects hash alike.
        int result = packageFqName.hashCode();
        result = 31 * result + (parentFqName != null ? parentFqName.hashCode() : 0);
        result = 31 * result + relativeName.hashCode();
        result = 31 * result + (localNameRef != null ? localNameRef.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        // The package's b() value goes through hx4.G with '.' and '/' before the slash is
        // appended; with a null parent the output has the form package, '/', relative name.
        builder.append(hx4.G(packageFqName.b(), '.', '/'));
        builder.append("/");
        if (parentFqName != null) {
            builder.append(parentFqName);
            builder.append(".");
        }

        builder.append(relativeName);
        String result = builder.toString();
        t62.e(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    public final mm1 packageFqName;

    public final mm1 parentFqName;

    public final j53 relativeName;

    public final mm1 localNameRef;

}
