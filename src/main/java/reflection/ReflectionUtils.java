/*
 * Two static helpers meant to be chained: getMethod finds a method and invoke calls it. Each turns
 * a missing target or method into null instead of an exception, so getMethod's result can go
 * straight into invoke.
 */
package reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Looks up and calls public methods of an object whose class is only known at run time.
 */
public abstract class ReflectionUtils {

    /**
     * Returns the public method of the target's class with the given name and parameter types, or
     * null when the target is null or has no such method.
     */
    public static Method getMethod(Object target, String name, Class<?>... params) {
        if (target == null) {
            return null;
        }
        try {
            // Class.getMethod also finds public methods inherited from superclasses and
            // interfaces, but no non-public ones.
            return target.getClass().getMethod(name, params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * Calls the method on the target and returns its result. A null target or method, or a call
     * that fails or throws, gives null.
     */
    public static Object invoke(Object target, Method method, Object... args) {
        if (target == null || method == null) {
            return null;
        }
        try {
            // A void method, or one that returns null, also gives null, so null alone does not
            // show that the call failed.
            return method.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }
}
