/* Stand-in for AndEngine's ITextureAtlasBuilder: places an atlas's regions, or says that they don't fit. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;

public interface ITextureAtlasBuilder<S, T extends ITexture> {
	void build(T pTextureAtlas, List<? extends ITextureRegion> pTextureRegions) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(String pMessage) {
			super(pMessage);
		}
	}
}
