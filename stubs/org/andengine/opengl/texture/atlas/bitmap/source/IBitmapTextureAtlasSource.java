/* Stand-in for AndEngine's IBitmapTextureAtlasSource: only the type that the game names. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
