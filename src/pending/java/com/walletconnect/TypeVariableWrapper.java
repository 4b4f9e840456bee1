/*
 * Adapts a Java reflection TypeVariable to the model's type parameter interface; its name, upper
 * bounds, annotations and identity all come from the wrapped variable. Bounds are wrapped one by
 * one as ClassifierTypeWrapper, and annotation queries go through AnnotationOwner.defaults using
 * getAnnotatedElement. Equality and hashing both use the wrapped variable alone.
 */
package com.walletconnect;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TypeVariableWrapper extends ReflectElement implements AnnotationOwner, TypeParameter {
    public final TypeVariable<?> typeVariable;

    @Override
    public final AnnotatedElement getAnnotatedElement() {
        TypeVariable<?> typeVariable = this.typeVariable;
        return typeVariable instanceof AnnotatedElement ? (AnnotatedElement) typeVariable : null;
    }

    @Override
    public final void resolve() {
    }

    @Override
    public final Name getName() {
        return Name.identifier(this.typeVariable.getName());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The class name and ": " come first, then the variable's own toString.
        ClassNames.appendName(TypeVariableWrapper.class, builder, ": ");
        return builder.append(this.typeVariable).toString();
    }

    @Override
    public final Collection getUpperBounds() {
        Type[] bounds = this.typeVariable.getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "typeVariable.bounds");
        ArrayList arrayList = new ArrayList(bounds.length);
        for (Type type : bounds) {
            arrayList.add(new ClassifierTypeWrapper(type));
        }
        List list = arrayList;
        ClassifierTypeWrapper single = (ClassifierTypeWrapper) ListUtils.singleOrNull(list);
        // A lone Object bound means there are no explicit upper bounds
        return (Collection) (Intrinsics.areEqual(single == null ? null : single.reflectType, Object.class) ? EmptyList.INSTANCE : list);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another wrapper around an equal type variable, matching hashCode below.
        if (obj instanceof TypeVariableWrapper) {
            if (Intrinsics.areEqual(this.typeVariable, ((TypeVariableWrapper) obj).typeVariable)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Collection getAnnotations() {
        return (Collection) AnnotationOwner.defaults.getAnnotations(this);
    }

    @Override
    public final JavaAnnotation findAnnotation(QualifiedName qualifiedName) {
        return AnnotationOwner.defaults.findAnnotation(this, qualifiedName);
    }

    @Override
    public final int hashCode() {
        return this.typeVariable.hashCode();
    }

    public TypeVariableWrapper(TypeVariable<?> typeVariable) {
        // Rejects a null type variable at construction, so the other methods can use it without
        // checks.
        Intrinsics.checkNotNullParameter(typeVariable, "typeVariable");
        this.typeVariable = typeVariable;
    }
}
