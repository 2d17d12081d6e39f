/*
 * Checks the store screen against the offer-wall points: too few points keep the limit, ten points
 * are spent to lift it, and the open-all button leads to the offers page.
 */
package com.android.bs.phraseguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.waps.AppConnect;

import com.android.bs.phraseguess.utils.LimitUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	@Before
	public void installFresh() {
		// The launcher stores the level limit on first start.
		Robolectric.buildActivity(ActPhrasePass.class).setup();
	}

	@After
	public void resetPoints() {
		// The points total is a static field, so it is reset to keep one test from feeding the
		// next.
		AppConnect.setPoints(0);
	}

	private ActPhraseStorePass startStore() {
		ActPhraseStorePass store = Robolectric.buildActivity(ActPhraseStorePass.class).setup().get();
		// Idling the main looper runs work the store posted to the main thread before the
		// assertions read toasts and text.
		shadowOf(Looper.getMainLooper()).idle();
		return store;
	}

	@Test
	public void tooFewPointsAskForRetryAndKeepLimit() {
		// Nine is below the ten needed, so the limit stays.
		AppConnect.setPoints(9);
		ActPhraseStorePass store = startStore();

		assertTrue(ShadowToast.showedToast("积分获取失败，请重试."));
		assertFalse(store.isFinishing());
		assertFalse(LimitUtils.isLimit(store, 31));
	}

	@Test
	public void tenPointsAreSpentAndOpenEveryLevel() {
		AppConnect.setPoints(10);
		ActPhraseStorePass store = startStore();

		assertTrue(ShadowToast.showedToast("恭喜您，开通了全部的关卡."));
		assertTrue(store.isFinishing());
		assertTrue(LimitUtils.isLimit(store, 31));
		// Ten points minus the ten spent leaves 0 on the page number label.
		assertEquals("0", ((TextView) store.findViewById(R.id.txtStoreLittlePageNumber))
				.getText().toString());
	}

	@Test
	public void openAllShowsOfferWallAndBackFinishes() {
		ActPhraseStorePass store = startStore();

		store.findViewById(R.id.btnStoreOpenAllPass).performClick();
		Intent offers = shadowOf(store).getNextStartedActivity();
		// showOffers starts whatever class was given to setAdViewClassName, here MyAdView.
		assertEquals(MyAdView.class.getName(), offers.getComponent().getClassName());
		assertFalse(Robolectric.buildActivity(MyAdView.class, offers).setup().get().isFinishing());

		store.findViewById(R.id.btnBack).performClick();
		assertTrue(store.isFinishing());
	}
}
