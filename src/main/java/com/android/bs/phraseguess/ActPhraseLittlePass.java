/*
 * Lists the minor levels of one major level, whose number comes from the intent and defaults to 1,
 * in a grid fed by LittleLevelsAdapter with LevelDBO data. The back button starts a new
 * major-level grid and finishes this screen, because the grid finished itself when its icon was
 * tapped.
 */
package com.android.bs.phraseguess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.android.bs.phraseguess.adapter.LittleLevelsAdapter;
import com.android.bs.phraseguess.db.LevelDBO;

/**
 * The minor levels of one major level. Its back button returns to the major-level grid.
 */
public class ActPhraseLittlePass extends Activity {

	private static final String EXTRA_LEVELS = "levels";

	private Button mBtnBack;
	private GridView mGdvPlayPass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_phrase_little_pass);

		initView();
	}

	private void initView() {
		int levels = getIntent().getIntExtra(EXTRA_LEVELS, 1);
		mGdvPlayPass = findViewById(R.id.gdvPlayPass);
		// The lock state is read once, when the screen is created; after a solved level,
		// ActPhraseGuess starts a new instance, which reads the updated rows.
		mGdvPlayPass.setAdapter(new LittleLevelsAdapter(this,
				new LevelDBO(this).getLittleLevelsIsClose(levels)));

		mBtnBack = findViewById(R.id.btnBack);
		mBtnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(ActPhrasePass.getIntent(ActPhraseLittlePass.this));
				// Finishing keeps only one list on the back stack while the player moves between
				// the two grids.
				finish();
			}
		});
	}

	public static Intent getIntent(Context context, int levels) {
		Intent intent = new Intent(context, ActPhraseLittlePass.class);
		intent.putExtra(EXTRA_LEVELS, levels);
		return intent;
	}
}
