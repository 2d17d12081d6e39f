/*
 * Robolectric tests for answering a level. startGuess builds ActPhraseGuess from its own
 * getIntent. answer types the text, taps submit, checks which reply drawable is shown and returns
 * the activity the tap started, or null. The tests check that a right answer opens the next minor
 * level and returns to the list, that wrong or empty input changes nothing until back, and that
 * solving the last minor level opens the next major level.
 */
package com.android.bs.phraseguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.bs.phraseguess.db.LevelDBO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuessTest {

	private static ActPhraseGuess startGuess(int levels, int little) {
		return LevelsTest.start(ActPhraseGuess.class, ActPhraseGuess.getIntent(
				RuntimeEnvironment.getApplication(), levels, little));
	}

	private static Intent answer(ActPhraseGuess guess, String text, int replyDrawable) {
		((EditText) guess.findViewById(R.id.txtPlayInput)).setText(text);
		guess.findViewById(R.id.btnPlaySubmit).performClick();
		ImageView reply = guess.findViewById(R.id.imvPlayReplySate);
		// Compares the resource id the reply drawable was created from, not its pixels.
		assertEquals(replyDrawable, shadowOf(reply.getDrawable()).getCreatedFromResId());
		// Returns null when the tap started nothing; each call consumes the intent it returns.
		return shadowOf(guess).getNextStartedActivity();
	}

	@Test
	public void rightAnswerOpensNextMinorLevel() {
		ActPhraseGuess guess = startGuess(1, 1);
		ImageView picture = guess.findViewById(R.id.imvPlayPicture);
		assertEquals(R.drawable.question1, shadowOf(picture.getDrawable()).getCreatedFromResId());

		// Padding and capitals check that ActPhraseGuess trims the input and ignores case.
		Intent list = answer(guess, " YXYY ", R.drawable.right);

		assertTrue(guess.isFinishing());
		// 0 shows that level 1-2 was opened in the database.
		assertEquals(0, new LevelDBO(guess).select(1, 2).getIsClose());
		GridView little = LevelsTest.start(ActPhraseLittlePass.class, list)
				.findViewById(R.id.gdvPlayPass);
		// Major level 1 has three minor levels.
		assertEquals(3, little.getAdapter().getCount());
	}

	@Test
	public void wrongOrEmptyAnswerStaysUntilBack() {
		ActPhraseGuess guess = startGuess(1, 1);

		assertNull(answer(guess, "yxy", R.drawable.error));
		assertNull(answer(guess, "", R.drawable.error));
		assertFalse(guess.isFinishing());
		// Both misses leave 1-2 closed at 1.
		assertEquals(1, new LevelDBO(guess).select(1, 2).getIsClose());

		guess.onBackPressed();
		assertEquals(ActPhraseLittlePass.class.getName(),
				shadowOf(guess).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guess.isFinishing());
	}

	@Test
	public void lastMinorLevelOpensNextMajorLevel() {
		ActPhraseGuess guess = startGuess(1, 3);
		// Level 1-3 is the last minor level of major 1, so solving it opens 2-1.
		answer(guess, "szdt", R.drawable.right);

		ActPhrasePass grid = LevelsTest.start(ActPhrasePass.class, null);
		// Position 1 is major level 2; it now shows the open icon and its number.
		LaunchTest.assertLevelIcon((GridView) grid.findViewById(R.id.gdvPlayPass), 1,
				R.drawable.play_high_level_open, "2");
	}
}
