/*
 * Reads a generic type argument from a class's superclass declaration.
 */
package com.solvania.cxl.util;

import java.lang.reflect.ParameterizedType;

public class ReflectUtil {

    /**
     * The class given as type argument index of clazz's generic superclass, e.g. index 1 of
     * {@code extends BasePostLoader<UnlockOutBody, UnlockInBody>} is UnlockInBody.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getClassGenricType(Class<?> clazz, int index) {
        // The cast throws ClassCastException when the superclass has no type arguments; an index
        // past the arguments throws ArrayIndexOutOfBoundsException.
        ParameterizedType type = (ParameterizedType) clazz.getGenericSuperclass();
        return (Class<T>) type.getActualTypeArguments()[index];
    }
}
