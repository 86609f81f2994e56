/* Stand-in for the StartApp ad SDK: no network; it keeps the ids and counts the calls that it was given. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	private static String sDeveloperId, sAppId;
	private int mBackPresses, mAdLoads;

	public StartAppAd(Context pContext) {
	}

	public static void init(Context pContext, String pDeveloperId, String pAppId) {
		sDeveloperId = pDeveloperId;
		sAppId = pAppId;
	}

	public void onBackPressed() {
		mBackPresses++;
	}

	public void loadAd() {
		mAdLoads++;
	}
}
