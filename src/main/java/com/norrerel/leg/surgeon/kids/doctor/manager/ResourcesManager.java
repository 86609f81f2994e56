/*
 * Lazily created singleton that holds the engine, game activity, camera and vertex buffer manager,
 * and builds texture regions, fonts, music and sounds from assets. prepareManager fills those
 * fields, and it has to run before any loader, because every loader reads the activity or engine.
 * The texture pack loaders all go through getTexturePack, which loads the pack's texture before
 * regions are taken from its library by index. The bitmap loaders instead create a new atlas on
 * each call, load it and place one asset image at its origin.
 */
package com.norrerel.leg.surgeon.kids.doctor.manager;

import com.norrerel.leg.surgeon.kids.doctor.Game;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class ResourcesManager {

	private Engine engine;
	private Game activity;
	/**
	 * Created on the first getInstance call and then shared by every caller.
	 */
	private static ResourcesManager INSTANCE;
	private Camera camera;
	private VertexBufferObjectManager vbom;

	public static void prepareManager(Engine engine, Game activity,
			Camera camera, VertexBufferObjectManager vbom) {
		// Each setter goes through getInstance, so calling prepareManager first also creates the
		// singleton.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().setCamera(camera);
		getInstance().setVbom(vbom);
	}

	public Engine getGameEngine() {
		return getInstance().engine;
	}

	public static ResourcesManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ResourcesManager();
		}
		return INSTANCE;
	}

	/**
	 * With frameCount 0 the frames are the pack indices listed in frameIds, in that order; any
	 * other value takes the first frameCount indices, 0 to frameCount-1, and frameIds is ignored.
	 * For example frameCount 57 builds frames 0 to 56.
	 */
	public TiledTextureRegion getAnimatedRegion(String absolutePath,
			String texturePackerXml, int[] frameIds, int frameCount) {

		// Nothing is cached: every call builds a new loader and loads the pack's texture again, so
		// repeated calls for the same pack load it more than once.
		TexturePack texturePackForAnimatedSprite = this.getTexturePack(
				absolutePath, texturePackerXml);

		TexturePackTextureRegionLibrary texturePackLibrary = texturePackForAnimatedSprite
				.getTexturePackTextureRegionLibrary();
		TiledTextureRegion animatedRegion = null;
		if (frameCount == 0) {
			TexturePackerTextureRegion[] totalSprite = new TexturePackerTextureRegion[frameIds.length];
			for (int i = 0; i < totalSprite.length; i++) {
				totalSprite[i] = texturePackLibrary.get(frameIds[i]);
			}
			animatedRegion = new TiledTextureRegion(
					texturePackForAnimatedSprite.getTexture(), totalSprite);
		} else {
			TexturePackerTextureRegion[] totalSprite = new TexturePackerTextureRegion[frameCount];
			for (int i = 0; i < totalSprite.length; i++) {
				totalSprite[i] = texturePackLibrary.get(i);
			}
			animatedRegion = new TiledTextureRegion(
					texturePackForAnimatedSprite.getTexture(), totalSprite);
		}
		return animatedRegion;
	}

	private TexturePack getTexturePack(String absolutePath,
			String texturePackerXml) {
		TexturePack texturePack = null;
		// On any exception the stack trace is printed and null is returned instead of a pack.
		try {

			TexturePackLoader texturePackLoader = new TexturePackLoader(
					activity.getTextureManager(), absolutePath);
			texturePack = texturePackLoader.loadFromAsset(
					activity.getAssets(), texturePackerXml);
			texturePack.loadTexture();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return texturePack;
	}

	/**
	 * Returns the regions at the pack indices in imgIds, in that order; for example imgIds {4, 0}
	 * gives region 4 followed by region 0.
	 */
	public TextureRegion[] loadResource(String absolutePath,
			String texturePackerXml, int[] imgIds) {

		TexturePack texturePack = this.getTexturePack(absolutePath,
				texturePackerXml);

		TexturePackTextureRegionLibrary texturePackLibrary = texturePack
				.getTexturePackTextureRegionLibrary();

		TextureRegion[] imgTextureRegion = new TextureRegion[imgIds.length];
		for (int i = 0; i < imgTextureRegion.length; i++) {
			imgTextureRegion[i] = texturePackLibrary.get(imgIds[i]);
		}

		return imgTextureRegion;

	}

	/**
	 * Returns the first length regions of the pack, indices 0 to length-1; for example length 3
	 * gives regions 0, 1 and 2.
	 */
	public TextureRegion[] loadEntireResource(String absolutePath,
			String texturePackerXml, int length) {

		TexturePack texturePack = this.getTexturePack(absolutePath,
				texturePackerXml);

		TexturePackTextureRegionLibrary texturePackLibrary = texturePack
				.getTexturePackTextureRegionLibrary();

		TextureRegion[] imgTextureRegion = new TextureRegion[length];
		for (int i = 0; i < imgTextureRegion.length; i++) {
			imgTextureRegion[i] = texturePackLibrary.get(i);
		}

		return imgTextureRegion;

	}

	public Music[] loadMusicResource(String[] musicFile) {
		// The base path is a static factory setting, so it also applies to later MusicFactory
		// calls made elsewhere.
		MusicFactory.setAssetBasePath("mfx/");
		Music[] music = new Music[musicFile.length];
		// The try surrounds the whole loop, so the first IOException ends it; for three files
		// failing at index 1, entries 1 and 2 stay null and the array is still returned.
		try {
			for (int i = 0; i < music.length; i++) {
				music[i] = MusicFactory.createMusicFromAsset(
						activity.getMusicManager(), activity, musicFile[i]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return music;
	}

	public Sound[] loadSoundResource(String[] soundFile) {

		// As with music, the static base path is set to "mfx/", and one IOException stops the loop
		// and leaves the remaining entries null.
		SoundFactory.setAssetBasePath("mfx/");
		Sound[] sound = new Sound[soundFile.length];
		try {
			for (int i = 0; i < sound.length; i++) {
				sound[i] = SoundFactory.createSoundFromAsset(
						activity.getSoundManager(), activity, soundFile[i]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sound;

	}

	/**
	 * The image is drawn at the atlas's top-left corner, so width and height must be at least the
	 * image's size.
	 */
	public TextureRegion getSimpleRegion(int width, int height, String fileName) {
		BitmapTextureAtlas commonAtlas = new BitmapTextureAtlas(
				engine.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The atlas is loaded before the region is created from it, so the region is backed by a
		// texture the engine already manages.
		engine.getTextureManager().loadTexture(commonAtlas);

		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(commonAtlas, activity, fileName, 0, 0);
	}

	/**
	 * col and row split the image into equal tiles; for example col 4 and row 2 give 8 tiles,
	 * numbered across each row.
	 */
	public TiledTextureRegion getTiledRegion(int width, int height,
			String fileName, int col, int row) {
		BitmapTextureAtlas commonTiledTextureAtlas = new BitmapTextureAtlas(
				engine.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		engine.getTextureManager().loadTexture(commonTiledTextureAtlas);
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(commonTiledTextureAtlas, activity,
						fileName, 0, 0, col, row);
	}

	public Font loadFont(String selectedFont, float fontSize) {
		// Uses a 512 by 512 bilinear texture, antialiasing on and a black colour. The size passes
		// through activity.getSize with "w", and the engine is reached through the activity, not
		// the engine field.
		Font mFont = FontFactory.createFromAsset(activity.getEngine()
				.getFontManager(), activity.getEngine().getTextureManager(),
				512, 512, TextureOptions.BILINEAR, activity.getAssets(),
				selectedFont, activity.getSize("w", fontSize), true,
				Color.BLACK_ARGB_PACKED_INT);
		// The font is loaded before it is returned, so callers can use it right away.
		mFont.load();
		return mFont;
	}

	public Camera getCamera() {
		return camera;
	}

	public void setCamera(Camera camera) {
		this.camera = camera;
	}

	public VertexBufferObjectManager getVbom() {
		return vbom;
	}

	public void setVbom(VertexBufferObjectManager vbom) {
		this.vbom = vbom;
	}

}
