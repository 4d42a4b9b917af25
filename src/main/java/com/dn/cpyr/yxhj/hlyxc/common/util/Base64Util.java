/*
 * Converts between bytes and standard Base64 text, with '=' padding. encode packs every three
 * input bytes into four six-bit alphabet indices. decode rebuilds the bytes using the reverse
 * table that the static block fills once. The String helpers use UTF-8, and failures are printed
 * and returned as an empty string or null instead of being thrown.
 */
package com.dn.cpyr.yxhj.hlyxc.common.util;

import java.nio.charset.StandardCharsets;

public class Base64Util {
	public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();
	/**
	 * Maps an ASCII code back to its six-bit value; characters outside the alphabet, including
	 * '=', keep the default 0.
	 */
	public static int[] toInt = new int[128];

	static {
		for (int i = 0; i < ALPHABET.length; i++) {
			toInt[ALPHABET[i]] = i;
		}
	}

	public static String encode(byte[] buf) {
		try {
			int size = buf.length;
			// Each started group of three bytes gives four chars, e.g. 4 bytes give ((4+2)/3)*4 =
			// 8 chars.
			char[] ar = new char[((size + 2) / 3) * 4];
			int a = 0;
			int i = 0;
			while (i < size) {
				byte b0 = buf[i++];
				byte b1 = (i < size) ? buf[i++] : 0;
				byte b2 = (i < size) ? buf[i++] : 0;

				int mask = 0x3F;
				ar[a++] = ALPHABET[(b0 >> 2) & mask];
				ar[a++] = ALPHABET[((b0 << 4) | ((b1 & 0xFF) >> 4)) & mask];
				ar[a++] = ALPHABET[((b1 << 2) | ((b2 & 0xFF) >> 6)) & mask];
				ar[a++] = ALPHABET[b2 & mask];
			}

			// one trailing byte gets two pad chars, two trailing bytes get one
			switch (size % 3) {
				// Falls through into case 2, so a single leftover byte overwrites the last two
				// chars with '='.
				case 1:
					ar[--a] = '=';
				case 2:
					ar[--a] = '=';
			}
			return new String(ar);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	public static String encode(String input) {
		if (input == null) {
			return "";
		}
		return encode(input.getBytes(StandardCharsets.UTF_8));

	}

	/**
	 *
	 * @param b64 base64
	 * @return 数据
	 * @note 	长度不做校验 调用者要保证输入的base64正确
	 */
	public static byte[] decode(String b64) {
		try {
			boolean end = b64.endsWith("==");
			int skip = end ? 2 : b64.endsWith("=") ? 1 : 0;

			// Three bytes per four chars, minus padding: "TWE=" gives 4*3/4-1 = 2 bytes, and the
			// loop stops once the buffer is full, so pad chars are never looked up.
			byte[] buf = new byte[b64.length() * 3 / 4 - skip];
			int i = 0;
			int j = 0;
			while (i < b64.length()) {
				int n = toInt[b64.charAt(i++)] << 18;
				n |= toInt[b64.charAt(i++)] << 12;
				buf[j++] = (byte) ((n >> 16) & 0xFF);
				if (j >= buf.length)
					break;
				n |= toInt[b64.charAt(i++)] << 6;
				buf[j++] = (byte) ((n >> 8) & 0xFF);
				if (j >= buf.length)
					break;
				n |= toInt[b64.charAt(i++)];
				buf[j++] = (byte) (n & 0xFF);
			}
			return buf;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


    public static String decodeToString(String paraStr){
		if (!StringUtil.isStringEmpty(paraStr)){
			byte[] data = decode(paraStr);
			if (data != null) {
				return new String(data, StandardCharsets.UTF_8);
			}
		}
		return "";
	}

	public  static void main(String[] args) {
		String t = "{\"memparas\":[{\"type\":\"\",\"value\":\"\",\"intype\":\"client\"}]}";
		t = encode(t.getBytes());
		System.out.println("encode:"+t);
		System.out.println(new String(decode(t)));
	}
}
