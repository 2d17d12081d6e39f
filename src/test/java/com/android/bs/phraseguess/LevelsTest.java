/*
 * Robolectric tests of moving between the major grid, the minor lists and a level, each starting
 * from a fresh database. The helpers start, tapIcon and startLittlePass are shared with GuessTest
 * and LaunchTest. The tests check that open icons start the next screen and finish the current
 * one, that closed icons start nothing, that levels above 30 send the player to the store until
 * LimitUtils.openLimit is called, and that a second start keeps the stored limit flag.
 */
package com.android.bs.phraseguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.android.bs.phraseguess.db.LevelDBO;
import com.android.bs.phraseguess.utils.AES;
import com.android.bs.phraseguess.utils.LimitUtils;
import com.android.bs.phraseguess.utils.SharedXMLUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The major grid, the minor lists and entering a level, from a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup runs the creation steps through resume, so views and adapters exist before the
		// test touches them.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps the icon at position and returns the activity that the tap started. */
	static Intent tapIcon(Activity activity, int position) {
		GridView grid = activity.findViewById(R.id.gdvPlayPass);
		// The tap goes to the icon inside a freshly built item view, so it needs no laid-out grid.
		grid.getAdapter().getView(position, null, grid)
				.findViewById(R.id.imvAdapterHightLevels).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	static ActPhraseLittlePass startLittlePass(int levels) {
		Activity grid = start(ActPhrasePass.class, null);
		// Grid positions start at 0, so major level n sits at position n - 1.
		return start(ActPhraseLittlePass.class, tapIcon(grid, levels - 1));
	}

	@Test
	public void tappingMajorLevelOpensItsMinorList() {
		ActPhrasePass grid = start(ActPhrasePass.class, null);
		Intent little = tapIcon(grid, 0);

		assertEquals(ActPhraseLittlePass.class.getName(), little.getComponent().getClassName());
		assertTrue(grid.isFinishing());
		GridView list = start(ActPhraseLittlePass.class, little)
				.findViewById(R.id.gdvPlayPass);
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void minorListBackReturnsToGrid() {
		ActPhraseLittlePass little = startLittlePass(1);
		little.findViewById(R.id.btnBack).performClick();

		assertEquals(ActPhrasePass.class.getName(),
				shadowOf(little).getNextStartedActivity().getComponent().getClassName());
		assertTrue(little.isFinishing());
	}

	@Test
	public void tappingOpenMinorLevelStartsGuess() {
		ActPhraseLittlePass little = startLittlePass(1);
		ActPhraseGuess guess = start(ActPhraseGuess.class, tapIcon(little, 0));

		assertTrue(little.isFinishing());
		assertEquals("1-1", ((TextView) guess.findViewById(R.id.txtPhraseLevels))
				.getText().toString());
	}

	@Test
	public void lockedLevelsDoNotOpen() {
		// Position 1 is major level 2, which is closed on a fresh install.
		assertNull(tapIcon(start(ActPhrasePass.class, null), 1));

		ActPhraseLittlePass little = startLittlePass(1);
		// Minor level 1-2 is closed too; the list must neither start anything nor finish.
		assertNull(tapIcon(little, 1));
		assertFalse(little.isFinishing());
	}

	@Test
	public void levelAboveThirtyNeedsStoreUntilOpened() {
		// Level 31 as the player finds it after solving level 30.
		LevelDBO levels = new LevelDBO(RuntimeEnvironment.getApplication());
		// Opens 31-1 directly, without playing through the first 30 levels.
		levels.update(levels.select(31, 1).get_id(), 0);
		ActPhraseLittlePass little = startLittlePass(31);
		Intent store = tapIcon(little, 0);

		assertTrue(ShadowToast.showedToast("敬爱的用户,您需要开通所有关卡."));
		// Before openLimit, an open level above 30 shows the toast and starts the store instead of
		// the level.
		assertEquals(ActPhraseStorePass.class.getName(), store.getComponent().getClassName());

		// Once openLimit is called, the same tap starts the level.
		LimitUtils.openLimit(little);
		assertEquals(ActPhraseGuess.class.getName(),
				tapIcon(little, 0).getComponent().getClassName());
	}

	@Test
	public void secondStartKeepsStoredFlag() throws Exception {
		ActPhrasePass grid = start(ActPhrasePass.class, null);
		// A fresh start stores the encrypted "no" flag.
		assertEquals("no", AES.decrypt("s", SharedXMLUtil.SharedPreGet(grid, SharedXMLUtil.OPEN_PASS)));
		LimitUtils.openLimit(grid);

		// The second start finds a stored flag and must not replace what openLimit wrote, so level
		// 31 keeps the state it had after openLimit.
		start(ActPhrasePass.class, null);
		assertTrue(LimitUtils.isLimit(grid, 31));
	}
}
