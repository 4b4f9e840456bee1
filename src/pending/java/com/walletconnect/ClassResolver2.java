/*
 * Resolves a class ID by scanning, in order, the package fragments the provider returns for the
 * ID's package. Only DataPackageFragment instances are asked, through their class lookup, and the
 * first non-null answer is returned. Null comes back when no fragment has the class or the package
 * has no fragments.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClassResolver2 implements ClassLookup {
    public final PackageFragmentProvider packageFragmentProvider;

    public ClassResolver2(PackageFragmentProvider packageFragmentProvider) {
        super();
        Intrinsics.checkNotNullParameter(((Object)packageFragmentProvider), "packageFragmentProvider");
        this.packageFragmentProvider = packageFragmentProvider;
    }

    @Override
    public final ResolvedClass resolveClass(ImmutableClassId classId) {
        ResolvedClass found;
        Intrinsics.checkNotNullParameter(classId, "classId");
        QualifiedName packageName = classId.getPackageFqName();
        Intrinsics.checkNotNullExpressionValue(packageName, "classId.packageFqName");
        // The result is cast to ArrayList, so getPackageFragments must return that type here.
        Iterator<PackageFragment> fragments = ((ArrayList<PackageFragment>) AddressUtils2.getPackageFragments(this.packageFragmentProvider, packageName)).iterator();
        do {
            boolean hasNext = fragments.hasNext();
            // Resetting found before the end check makes an exhausted iterator return null.
            found = null;
            if(!hasNext) {
                break;
            }

            PackageFragment fragment = fragments.next();
            // Other fragment types give null, so the loop moves on to the next fragment.
            found = fragment instanceof DataPackageFragment ? ((DataPackageFragment)fragment).getClassLookup().findClass(classId) : null;
        }
        while(found == null);

        return found;
    }
}
