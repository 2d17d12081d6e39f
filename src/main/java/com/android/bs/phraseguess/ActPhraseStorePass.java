/*
 * Shows a store screen that unlocks every level in exchange for points earned on the WAPS offer
 * wall. onResume asks the SDK for the current balance, and the SDK answers through getUpdatePoints
 * or getUpdatePointsFailed. Both callbacks store what they received and post mUpdateResults to the
 * main thread. That runnable shows the balance and, when it is at least 10, spends it, opens all
 * levels through LimitUtils and closes the screen. Both store buttons open the offer wall, but the
 * little-page button and its row are hidden.
 */
package com.android.bs.phraseguess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.android.bs.phraseguess.utils.LimitUtils;

public class ActPhraseStorePass extends Activity
		implements View.OnClickListener, UpdatePointsNotifier {

	private Button mBtnLittlePage, mBtnOpenPass;
	private TextView pageNumber;
	private LinearLayout linPage;

	private TextView txtShow;
	private String displayPointsText;

	/**
	 * Created when the activity is constructed, so it posts to the main thread and the SDK
	 * callbacks can update views through it.
	 */
	final Handler mHandler = new Handler();
	/** 更新积分数 对于多线程访问界面要采用Handler开启更新界面 **/
	final Runnable mUpdateResults = new Runnable() {
		public void run() {
			txtShow.setText(displayPointsText);
			if (pageNumber != null) {
				pageNumber.setText(String.valueOf(mPointTotal));
				
				// The division is only used as a threshold: 9 points gives 0 and the retry toast,
				// while 10 or 25 points gives 1 or 2 and unlocks everything.
				int pnumber = mPointTotal / 10;
				// The whole current total is passed to spendPoints, not a fixed price of 10.
				if (pnumber > 0) {
					// 扣除积分.
					AppConnect.getInstance(ActPhraseStorePass.this).spendPoints(
							mPointTotal, ActPhraseStorePass.this);
					
					// 开通全部的关卡.
					LimitUtils.openLimit(ActPhraseStorePass.this);
					Toast.makeText(ActPhraseStorePass.this, "恭喜您，开通了全部的关卡.",
							Toast.LENGTH_LONG).show();
					finish();
				} else {
					Toast.makeText(ActPhraseStorePass.this, "积分获取失败，请重试.",
							Toast.LENGTH_LONG).show();
				}
			}
		}
	};
	/**
	 * Written by getUpdatePoints before the post and read by mUpdateResults; the failure callback
	 * leaves it unchanged, so it keeps the last known total (0 at first).
	 */
	private int mPointTotal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_phrase_store);

		// 初始化应用参数id
		AppConnect.getInstance("YOUR_WAPS_APP_ID", "WAPS", this); // "WAPS"是渠道名称
		// Points the SDK at MyAdView in this package as its offer-wall screen.
		AppConnect.getInstance(this).setAdViewClassName("com.android.bs.phraseguess.MyAdView");
		AppConnect.getInstance(this).setCrashReport(false);
		
		initView();

		initData();

		initBtnBack();
	}

	private void initBtnBack() {
		Button btnBack = findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initView() {
		
		
		pageNumber = findViewById(R.id.txtStoreLittlePageNumber);
		txtShow = findViewById(R.id.txtShow);
		
		mBtnLittlePage = findViewById(R.id.btnStoreLittlePage);
		// Hidden, although initData still gives it a click listener.
		mBtnLittlePage.setVisibility(View.GONE);
		mBtnOpenPass = findViewById(R.id.btnStoreOpenAllPass);
		linPage = findViewById(R.id.linLittlePge);
		linPage.setVisibility(View.GONE);
	}

	private void initData() {
		mBtnLittlePage.setOnClickListener(this);
		mBtnOpenPass.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnStoreLittlePage:
			AppConnect.getInstance(this).showOffers(ActPhraseStorePass.this);
			break;
		case R.id.btnStoreOpenAllPass:
			AppConnect.getInstance(this).showOffers(ActPhraseStorePass.this);
			break;

		default:
			break;
		}
	}

	public static Intent getIntent(Context context) {
		Intent intent = new Intent(context, ActPhraseStorePass.class);
		return intent;
	}

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		displayPointsText = currencyName;
		mPointTotal = pointTotal;
		mHandler.post(mUpdateResults);
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		// With mPointTotal unchanged, the runnable shows the error text and, unless an earlier
		// total was at least 10, the retry toast.
		displayPointsText = error;
		mHandler.post(mUpdateResults);
	}

	@Override
	protected void onResume() {
		// The balance is requested again each time the screen comes back, for example after
		// returning from the offer wall.
		AppConnect.getInstance(this).getPoints(this);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		AppConnect.getInstance(this).finalize(); // 释放资源
		super.onDestroy();
	}
	
}
