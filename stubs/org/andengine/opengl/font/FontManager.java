/* Stand-in for AndEngine's FontManager: keeps the fonts loaded through it. */
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
	private final List<Font> mFonts = new ArrayList<Font>();

	public void loadFont(Font pFont) {
		mFonts.add(pFont);
	}
}
