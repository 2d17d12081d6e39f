/*
 * Checks LevelDBO's queries, its update and insert, and its SQL script reader on the shipped data.
 */
package com.android.bs.phraseguess.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.bs.phraseguess.vo.AdapterItem;
import com.android.bs.phraseguess.vo.LevelItems;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs on the shipped assets/sql.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelDBOTest {

	private final LevelDBO mLevelDBO = new LevelDBO(RuntimeEnvironment.getApplication());

	@Test
	public void majorLevelPagesHoldFirstMinorLevels() {
		ArrayList<AdapterItem> page = mLevelDBO.getLevelIsClose(0);
		// Page 0 holds major levels 1 to 9, each as its first minor level, with level 1 open and
		// level 2 closed.
		assertEquals(9, page.size());
		assertEquals(1, page.get(0).getLevels());
		assertEquals(0, page.get(0).getIsClose());
		assertEquals(2, page.get(1).getLevels());
		assertEquals(1, page.get(1).getIsClose());
		assertEquals(9, page.get(8).getLevels());

		// Page 3 holds the last four, 28 to 31, and page 4 is empty, which ends the paging loop in
		// ActPhrasePass.
		page = mLevelDBO.getLevelIsClose(3);
		assertEquals(4, page.size());
		assertEquals(28, page.get(0).getLevels());
		assertEquals(31, page.get(3).getLevels());
		assertTrue(mLevelDBO.getLevelIsClose(4).isEmpty());
	}

	@Test
	public void minorLevelsOfOneMajorLevel() {
		ArrayList<AdapterItem> little = mLevelDBO.getLittleLevelsIsClose(1);
		assertEquals(3, little.size());
		assertEquals(0, little.get(0).getIsClose());
		assertEquals(1, little.get(1).getIsClose());
		assertEquals(3, little.get(2).getLittleLevels());
		// The no-argument select returns 33 rows for the shipped data.
		assertEquals(33, mLevelDBO.select().size());
	}

	@Test
	public void selectUpdateAndInsert() {
		LevelItems item = mLevelDBO.select(1, 2);
		assertEquals("hstz", item.getShortWord());
		assertEquals(1, item.getIsClose());
		// A minor level past the last one yields null.
		assertNull(mLevelDBO.select(1, 4));

		// update returns the number of rows changed: 1 for a known id, 0 for an unknown one.
		assertEquals(1, mLevelDBO.update(item.get_id(), 0));
		assertEquals(0, mLevelDBO.select(1, 2).getIsClose());
		assertEquals(0, mLevelDBO.update(999, 0));

		// Moving the loaded item to 32-1 and inserting it adds a new row, whose returned id select
		// then finds.
		item.setLevels(32);
		item.setLittleLevels(1);
		long id = mLevelDBO.insert(item);
		assertEquals(id, mLevelDBO.select(32, 1).get_id());
	}

	@Test
	public void readstrSkipsCommentLines() throws Exception {
		// A line starting with a slash is skipped, the next statement is returned, and end of
		// input gives null.
		BufferedReader br = new BufferedReader(new StringReader("/ note\nINSERT 1;\n"));
		assertEquals("INSERT 1;", mLevelDBO.readstr(br));
		assertNull(mLevelDBO.readstr(br));
	}
}
