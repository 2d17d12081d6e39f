/*
 * Stores and reads string and boolean values in one app-private preferences file, whose name is in
 * SHAREDPREF; each static call reopens that file from the given Context, so the calls share
 * nothing but the stored values.
 */
package com.android.bs.phraseguess.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedXMLUtil {

	public static final String LITTLE_PAGE = "little_page";
	public static final String OPEN_PASS = "open_pass";
	public static final String LEVELS_XML = "pref_levels";

	private static final String SHAREDPREF = "phraseguess";

	public static void SharedPreSet(Context context, String key, String value) {
		SharedPreferences sp = context.getSharedPreferences(SHAREDPREF,
				Context.MODE_PRIVATE);
		// commit() writes the change synchronously on the calling thread before returning.
		sp.edit().putString(key, value).commit();
	}

	public static String SharedPreGet(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(SHAREDPREF,
				Context.MODE_PRIVATE);
		// A key that was never set reads as an empty string.
		return sp.getString(key, "");
	}

	public static void SharedPreSet(Context context, String key, boolean value) {
		SharedPreferences sp = context.getSharedPreferences(SHAREDPREF,
				Context.MODE_PRIVATE);
		sp.edit().putBoolean(key, value).commit();
	}

	public static boolean SharedPreGetBool(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(SHAREDPREF,
				Context.MODE_PRIVATE);
		// Defaults to true, so a flag that was never written counts as set.
		return sp.getBoolean(key, true);
	}

}
