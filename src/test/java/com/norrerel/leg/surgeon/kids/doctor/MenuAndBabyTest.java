/*
 * Tests the menu and baby scenes by tapping camera coordinates through GameDriver and reading
 * scene fields by name. The sound button toggles the theme and the soundInfo preference between 1
 * (off) and 2 (on). The start button switches scenes 0.3 s after its down, and two taps in one
 * frame build the baby scene once. The back key raises a dialog with a full-screen overlay in the
 * menu, baby and leg doctor scenes, where No hides it and Yes rebuilds the menu. Pause and resume
 * stop and restart the theme unless sound is off. The button constants are shared with
 * LegDoctorTest.
 */
package com.norrerel.leg.surgeon.kids.doctor;

import static com.norrerel.leg.surgeon.kids.doctor.GameDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.norrerel.leg.surgeon.kids.doctor.manager.SceneManager;

import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuAndBabyTest {
	/**
	 * Camera coordinates of the menu's sound and start buttons.
	 */
	static final float SOUND_X = 52.8f, SOUND_Y = 348, START_X = 379.2f, START_Y = 288;
	/**
	 * Buttons of the back-key dialog, used at the same points in each scene that shows it.
	 */
	static final float YES_X = 139.2f, NO_X = 336, DIALOG_BUTTON_Y = 420;

	/**
	 * SceneManager's current scene, which can differ from the engine's: during the splash it is
	 * null.
	 */
	private static Scene current() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** The overlay covers the screen and the dialog has spun and grown in. */
	static void assertDialogShown(Scene scene) {
		assertEquals(1, ((AnimatedSprite) field(scene, "overlay")).getScaleX(), 0);
		AnimatedSprite dialog = field(scene, "dialog");
		assertEquals(1, dialog.getScaleX(), 0);
		// 720 degrees: two full turns once the spin has finished.
		assertEquals(720, dialog.getRotation(), 0);
	}

	static void assertDialogHidden(Scene scene) {
		assertEquals(0, ((AnimatedSprite) field(scene, "overlay")).getScaleX(), 0);
		assertEquals(0, ((AnimatedSprite) field(scene, "dialog")).getScaleX(), 0);
	}

	@Test
	public void soundButtonTurnsTheThemeAndClicksOffAndOn() {
		GameDriver driver = GameDriver.toMenu();
		Game game = driver.game;
		AnimatedSprite soundButton = field(game.getMenuScene(), "soundButton");
		Music theme = game.getMusic()[0];
		Sound click = game.getSound()[0];

		driver.tap(SOUND_X, SOUND_Y);
		assertTrue(click.isPlaying());
		// The click sounds at volume 0.2 on the tap that turns sound off.
		assertEquals(0.2f, click.getVolume(), 0);
		assertEquals(3, soundButton.getCurrentTileIndex());
		assertEquals(1, game.getSharedPreferences().getInt("soundInfo", 0));
		assertFalse(theme.isPlaying());

		// Resets the click by hand, so the next tap's effect on it shows: with sound going back
		// on, it stays paused and at volume 1.
		click.pause();
		click.setVolume(1);
		driver.tap(SOUND_X, SOUND_Y);
		assertFalse(click.isPlaying());
		assertEquals(1, click.getVolume(), 0);
		assertEquals(2, soundButton.getCurrentTileIndex());
		assertEquals(2, game.getSharedPreferences().getInt("soundInfo", 0));
		assertTrue(theme.isPlaying());
	}

	@Test
	public void startButtonPressesThenOpensTheBabyScene() {
		GameDriver driver = GameDriver.toMenu();
		Game game = driver.game;

		// Only the down: the pressed tile shows at once, and the scene changes 0.3 s later without
		// any up.
		driver.touch(android.view.MotionEvent.ACTION_DOWN, START_X, START_Y);
		assertEquals(1, ((AnimatedSprite) field(game.getMenuScene(), "startButton")).getCurrentTileIndex());
		assertSame(game.getMenuScene(), current());

		driver.idle(0.3f);
		assertSame(game.getBabyScene(), current());
		assertSame(game.getBabyScene(), game.getEngine().getScene());
	}

	@Test
	public void twoStartTapsInOneFrameBuildTheBabySceneOnce() {
		GameDriver driver = GameDriver.toMenu();
		// The interstitial stub's request list: each loadAd adds one, so before + 1 means a single
		// load for the two taps.
		List<?> interstitialRequests = field(field(driver.game, "adMobInterstitial"), "mAdRequests");
		int before = interstitialRequests.size();
		for (int tap = 0; tap < 2; tap++) {
			// touchInThisFrame passes no engine time, so both taps land before any tick acts on
			// the first.
			driver.touchInThisFrame(MotionEvent.ACTION_DOWN, START_X, START_Y);
			driver.touchInThisFrame(MotionEvent.ACTION_UP, START_X, START_Y);
		}
		driver.idle(0.3f);
		assertSame(driver.game.getBabyScene(), current());
		assertEquals(before + 1, interstitialRequests.size());
	}

	@Test
	public void babyArrowSlidesInWhileTheTearsFallAndOpensTheLegDoctor() {
		GameDriver driver = GameDriver.toMenu();
		Game game = driver.game;
		driver.tap(START_X, START_Y);
		driver.idle(0.3f);
		AnimatedSprite arrow = field(game.getBabyScene(), "arrow");
		AnimatedSprite tear = field(game.getBabyScene(), "leftTear");

		// -480: the arrow starts one camera width off to the left.
		assertEquals(-480, arrow.getX(), 0);
		driver.idle(2.1f);
		assertEquals(game.getSize("w", 79), arrow.getX(), 0.01f);
		boolean fellAgain = false;
		// Over 1.5 s in 0.1 s steps, the tear stays within y 360 to 440 and moves up at least
		// once, which is where its fall restarts.
		for (int i = 0; i < 15; i++) {
			float before = tear.getY();
			driver.idle(0.1f);
			assertTrue(tear.getY() >= 360 && tear.getY() <= 440);
			fellAgain |= tear.getY() < before;
		}
		assertTrue(fellAgain);

		driver.tap(427.2f, 96);
		assertSame(game.getLegDoctorScene(), current());
	}

	@Test
	public void backShowsNothingOnTheSplashAndTheMenusDialogWhichNoHides() {
		GameDriver driver = new GameDriver();
		Game game = driver.game;
		// Back during the splash shows nothing, and current() stays null.
		driver.back();
		assertNull(current());

		// 6 s reaches the menu, as toMenu does.
		driver.idle(6);
		Scene menu = game.getMenuScene();
		assertDialogHidden(menu);
		driver.back();
		driver.idle(0.5f);
		assertDialogShown(menu);

		// A touch on the overlay over the start button reaches nothing under it.
		driver.tap(START_X, START_Y);
		driver.idle(0.3f);
		assertEquals(0, ((AnimatedSprite) field(menu, "startButton")).getCurrentTileIndex());
		assertSame(menu, current());
		assertDialogShown(menu);

		// No hides the dialog at once, with no idle needed.
		driver.tap(NO_X, DIALOG_BUTTON_Y);
		assertDialogHidden(menu);
		driver.tap(START_X, START_Y);
		driver.idle(0.3f);
		assertSame(game.getBabyScene(), current());

		driver.back();
		driver.idle(0.5f);
		assertDialogShown(game.getBabyScene());
		driver.tap(NO_X, DIALOG_BUTTON_Y);
		assertDialogHidden(game.getBabyScene());
	}

	@Test
	public void yesOnTheLegDoctorsDialogRebuildsTheMenuWhichStillWorks() {
		GameDriver driver = GameDriver.toMenu();
		Game game = driver.game;
		// Sound is turned off first, so the rebuilt menu must show the off tile 3.
		driver.tap(SOUND_X, SOUND_Y);
		driver.tap(START_X, START_Y);
		// 0.3 s for the baby scene, then 2.2 s for its arrow before tapping it.
		driver.idle(0.3f);
		driver.idle(2.2f);
		driver.tap(427.2f, 96);
		Scene legDoctor = game.getLegDoctorScene();

		driver.back();
		driver.idle(0.5f);
		assertDialogShown(legDoctor);
		driver.tap(YES_X, DIALOG_BUTTON_Y);
		assertSame(game.getMenuScene(), current());
		AnimatedSprite soundButton = field(game.getMenuScene(), "soundButton");
		assertEquals(3, soundButton.getCurrentTileIndex());

		// Waits 2.5 s on the rebuilt menu before tapping its buttons.
		driver.idle(2.5f);
		driver.tap(SOUND_X, SOUND_Y);
		assertEquals(2, soundButton.getCurrentTileIndex());
		assertTrue(game.getMusic()[0].isPlaying());
		driver.tap(START_X, START_Y);
		driver.idle(0.3f);
		assertSame(game.getBabyScene(), current());
	}

	@Test
	public void pauseStopsTheThemeAndResumePlaysItUnlessSoundIsOff() {
		GameDriver driver = GameDriver.toMenu();
		Music theme = driver.game.getMusic()[0];

		// The controller runs the activity's own pause and resume.
		driver.controller.pause();
		assertFalse(theme.isPlaying());
		driver.controller.resume();
		assertTrue(theme.isPlaying());
		assertEquals(0.5f, theme.getVolume(), 0);
		assertTrue(theme.isLooping());
		assertEquals(0.1f, driver.game.getEngine().getMusicManager().getMasterVolume(), 0);

		// With sound off, resume leaves the theme paused.
		driver.tap(SOUND_X, SOUND_Y);
		driver.controller.pause();
		driver.controller.resume();
		assertFalse(theme.isPlaying());
	}
}
