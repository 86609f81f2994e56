/*
 * Tests the launch through GameDriver, whose constructor waits for the background loading before
 * any engine time runs. Right after launch, the splash is the engine's scene and the sound
 * settings, the theme, the master volumes and the banner view are checked. After 3.5 s of Looper
 * time, the menu must be both the engine's scene and SceneManager's current scene. The second test
 * checks that a sprite made from one tile of a region takes that tile's size.
 */
package com.norrerel.leg.surgeon.kids.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.norrerel.leg.surgeon.kids.doctor.manager.SceneManager;
import com.norrerel.leg.surgeon.kids.doctor.scene.SplashScene;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchShowsTheSplashThenTheMenu() {
		// Built with new rather than toMenu, so the splash is still the engine's scene when it is
		// checked.
		GameDriver driver = new GameDriver();
		Game game = driver.game;

		assertTrue(game.getEngine().getScene() instanceof SplashScene);
		// The -1 default would show only if launch never wrote soundInfo; a fresh launch writes 0.
		assertEquals(0, game.getSharedPreferences().getInt("soundInfo", -1));
		Music theme = game.getMusic()[0];
		assertTrue(theme.isPlaying());
		assertTrue(theme.isLooping());
		assertEquals(0.5f, theme.getVolume(), 0f);
		assertEquals(0.1f, game.getEngine().getMusicManager().getMasterVolume(), 0f);
		assertEquals(0.1f, game.getEngine().getSoundManager().getMasterVolume(), 0f);
		RelativeLayout banner = game.findViewById(R.id.lay_admob_banner);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertNotNull(game.getViewForEat());

		// 3.5 s is less than toMenu's 6 s, and is enough for the scene checks below.
		driver.idle(3.5f);

		assertSame(game.getMenuScene(), SceneManager.getInstance().getCurrentScene());
		assertSame(game.getMenuScene(), game.getEngine().getScene());
		assertNotNull(game.getBabyScene());
		assertNotNull(game.getLegDoctorScene());
		// The menu sprites are private fields read by name, so renaming one of them breaks these
		// asserts.
		assertEquals(4, ((AnimatedSprite) GameDriver.field(game.getMenuScene(), "menuBg")).getCurrentTileIndex());
		assertEquals(2, ((AnimatedSprite) GameDriver.field(game.getMenuScene(), "soundButton")).getCurrentTileIndex());
		assertEquals(0, ((AnimatedSprite) GameDriver.field(game.getMenuScene(), "startButton")).getCurrentTileIndex());
		assertEquals(5, ((AnimatedSprite) GameDriver.field(game.getMenuScene(), "gameTitle")).getCurrentTileIndex());
	}

	@Test
	public void aSpriteByRegionIdTakesItsTileSize() {
		GameDriver driver = GameDriver.toMenu();
		TiledTextureRegion region = driver.game.getBabyScene().getBabyResource();
		// Asks for tile 1 at 0,0, so the sprite's size must equal tile 1's size in the same
		// region.
		AnimatedSprite sprite = driver.game.getAnimatedSprite(1, 0, 0, region);
		assertEquals(region.getWidth(1), sprite.getWidth(), 0);
		assertEquals(region.getHeight(1), sprite.getHeight(), 0);
	}
}
