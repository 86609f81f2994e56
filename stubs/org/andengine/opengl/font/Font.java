/* Stand-in for AndEngine's Font: keeps its typeface, size and colour; nothing draws it. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final FontManager mFontManager;
	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;

	public Font(FontManager pFontManager, Typeface pTypeface, float pSize, int pColor) {
		mFontManager = pFontManager;
		mTypeface = pTypeface;
		mSize = pSize;
		mColor = pColor;
	}

	public void load() {
		mFontManager.loadFont(this);
	}
}
