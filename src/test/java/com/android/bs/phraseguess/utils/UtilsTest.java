/*
 * Checks the limit rules driven by the encrypted OPEN_PASS flag, the level label on LevelItems,
 * and the preference and blank-string helpers.
 */
package com.android.bs.phraseguess.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.bs.phraseguess.vo.LevelItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	private final Context mContext = RuntimeEnvironment.getApplication();

	@Test
	public void limitFollowsEncryptedFlag() throws Exception {
		// An empty or unreadable flag limits nothing.
		assertTrue(LimitUtils.isLimit(mContext, 31));
		// A value that cannot be decrypted still allows level 31.
		SharedXMLUtil.SharedPreSet(mContext, SharedXMLUtil.OPEN_PASS, "garbage");
		assertTrue(LimitUtils.isLimit(mContext, 31));

		SharedXMLUtil.SharedPreSet(mContext, SharedXMLUtil.OPEN_PASS, AES.encrypt("s", "no"));
		// With the stored "no", level 30 is allowed and 31 is not, and the one-argument form
		// reports false.
		assertTrue(LimitUtils.isLimit(mContext, 30));
		assertFalse(LimitUtils.isLimit(mContext, 31));
		assertFalse(LimitUtils.isLimit(mContext));

		// openLimit rewrites the flag so that levels above 30 are allowed.
		LimitUtils.openLimit(mContext);
		assertTrue(LimitUtils.isLimit(mContext, 31));
		assertTrue(LimitUtils.isLimit(mContext));
	}

	@Test
	public void levelsDataRoundTrip() {
		LevelItems item = new LevelItems();
		item.setLevelsData("3-12");
		assertEquals("3-12", item.getLevelShowData());
		// A blank input leaves the previous label in place.
		item.setLevelsData(" ");
		assertEquals("3-12", item.getLevelShowData());
	}

	@Test
	public void preferencesAndBlankStrings() {
		// An unset string preference reads as an empty string.
		assertEquals("", SharedXMLUtil.SharedPreGet(mContext, SharedXMLUtil.LEVELS_XML));
		SharedXMLUtil.SharedPreSet(mContext, SharedXMLUtil.LEVELS_XML, "2-1");
		assertEquals("2-1", SharedXMLUtil.SharedPreGet(mContext, SharedXMLUtil.LEVELS_XML));

		// An unset LITTLE_PAGE preference reads as true.
		assertTrue(SharedXMLUtil.SharedPreGetBool(mContext, SharedXMLUtil.LITTLE_PAGE));
		SharedXMLUtil.SharedPreSet(mContext, SharedXMLUtil.LITTLE_PAGE, false);
		assertFalse(SharedXMLUtil.SharedPreGetBool(mContext, SharedXMLUtil.LITTLE_PAGE));

		assertTrue(StringUtils.isNull(null));
		// Whitespace alone counts as null; text with padding does not.
		assertTrue(StringUtils.isNull(" \t"));
		assertFalse(StringUtils.isNull(" a "));
	}
}
