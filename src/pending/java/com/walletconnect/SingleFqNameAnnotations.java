/*
 * An annotation set that answers lookups for one fully qualified name. findAnnotation returns the
 * shared FqNameAnnotation instance when the requested name equals the stored one, and null
 * otherwise. hasAnnotation defers to the interface's default implementation.
 */
package com.walletconnect;

import java.util.Iterator;

public final class SingleFqNameAnnotations implements Annotations {

   public final FqName fqName;

   public SingleFqNameAnnotations(FqName fqName) {
      this.fqName = fqName;
   }

   @Override
   public final AnnotationDescriptor findAnnotation(FqName fqName) {
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      return Intrinsics.areEqual(fqName, this.fqName) ? FqNameAnnotation.INSTANCE : null;
   }

   @Override
   public final boolean hasAnnotation(FqName fqName) {
      return Annotations.DefaultImpls.hasAnnotation(this, fqName);
   }

   @Override
   public final boolean isEmpty() {
      return false;
   }

   @Override
   public final Iterator<AnnotationDescriptor> iterator() {
      return EmptyIterator.INSTANCE;
   }
}
