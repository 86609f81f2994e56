/* Stand-in for AndEngine TexturePacker extension's TexturePackTextureRegionLibrary: the regions by id. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.util.SparseArray;

public class TexturePackTextureRegionLibrary {
	private final SparseArray<TexturePackerTextureRegion> mTextureRegions = new SparseArray<TexturePackerTextureRegion>();

	void put(TexturePackerTextureRegion pTextureRegion) {
		mTextureRegions.put(pTextureRegion.getID(), pTextureRegion);
	}

	public TexturePackerTextureRegion get(int pID) {
		return mTextureRegions.get(pID);
	}
}
