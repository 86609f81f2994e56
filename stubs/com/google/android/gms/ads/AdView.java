/* Stand-in for the Google Mobile Ads banner: a plain View with no network; it keeps its size, unit id and requests. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AdView extends View {
	private final List<AdRequest> mAdRequests = new ArrayList<AdRequest>();
	private AdSize mAdSize;
	private String mAdUnitId;

	public AdView(Context pContext) {
		super(pContext);
	}

	public void setAdSize(AdSize pAdSize) {
		mAdSize = pAdSize;
	}

	public void setAdUnitId(String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void loadAd(AdRequest pAdRequest) {
		// Only stored; the real AdView fetches an ad.
		mAdRequests.add(pAdRequest);
	}
}
