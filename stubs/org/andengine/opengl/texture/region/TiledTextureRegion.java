/* Stand-in for AndEngine's TiledTextureRegion: one region a tile; it measures as its first tile. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final ITextureRegion[] mTextureRegions;

	public TiledTextureRegion(ITexture pTexture, ITextureRegion... pTextureRegions) {
		mTexture = pTexture;
		mTextureRegions = pTextureRegions;
	}

	@Override
	public float getWidth(int pTileIndex) {
		return mTextureRegions[pTileIndex].getWidth();
	}

	@Override
	public float getHeight(int pTileIndex) {
		return mTextureRegions[pTileIndex].getHeight();
	}

	@Override
	public float getWidth() {
		// Always tile 0 here; AndEngine measures the current tile index.
		return getWidth(0);
	}

	@Override
	public float getHeight() {
		return getHeight(0);
	}
}
