/* Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions the size of the asset's image. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath, int pTextureX, int pTextureY) {
		// Reads only the image's size; unlike AndEngine, it copies no pixels into the atlas and
		// prepends no asset base path.
		BitmapFactory.Options size = readSize(pContext, pAssetPath);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size.outWidth, size.outHeight);
	}

	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
			Context pContext, String pAssetPath) {
		// The region keeps position 0,0 because this stub's builder never moves it, unlike
		// AndEngine's, which sets the region's final place.
		TextureRegion region = createFromAsset(pBuildableBitmapTextureAtlas, pContext, pAssetPath, 0, 0);
		pBuildableBitmapTextureAtlas.addTextureRegion(region);
		return region;
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath, int pTextureX, int pTextureY, int pTileColumns, int pTileRows) {
		BitmapFactory.Options size = readSize(pContext, pAssetPath);
		int tileWidth = size.outWidth / pTileColumns, tileHeight = size.outHeight / pTileRows;
		TextureRegion[] tiles = new TextureRegion[pTileColumns * pTileRows];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = new TextureRegion(pBitmapTextureAtlas, pTextureX + i % pTileColumns * tileWidth,
					pTextureY + i / pTileColumns * tileHeight, tileWidth, tileHeight);
		}
		return new TiledTextureRegion(pBitmapTextureAtlas, tiles);
	}

	private static BitmapFactory.Options readSize(Context pContext, String pAssetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading " + pAssetPath, e);
		}
		return options;
	}
}
