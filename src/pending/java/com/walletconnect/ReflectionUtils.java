/*
 * Reflection helpers that find a class by name, find a public method by name and parameter types,
 * and invoke a method, each returning null instead of throwing. Every call first asks
 * ExceptionGuard whether this class is flagged as crashing and returns null at once if so.
 * Expected lookup and invocation exceptions are swallowed into null; any other Throwable goes to
 * ExceptionGuard.handleThrowable before null is returned.
 */
package com.walletconnect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectionUtils {
    static {
        new ReflectionUtils();
    }

    public static final Class<?> findClass(String classString) {
        Class<?> clazz = null;
        if (ExceptionGuard.isCrashing(ReflectionUtils.class)) {
            return null;
        }

        try {
            try {
                // An unknown name throws ClassNotFoundException, which is swallowed here, so the
                // result is null without reaching ExceptionGuard.
                clazz = Class.forName(classString);

            } catch (ClassNotFoundException e) {
            }
            return clazz;

        } catch (Throwable th) {
            ExceptionGuard.handleThrowable(ReflectionUtils.class, th);
            return null;
        }
    }

    public static final Method findMethod(Class<?> clazz, String methodName, Class<?>... params) {
        Method method = null;
        if (ExceptionGuard.isCrashing(ReflectionUtils.class)) {
            return null;
        }

        try {
            Intrinsics.f(clazz, "clazz");

            try {
                // getMethod only sees public methods, including inherited ones; if none matches,
                // null is returned.
                method = clazz.getMethod(methodName, (Class<?>[]) Arrays.copyOf(params, params.length));

            } catch (NoSuchMethodException e) {
            }
            return method;

        } catch (Throwable th) {
            ExceptionGuard.handleThrowable(ReflectionUtils.class, th);
            return null;
        }
    }

    public static final Object invokeMethod(Class<?> clazz, Object obj, Method method, Object... params) {
        if (ExceptionGuard.isCrashing(ReflectionUtils.class)) {
            return null;
        }

        try {
            Intrinsics.f(clazz, "clazz");
            Intrinsics.f(method, "method");

            if (obj != null) {
                // The cast throws ClassCastException for an object of the wrong type, which
                // reaches the outer catch and ExceptionGuard; a null receiver passes through
                // unchanged for static methods.
                obj = clazz.cast(obj);
            }

            try {
                // An access failure or an exception thrown inside the target method yields null,
                // the same result as a method that returns null or void.
                Object invoke = method.invoke(obj, Arrays.copyOf(params, params.length));

                return invoke;
            } catch (IllegalAccessException | InvocationTargetException e) {
            }
            return null;
        } catch (Throwable th) {
            ExceptionGuard.handleThrowable(ReflectionUtils.class, th);
            return null;
        }
    }
}
