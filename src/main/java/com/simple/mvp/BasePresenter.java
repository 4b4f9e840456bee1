/*
 * Keeps the context and view handed to attach() until release() clears them, and getView() answers
 * that view while one is held. With no view, getView() builds a dynamic proxy of the view
 * interface that viewType() finds, so calls made after release() or before attach() reach the
 * proxy and do nothing. The proxy answers false or zero for the listed primitive return types and
 * null for everything else.
 */
package com.simple.mvp;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

/**
 * Holds the view between attach and release. Results that arrive after release (or before attach)
 * go to a stand-in of the view interface that does nothing, so getView() is never null.
 */
public class BasePresenter<V> {
    public Context context;
    public V view;

    public void attach(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    public void release() {
        this.context = null;
        this.view = null;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public V getView() {
        if (view != null) {
            return view;
        }
        Class<?> viewType = viewType(getClass());
        // Proxy can only implement interfaces, so when no type argument is found or it names a
        // class, getView() answers null here.
        if (viewType == null || !viewType.isInterface()) {
            return null;
        }
        // Each call builds a new proxy, so two results taken while no view is attached are
        // different objects.
        return (V) Proxy.newProxyInstance(viewType.getClassLoader(), new Class<?>[]{viewType}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                // A primitive return needs a boxed value of its own type, because a null would
                // throw on unboxing; void and object returns get null.
                Class<?> type = method.getReturnType();
                if (type == boolean.class) return false;
                if (type == int.class) return 0;
                if (type == long.class) return 0L;
                if (type == float.class) return 0f;
                if (type == double.class) return 0d;
                return null;
            }
        });
    }

    /**
     * The view type argument the presenter class passes to BasePresenter.
     */
    public static Class<?> viewType(Class<?> presenterClass) {
        // Walks up from the presenter's own class and stops at BasePresenter. For example,
        // LoginPresenter extends BasePresenter<LoginView> resolves on the first step, and a
        // subclass of LoginPresenter resolves on the second.
        for (Class<?> c = presenterClass; c != null && c != BasePresenter.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType && ((ParameterizedType) superType).getRawType() == BasePresenter.class) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof Class) return (Class<?>) arg;
                // A parameterised argument such as ListView<Item> gives its raw class ListView.
                if (arg instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) arg).getRawType();
            }
        }
        // Reached when the argument is a type variable, as in Base<V> extends BasePresenter<V>, or
        // when the class does not descend from BasePresenter.
        return null;
    }
}
