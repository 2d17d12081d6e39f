/*
 * Reads and writes one flag kept in preferences under OPEN_PASS, encrypted with AES using the
 * fixed argument "s". Both checks decrypt that value and compare it with "no".
 */
package com.android.bs.phraseguess.utils;

import android.content.Context;
import android.util.Log;

public class LimitUtils {

	public static boolean isLimit(Context context, int levels) {
		// The empty default means that if decrypting throws, the check still returns true.
		String limit = "";
		try {
			limit = AES.decrypt("s",
					SharedXMLUtil.SharedPreGet(context, SharedXMLUtil.OPEN_PASS));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.e("bs", "limit : " + limit + " levels : " + levels);
		// Returns false only when the flag is exactly "no" and levels is above 30; for example
		// "no" with 31 gives false, and "no" with 30 gives true.
		return !(limit.equals("no") && levels > 30);

	}

	public static boolean isLimit(Context context) {
		String limit = "";
		try {
			limit = AES.decrypt("s",
					SharedXMLUtil.SharedPreGet(context, SharedXMLUtil.OPEN_PASS));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return !limit.equals("no");
	}

	/**
	 * Stores encrypted "yes"; since only "no" yields false, both checks then return true.
	 */
	public static void openLimit(Context context) {
		try {
			SharedXMLUtil.SharedPreSet(context, SharedXMLUtil.OPEN_PASS,
					AES.encrypt("s", "yes"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
