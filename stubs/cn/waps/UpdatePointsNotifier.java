package cn.waps;

/**
 * Stand-in for the offer-wall SDK's points callback (the SDK itself cannot be had here).
 */
public interface UpdatePointsNotifier {

	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
