/* Stand-in for AndEngine's FontFactory: a Font from a typeface in the assets. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class FontFactory {
	public static Font createFromAsset(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth,
			int pTextureHeight, TextureOptions pTextureOptions, AssetManager pAssetManager, String pAssetPath,
			float pSize, boolean pAntiAlias, int pColor) {
		// Ignores the texture arguments and anti-alias, which AndEngine uses to build the font
		// texture.
		return new Font(pFontManager, Typeface.createFromAsset(pAssetManager, pAssetPath), pSize, pColor);
	}
}
