package com.dn.cpyr.yxhj.hlyxc.common.base;

import com.dn.cpyr.yxhj.hlyxc.common.util.GsonUtil;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/**
 * 所有数据类的父类
 */
public class BaseData implements Serializable {

    public String toJsonStr() {
        return GsonUtil.toJsonStringWithGson(this);
    }

    /**
     * True when every named field holds a value: a String that is not empty, a collection or map
     * that is not empty, anything else not null. A name no class in the hierarchy declares counts
     * as empty.
     */
    public boolean isReady(String... fieldNames) {
        for (String name : fieldNames) {
            Object value = getFieldValue(name);
            if (value == null) {
                return false;
            }
            if (value instanceof String && StringUtil.isStringEmpty((String) value)) {
                return false;
            }
            if (value instanceof Collection && ((Collection) value).isEmpty()) {
                return false;
            }
            if (value instanceof Map && ((Map) value).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private Object getFieldValue(String name) {
        for (Class<?> cls = getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(this);
            } catch (NoSuchFieldException e) {
                // 继续在父类中查找
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
