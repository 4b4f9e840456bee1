package com.walletconnect;

import android.view.View;

import java.lang.reflect.Constructor;

/**
 * What an ItemList needs to create the holders of one view type: the holder class, its layout, and
 * the holder constructor once it is found.
 */
public final class ViewBinderInfo {

    public interface Resolver {
        Constructor<?> resolve(Class<?> holderClass);
    }

    /**
     * A constructor carrying a LayoutConstructor annotation.
     */
    public static final Resolver ANNOTATED = holderClass -> {
        for (Constructor<?> constructor : holderClass.getDeclaredConstructors()) {
            if (constructor.isAnnotationPresent(LayoutConstructor.class)) {
                constructor.setAccessible(true);
                return constructor;
            }
        }
        return null;
    };

    /**
     * A constructor taking the item view, alone or followed by a lifecycle owner.
     */
    public static final Resolver VIEW_ARGUMENT = holderClass -> {
        for (Constructor<?> constructor : holderClass.getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if ((types.length == 1 || types.length == 2) && View.class.isAssignableFrom(types[0])) {
                constructor.setAccessible(true);
                return constructor;
            }
        }
        return null;
    };

    public final Class<?> holderClass;
    public int layoutId;
    public Constructor<?> constructor;
    public final Resolver primaryResolver = ANNOTATED;
    public final Resolver fallbackResolver = VIEW_ARGUMENT;

    public ViewBinderInfo(Class<?> holderClass, int layoutId) {
        this.holderClass = holderClass;
        this.layoutId = layoutId;
    }
}
