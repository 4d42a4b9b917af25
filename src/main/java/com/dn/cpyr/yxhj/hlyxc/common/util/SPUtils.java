/*
 * Stores and reads values in the private "cache" SharedPreferences file and keeps every value as a
 * string. Each public method first calls init, which refreshes the shared static sp, so sp can
 * only be used after some call that passes a Context. Writes go through EditorApplyCompat, which
 * uses apply when it can and commit otherwise. get turns the stored string back into the type of
 * the default it is given.
 */
package com.dn.cpyr.yxhj.hlyxc.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * 类说明：SharedPreferences工具类
 */


public class SPUtils {
	/**
	 * 文件名称
	 */
	public static final String FILE_NAME = "cache";

	public static SharedPreferences sp = null;

	/**
	 * 初始化SharedPreferences
	 */
	public static SharedPreferences init(Context context) {
		sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		return sp;
	}

	/**
	 * 保存任意类型数据
	 */
	public static <E> void put(Context context, @NonNull String key, @NonNull E obj) {
		init(context);
		SharedPreferences.Editor editor = sp.edit();
		// Strings and boxed primitives are saved as their text, e.g. 5 becomes "5"; any other
		// object is saved as Gson JSON.
		if ((obj instanceof String) || (obj instanceof Integer) || (obj instanceof Boolean)
				|| (obj instanceof Float) || (obj instanceof Long) || (obj instanceof Double)) {
			editor.putString(key, String.valueOf(obj));
		} else {
			String jsonObj = new Gson().toJson(obj);
			editor.putString(key, jsonObj);
		}
		EditorApplyCompat.apply(editor);
	}

	/**
	 * 移除SharedPreferences中的数据
	 */
	public static void remove(Context context, String key) {
		init(context);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);
		EditorApplyCompat.apply(editor);
	}

	/**
	 * 清空所有的sp
	 */
	public static void clear(Context context) {
		init(context);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		EditorApplyCompat.apply(editor);
	}

	/**
	 * 获取任意类型的数据[需要传入一个默认值]
	 */
	public static <E> E get(Context context, @NonNull String key, @NonNull E t) {
		init(context);
		// A missing key falls back to the default's text, so get(ctx, "n", 0) reads "0" and
		// returns Integer 0, while a stored "5" returns 5.
		String warpper = sp.getString(key, String.valueOf(t));
		if (t instanceof String) {
			return (E) warpper;
		} else if (t instanceof Integer) {
			return (E) Integer.valueOf(warpper);
		} else if (t instanceof Boolean) {
			return (E) Boolean.valueOf(warpper);
		} else if (t instanceof Float) {
			return (E) Float.valueOf(warpper);
		} else if (t instanceof Long) {
			return (E) Long.valueOf(warpper);
		} else if (t instanceof Double) {
			return (E) Double.valueOf(warpper);
		} else {
			return (E) new Gson().fromJson(warpper, t.getClass());
		}
	}

	/**
	 * 判断key在sp中是否存在
	 */
	public static boolean contains(Context context, String key) {
		init(context);
		return sp.contains(key);
	}

	/**
	 * 返回所有的键值对
	 */
	public static Map<String, ?> getAll(Context context) {
		init(context);
		return sp.getAll();
	}

	/**
	 * 兼容低版本的editor提交
	 */
	public static class EditorApplyCompat {
		/**
		 * Looked up once when the nested class loads; null means apply was not found.
		 */
		public static final Method applyMethod = findApplyMethod();

		/**
		 * 反射查找apply的方法
		 */
		public static Method findApplyMethod() {
			try {
				Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
				return cls.getMethod("apply");
			} catch (NoSuchMethodException e) {
			}
			return null;
		}

		/**
		 * 如果找到则使用apply执行，否则使用commit
		 */
		public static void apply(SharedPreferences.Editor editor) {
			try {
				if (applyMethod != null) {
					applyMethod.invoke(editor);
					return;
				}
			} catch (Exception e) {
			}
			// Reached when apply is unavailable or its reflective call throws, so the edit is
			// still written, synchronously.
			editor.commit();
		}
	}

	public static void saveObject(Context context, String key, Object obj) {
		SPUtils.put(context, key, obj);
	}

	/**
	 * 读取对象
	 */
	public static <T> T readObject(Context context, String key, Class<T> clazz) {
		try {
			// The default is built with clazz's no-argument constructor; if that or the parsing
			// fails, the error is printed and null is returned.
			return SPUtils.get(context, key, clazz.newInstance());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
