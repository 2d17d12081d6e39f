/*
 * Launch screen: on create it stores an encrypted limit flag if none is stored yet, then reads all
 * major levels from LevelDBO page by page into one list for a HightLevelsAdapter grid. The minor
 * list's back button returns here through getIntent.
 */
package com.android.bs.phraseguess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.android.bs.phraseguess.adapter.HightLevelsAdapter;
import com.android.bs.phraseguess.db.LevelDBO;
import com.android.bs.phraseguess.utils.AES;
import com.android.bs.phraseguess.utils.SharedXMLUtil;
import com.android.bs.phraseguess.utils.StringUtils;
import com.android.bs.phraseguess.vo.AdapterItem;

import java.util.ArrayList;

/**
 * Launcher: the grid of major levels. The first run creates and fills the database.
 */
public class ActPhrasePass extends Activity {

	private GridView mGdvPlayPass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_phrase_pass);

		initLimit();

		initView();
	}

	/**
	 * On first start levels above 30 are shut; a stored flag is never overwritten.
	 */
	private void initLimit() {
		// A flag is written only when none is stored, so a later start keeps whatever
		// LimitUtils.openLimit wrote.
		if (StringUtils.isNull(SharedXMLUtil.SharedPreGet(this, SharedXMLUtil.OPEN_PASS))) {
			try {
				// The stored text is "no" encrypted with AES under the key "s"; the tests decrypt
				// it back to "no".
				SharedXMLUtil.SharedPreSet(this, SharedXMLUtil.OPEN_PASS, AES.encrypt("s", "no"));
			} catch (Exception e) {
				// If encryption fails, the preference stays unset and the next start tries again.
				e.printStackTrace();
			}
		}
	}

	private void initView() {
		LevelDBO levelDBO = new LevelDBO(this);
		ArrayList<AdapterItem> items = new ArrayList<AdapterItem>();
		ArrayList<AdapterItem> pageItems;
		// 逐页读取大关, 直到某一页为空
		for (int page = 0; !(pageItems = levelDBO.getLevelIsClose(page)).isEmpty(); page++) {
			// Pages start at 0, and the first empty page ends the loop, so a page after a gap is
			// never read. A fresh install gives 31 major levels in total.
			items.addAll(pageItems);
		}

		mGdvPlayPass = findViewById(R.id.gdvPlayPass);
		mGdvPlayPass.setAdapter(new HightLevelsAdapter(this, items));
	}

	public static Intent getIntent(Context context) {
		Intent intent = new Intent(context, ActPhrasePass.class);
		return intent;
	}
}
