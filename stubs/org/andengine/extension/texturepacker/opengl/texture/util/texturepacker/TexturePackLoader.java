/*
 * Stand-in for AndEngine TexturePacker extension's TexturePackLoader: reads basePath + xml, a <texture file= width=
 * height=> element with one <textureregion id= x= y= width= height=/> a region, and opens basePath + file.
 */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(TextureManager pTextureManager, String pAssetBasePath) {
		mTextureManager = pTextureManager;
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(AssetManager pAssetManager, String pAssetPath) throws Exception {
		Element texture;
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		}
		// The image is only opened and closed, not decoded into the atlas as AndEngine's loader
		// does.
		pAssetManager.open(mAssetBasePath + texture.getAttribute("file")).close();
		// Options are fixed at bilinear here, whereas AndEngine's loader takes filter and wrap
		// settings from the texture element's attributes.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(mTextureManager, number(texture, "width"),
				number(texture, "height"), TextureOptions.BILINEAR);
		TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		NodeList regions = texture.getElementsByTagName("textureregion");
		for (int i = 0; i < regions.getLength(); i++) {
			Element region = (Element) regions.item(i);
			// Rotated and trimmed attributes are ignored here, unlike AndEngine's loader, which
			// reads them into each region.
			library.put(new TexturePackerTextureRegion(atlas, number(region, "x"), number(region, "y"),
					number(region, "width"), number(region, "height"), number(region, "id")));
		}
		return new TexturePack(atlas, library);
	}

	private static int number(Element pElement, String pAttribute) {
		return Integer.parseInt(pElement.getAttribute(pAttribute));
	}
}
