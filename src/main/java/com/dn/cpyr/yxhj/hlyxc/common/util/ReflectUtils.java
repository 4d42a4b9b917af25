package com.dn.cpyr.yxhj.hlyxc.common.util;

import java.lang.reflect.Field;

public class ReflectUtils {

    /**
     * The class with this name, or null when the name is empty or no such class exists.
     */
    public static Class getCls(String className) {
        if (StringUtil.isStringEmpty(className)) {
            return null;
        }
        try {
            return Class.forName(className);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Value of a static field (private ones included) of the named class loaded through
     * classLoader, or null when the class or field is missing.
     */
    public static Object getStaticFieldValue(String className, ClassLoader classLoader, String fieldName) {
        try {
            Class<?> cls = Class.forName(className, true, classLoader);
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
