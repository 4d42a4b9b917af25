/*
 * Declares an empty public class with no fields or methods.
 */
package com.dn.cpyr.yxhj.hlyxc.common.util;

public class ShortcutUtils {
}
