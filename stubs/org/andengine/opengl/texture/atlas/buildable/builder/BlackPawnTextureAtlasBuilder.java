/* Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: places the regions side by side in rows, with the spacings. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BlackPawnTextureAtlasBuilder<S, T extends ITexture> implements ITextureAtlasBuilder<S, T> {
	private final int mEdgeSpacing, mRowSpacing;

	public BlackPawnTextureAtlasBuilder(int pPadding, int pEdgeSpacing, int pRowSpacing) {
		mEdgeSpacing = pEdgeSpacing;
		mRowSpacing = pRowSpacing;
	}

	@Override
	public void build(T pTextureAtlas, List<? extends ITextureRegion> pTextureRegions)
			throws TextureAtlasBuilderException {
		// Fills rows left to right in list order and only checks the fit; AndEngine packs a binary
		// tree and places the regions.
		float x = mEdgeSpacing, y = mEdgeSpacing, rowHeight = 0;
		float right = pTextureAtlas.getWidth() - mEdgeSpacing, bottom = pTextureAtlas.getHeight() - mEdgeSpacing;
		for (ITextureRegion region : pTextureRegions) {
			if (x + region.getWidth() > right) {
				x = mEdgeSpacing;
				y += rowHeight + mRowSpacing;
				rowHeight = 0;
			}
			if (x + region.getWidth() > right || y + region.getHeight() > bottom) {
				throw new TextureAtlasBuilderException("A region does not fit in the atlas.");
			}
			x += region.getWidth() + mRowSpacing;
			rowHeight = Math.max(rowHeight, region.getHeight());
		}
	}
}
