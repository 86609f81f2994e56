/* Stand-in for the Google Mobile Ads AdSize: no ad service here. */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize(-1, -2);

	private final int mWidth, mHeight;

	public AdSize(int pWidth, int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}
}
