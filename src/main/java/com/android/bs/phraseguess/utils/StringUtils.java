/*
 * Decides whether a string is null, empty or only whitespace.
 */
package com.android.bs.phraseguess.utils;

public class StringUtils {

	public static boolean isNull(String obj) {
		if (obj == null || obj.length() == 0 || obj.trim().equals("")
				|| obj.trim() == "") {
			return true;
		} else
			return false;
	}

}
