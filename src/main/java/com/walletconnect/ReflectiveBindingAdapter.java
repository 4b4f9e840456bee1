/*
 * Builds RecyclerView view holders by reflection from per-view-type entries in viewBinderInfos.
 * For each entry, the constructor is resolved once, first by primaryResolver and then by
 * fallbackResolver. When no layout id is set, it is read from the constructor's LayoutConstructor
 * annotation. Both results are written back into the entry for later calls. The layout is inflated
 * against the parent without attaching and then handed to the constructor.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;

@Deprecated
public abstract class ReflectiveBindingAdapter<D, V extends BaseViewHolder2<D>> extends ItemListAdapter2<D, V> {
    /**
     * Keyed by view type. A type with no entry skips the try and ends in the exception after it.
     */
    public final SparseArray<ViewBinderInfo> viewBinderInfos = new SparseArray<>();

    /**
     * Declared final and null, so two-parameter holder constructors always receive null as their
     * second argument.
     */
    public final LifecycleOwner lifecycleOwner = null;

    @Override
    public final V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder2 viewHolder = null;
        ViewBinderInfo viewBinderInfo = this.viewBinderInfos.get(viewType);
        if (viewBinderInfo != null) {
            try {
                Constructor<?> constructor = viewBinderInfo.constructor;
                Class<?> clazz = viewBinderInfo.holderClass;
                if (constructor == null) {
                    viewBinderInfo.constructor = viewBinderInfo.primaryResolver.resolve(clazz);
                }
                if (viewBinderInfo.constructor == null) {
                    viewBinderInfo.constructor = viewBinderInfo.fallbackResolver.resolve(clazz);
                }
                Constructor<?> constructor2 = viewBinderInfo.constructor;
                if (constructor2 == null) {
                    // This is thrown inside the try, so the catch below prints it and wraps it
                    // with the view-type message.
                    throw new IllegalStateException("No usable constructor for " + clazz);
                }

                Class<?>[] parameterTypes = constructor2.getParameterTypes();
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                // An entry with layout id 0 and no annotation keeps 0. Inflating resource 0
                // throws, and that exception is also wrapped by the catch.
                if (viewBinderInfo.layoutId == 0) {
                    Constructor<?> constructor3 = viewBinderInfo.constructor;
                    if (constructor3 != null) {
                        LayoutConstructor annotation = constructor3.getAnnotation(LayoutConstructor.class);
                        if (annotation != null) {
                            viewBinderInfo.layoutId = annotation.value();
                        }
                    }
                }

                View inflate = layoutInflater.inflate(viewBinderInfo.layoutId, parent, false);
                // Only constructors with one or two parameters are used; any other count is an
                // error.
                if (parameterTypes.length == 1 && viewBinderInfo.constructor != null) {
                    viewHolder = (BaseViewHolder2) viewBinderInfo.constructor.newInstance(inflate);
                }
                // A one-parameter holder does not return here. It falls through to the null check
                // after the try.
                if (parameterTypes.length == 2) {
                    Constructor<?> constructor4 = viewBinderInfo.constructor;
                    if (constructor4 != null) {
                        viewHolder = (BaseViewHolder2) constructor4.newInstance(inflate, lifecycleOwner);
                        return (V) viewHolder;
                    }
                }
            } catch (Throwable e) {
                // Any reflection or inflation failure is printed and rethrown.
                e.printStackTrace();
                throw new IllegalStateException("Unable to create view holder for view type " + viewType, e);
            }
        }
        if (viewHolder == null) {
            throw new IllegalStateException("Unable to create view holder for view type " + viewType);
        }
        return (V) viewHolder;
    }
}
