/* Stand-in for AndEngine's TextureManager: handing textures to a GPU is the renderer's part, so it only keeps them. */
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {
	private final Set<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public boolean loadTexture(ITexture pTexture) {
		return mTexturesLoaded.add(pTexture);
	}
}
