/*
 * Finds the sun.misc.Unsafe instance by reading each declared field of Unsafe statically and
 * returning the first that holds an Unsafe, or null if none do; run() exposes this as a
 * PrivilegedExceptionAction.
 */
package proto;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLocator implements PrivilegedExceptionAction {

    @Override
    public final Object run() throws Exception {
        return getUnsafe();
    }

    public static final Unsafe getUnsafe() throws Exception {
        for (Field f : Unsafe.class.getDeclaredFields()) {
            f.setAccessible(true);
            Object o = f.get(null);
            if (Unsafe.class.isInstance(o)) {
                return Unsafe.class.cast(o);
            }
        }
        return null;
    }
}
