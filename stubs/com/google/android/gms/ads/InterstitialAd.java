/* Stand-in for the Google Mobile Ads interstitial: no network, so no ad is ever loaded and show() shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAd {
	private final List<AdRequest> mAdRequests = new ArrayList<AdRequest>();
	private String mAdUnitId;

	public InterstitialAd(Context pContext) {
	}

	public void setAdUnitId(String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void loadAd(AdRequest pAdRequest) {
		mAdRequests.add(pAdRequest);
	}

	public boolean isLoaded() {
		// Fixed false; real ads can load.
		return false;
	}

	public void show() {
	}
}
