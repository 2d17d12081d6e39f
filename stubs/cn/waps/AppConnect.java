package cn.waps;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the offer-wall SDK's connection (an ad service, not rebuilt here). It keeps the
 * point total in memory: it starts at 0 and only a test's own call to setPoints changes it, apart
 * from spendPoints.
 */
public class AppConnect {

	private static final String CURRENCY_NAME = "积分";

	private static AppConnect sInstance;
	private static int sPoints = 0;

	private String mAdViewClassName;

	public static AppConnect getInstance(String appId, String channel, Context context) {
		return getInstance(context);
	}

	public static AppConnect getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new AppConnect();
		}
		return sInstance;
	}

	/**
	 * For tests only: no code of the app calls this.
	 */
	public static void setPoints(int points) {
		sPoints = points;
	}

	public void setAdViewClassName(String className) {
		mAdViewClassName = className;
	}

	public void setCrashReport(boolean crashReport) {
	}

	/**
	 * Opens the offer-wall page class given to setAdViewClassName.
	 */
	public void showOffers(Context context) {
		context.startActivity(new Intent().setClassName(context, mAdViewClassName));
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY_NAME, sPoints);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (amount > sPoints) {
			notifier.getUpdatePointsFailed("积分不足");
			return;
		}
		sPoints -= amount;
		notifier.getUpdatePoints(CURRENCY_NAME, sPoints);
	}

	/**
	 * The stand-in holds nothing to release; the point total stays.
	 */
	@Override
	public void finalize() {
	}
}
