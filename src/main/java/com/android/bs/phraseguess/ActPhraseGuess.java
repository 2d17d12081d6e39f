/*
 * Shows one level, loaded from LevelDBO by the major and minor numbers in the intent, with its
 * label and a picture found by drawable name, then checks the typed answer on submit. A match,
 * ignoring case and surrounding spaces, shows the right image, opens the following level in the
 * database, starts the minor list of the same major level and finishes this screen. A miss only
 * shows the error image. Back goes to the same minor list without opening anything.
 */
package com.android.bs.phraseguess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bs.phraseguess.db.LevelDBO;
import com.android.bs.phraseguess.vo.LevelItems;

/**
 * One level: its picture and an answer field for the phrase's initial letters. A right answer
 * opens the next level and returns to this major level's minor list.
 */
public class ActPhraseGuess extends Activity implements View.OnClickListener {

	/**
	 * Extra keys shared by onCreate and getIntent; a missing extra reads as 1, so a bare intent
	 * loads level 1-1.
	 */
	private static final String EXTRA_LEVELS = "levels";
	private static final String EXTRA_LITTLE_LEVELS = "little_levels";

	private TextView mTxtPhraseLevels;
	private ImageView mImvPlayPicture, mImvPlayReplySate;
	private EditText mTxtPlayInput;
	private Button mBtnPlaySubmit;

	private LevelDBO mLevelDBO;
	private LevelItems mLevelItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_phrase_guess);

		mLevelDBO = new LevelDBO(this);
		// Loaded once here; onClick and openNextLevel keep using these items, so the level and its
		// answer stay fixed for this screen.
		mLevelItems = mLevelDBO.select(getIntent().getIntExtra(EXTRA_LEVELS, 1),
				getIntent().getIntExtra(EXTRA_LITTLE_LEVELS, 1));

		initView();
	}

	private void initView() {
		mTxtPhraseLevels = findViewById(R.id.txtPhraseLevels);
		mTxtPhraseLevels.setText(mLevelItems.getLevelShowData());

		mImvPlayPicture = findViewById(R.id.imvPlayPicture);
		// The picture is found by the level's name among drawables, so a renamed image must keep
		// the name stored with the level; the tests show level 1-1 resolving to question1.
		mImvPlayPicture.setImageResource(getResources().getIdentifier(
				mLevelItems.getPicName(), "drawable", getPackageName()));

		mTxtPlayInput = findViewById(R.id.txtPlayInput);
		mImvPlayReplySate = findViewById(R.id.imvPlayReplySate);
		mBtnPlaySubmit = findViewById(R.id.btnPlaySubmit);
		mBtnPlaySubmit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Spaces around the input are trimmed and case is ignored, so " YXYY " is accepted for
		// level 1-1. A wrong answer changes neither the database nor the screen stack.
		String answer = mTxtPlayInput.getText().toString().trim();
		if (answer.equalsIgnoreCase(mLevelItems.getShortWord())) {
			mImvPlayReplySate.setImageResource(R.drawable.right);
			// The next level is opened before the minor list starts, so that list reads the new
			// lock state when it builds its grid.
			openNextLevel();
			backToLittlePass();
		} else {
			mImvPlayReplySate.setImageResource(R.drawable.error);
		}
	}

	/**
	 * Opens the next minor level, else the first minor level of the next major level.
	 */
	private void openNextLevel() {
		// Example: after 1-3 there is no 1-4, so select returns null and the lookup falls back to
		// 2-1.
		LevelItems next = mLevelDBO.select(mLevelItems.getLevels(),
				mLevelItems.getLittleLevels() + 1);
		if (next == null) {
			next = mLevelDBO.select(mLevelItems.getLevels() + 1, 1);
		}
		// With neither a next minor nor a next major level, nothing is updated and the player
		// simply returns to the list.
		if (next != null) {
			// Writing 0 opens the level; the tests read isClose 0 as open and 1 as closed.
			mLevelDBO.update(next.get_id(), 0);
		}
	}

	private void backToLittlePass() {
		startActivity(ActPhraseLittlePass.getIntent(this, mLevelItems.getLevels()));
		// Finishing keeps the solved level off the back stack, so back from the list never returns
		// here.
		finish();
	}

	@Override
	public void onBackPressed() {
		// The minor list finished itself when this level was tapped, so back must start a new list
		// rather than fall through to it.
		backToLittlePass();
	}

	public static Intent getIntent(Context context, int levels, int littleLevels) {
		Intent intent = new Intent(context, ActPhraseGuess.class);
		intent.putExtra(EXTRA_LEVELS, levels);
		intent.putExtra(EXTRA_LITTLE_LEVELS, littleLevels);
		return intent;
	}
}
