/*
 * Drives the leg doctor scene through its eight tool steps with drags in camera coordinates, then
 * checks the final screen's three buttons. toLegDoctor gets there from the menu through the baby
 * scene's arrow. treat runs every step and, after each one, checks that its tool is parked
 * off-screen and the next hint and icon have come in. toFinalScreen adds the arrow tap that opens
 * the final screen. Those tests tap more games, save and share, and check the store intent, the
 * 480x800 PNG, the toasts and the share chooser, including a save that fails and a share before
 * any save.
 */
package com.norrerel.leg.surgeon.kids.doctor;

import static com.norrerel.leg.surgeon.kids.doctor.GameDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.norrerel.leg.surgeon.kids.doctor.manager.SceneManager;
import com.norrerel.leg.surgeon.kids.doctor.scene.LegDoctorScene;

import java.io.File;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Points are in the 480x800 camera; each drag point puts the tool's water, tip or light on its dirt. */
@RunWith(RobolectricTestRunner.class)
public class LegDoctorTest {
	/**
	 * x at or beyond which a finished tool or a cleared dirt sits: twice the camera's 480 width.
	 */
	private static final float PARKED = 960;

	private GameDriver driver;
	private LegDoctorScene scene;

	/**
	 * Reads a private field by name through GameDriver.field; a wrong name fails with an
	 * AssertionError.
	 */
	private AnimatedSprite sprite(String name) {
		return field(scene, name);
	}

	/**
	 * The field must hold an AnimatedSprite[]; an index out of range throws.
	 */
	private AnimatedSprite sprite(String array, int index) {
		return ((AnimatedSprite[]) field(scene, array))[index];
	}

	/**
	 * Start button, 2.5 s for the baby scene's arrow to slide in, then a tap on that arrow at
	 * 427.2,96.
	 */
	private void toLegDoctor() {
		driver = GameDriver.toMenu();
		driver.tap(MenuAndBabyTest.START_X, MenuAndBabyTest.START_Y);
		driver.idle(2.5f);
		driver.tap(427.2f, 96);
		scene = driver.game.getLegDoctorScene();
		assertSame(scene, SceneManager.getInstance().getCurrentScene());
		// 2 s so the first step's icon and hint are in place before any drag.
		driver.idle(2);
	}

	/** The step is done: its tool parked off-screen, the next icon swinging and the next hint grown in. */
	private void assertStepDone(String tool, int nextStep) {
		// Checked before the idle, so the tool must already be parked when the finger lifts.
		assertTrue(sprite(tool).getX() >= PARKED);
		driver.idle(1.5f);
		// Hint scales are read only after the 1.5 s idle; checked earlier, they could still be
		// changing.
		assertEquals(1, sprite("helpingImg", nextStep).getScaleX(), 0);
		assertEquals(0, sprite("helpingImg", nextStep - 1).getScaleX(), 0);
		assertTrue(sprite("icon", nextStep).getRotation() != 0);
	}

	private void treat() {
		// Arguments: the down point at the pipe, the hold of 2.1 s, then five x,y pairs, one for
		// each water dirt (indices 0 to 4).
		driver.drag(50, 700, 2.1f, 28.8f, 366.4f, 172.8f, 358.4f, 36, 486.4f, 177.6f, 534.4f, 187.2f, 654.4f);
		assertTrue(sprite("waterPipe").isVisible());
		// Still before release: icon 0 has already changed tile and stopped swinging while the
		// finger is down on the last patch.
		assertEquals(13, sprite("icon", 0).getCurrentTileIndex());
		assertEquals(0, sprite("icon", 0).getRotation(), 0);
		driver.release();
		assertEquals(PARKED, sprite("waterDirt", 4).getX(), 0);
		assertStepDone("waterPipe", 1);

		driver.drag(180, 720, 2.1f, 170.4f, 392, 326.4f, 544);
		// The tissue's dirt shows while it is held, before release.
		assertTrue(sprite("dirtyTissue").getAlpha() > 0);
		driver.release();
		assertStepDone("tissue", 2);

		driver.drag(295, 720, 2.1f, 175.2f, 396, 187.2f, 424, 362.4f, 580);
		driver.release();
		assertStepDone("germKiller", 3);

		// One point held 3.1 s, longer than the 2.1 s holds of the earlier steps.
		driver.drag(408, 720, 3.1f, 187.2f, 596);
		driver.release();
		assertStepDone("noseInjuryRemover", 4);
		driver.idle(3);
		// After the extra 3 s, icon 0 is at 0.9 * 960 = 864 and icon 7 at y 696.
		assertEquals(PARKED * 0.9f, sprite("icon", 0).getX(), 0.01f);
		assertEquals(696, sprite("icon", 7).getY(), 0.01f);

		// Each point is given twice, so the second move to the same spot adds another 3.1 s hold,
		// 6.2 s at each point in all.
		driver.drag(120, 700, 3.1f, 165.6f, 420, 165.6f, 420, 158.4f, 592, 158.4f, 592);
		driver.release();
		assertStepDone("injuryRemover", 5);

		// A 0.1 s hold is enough here; dropping the injection on the body hands it over to the
		// sprite on the body.
		driver.drag(190, 720, 0.1f, 316.8f, 384);
		driver.release();
		assertFalse(sprite("injection").isVisible());
		assertTrue(sprite("injectionOnBody").isVisible());
		// The tap on the injection now on the body starts the fill, which is done within 2.1 s:
		// mixture fully shown, dirt at alpha 0.
		driver.tap(268.8f, 392);
		driver.idle(2.1f);
		assertEquals(1, sprite("injectionMixtureOnBody").getAlpha(), 0);
		assertEquals(0, sprite("injectionDirt").getAlpha(), 0);
		assertStepDone("injection", 6);

		driver.drag(297, 720, 0.1f, 168, 407.2f, 175.2f, 431.2f, 362.4f, 583.2f, 352.8f, 607.2f);
		driver.release();
		assertStepDone("tubeTool", 7);
		assertEquals(0, sprite("tubeDirt", 3).getAlpha(), 0);
		// Tube step done: the last tube dirt is gone and sunnyPlast 1 is at y 256.
		assertEquals(256, sprite("sunnyPlast", 1).getY(), 0.01f);

		// The plaster is dropped on the right leg first; only the right leg's plaster shows until
		// the second drop, on the left leg.
		driver.drag(420, 740, 0.1f, 296.16f, 488);
		driver.release();
		assertTrue(sprite("plasterForRightLeg").isVisible());
		assertFalse(sprite("plasterForLeftLeg").isVisible());
		driver.drag(420, 740, 0.1f, 167.28f, 377.6f);
		driver.release();
		assertTrue(sprite("plasterForLeftLeg").isVisible());
		assertEquals(27, sprite("icon", 7).getCurrentTileIndex());
		assertEquals(0, sprite("icon", 7).getRotation(), 0);
		driver.idle(1.1f);
		// The arrow's x is compared with Game.getSize rather than a fixed number; the 1.1 s lets
		// it arrive.
		assertEquals(driver.game.getSize("w", 78), sprite("arrow").getX(), 0.01f);
	}

	@Test
	public void theEightStepsTreatTheLegsAndBringTheArrow() {
		toLegDoctor();
		treat();
	}

	@Test
	public void aDragThatMissesOrIsLetGoTooEarlyLeavesItsStepOpen() {
		toLegDoctor();
		// The tissue takes no touch before the water pipe's step is done.
		driver.drag(180, 720, 0.5f, 170.4f, 392);
		driver.release();
		assertFalse(sprite("tissue").isVisible());

		// 400,200 is away from every dirt, so the first patch stays fully dirty and the pipe is
		// not parked.
		driver.drag(50, 700, 2.1f, 400, 200);
		driver.release();
		assertEquals(1, sprite("waterDirt", 0).getAlpha(), 0);
		assertTrue(sprite("waterPipe").getX() != PARKED);

		// The pipe stays where it was let go.
		driver.drag(420, 400, 0.5f, 28.8f, 366.4f);
		driver.release();
		// Half a second on the patch washes it only partly; 2 s more after release leave the alpha
		// unchanged, so washing needs the finger down.
		float washed = sprite("waterDirt", 0).getAlpha();
		assertTrue(washed > 0.1f && washed < 1);
		driver.idle(2);
		assertEquals(washed, sprite("waterDirt", 0).getAlpha(), 0);
		assertTrue(sprite("waterPipe").getX() != PARKED);
		// Hint 1 still at scale 0: the second step never opened.
		assertEquals(0, sprite("helpingImg", 1).getScaleX(), 0);
	}

	/**
	 * After treat, the arrow at 422.4,96 opens the final screen; 1.2 s lets its icons settle.
	 */
	private void toFinalScreen() {
		toLegDoctor();
		treat();
		driver.tap(422.4f, 96);
		driver.idle(1.2f);
	}

	/**
	 * y of the final screen's buttons: more games at x 96, save at 240, share at 384.
	 */
	private static final float BUTTONS_Y = 752;

	@Test
	public void theFinalScreenShowsTheHealedBabyThenSavesAndShares() {
		toFinalScreen();
		assertTrue(sprite("baby").isVisible());
		assertEquals(53, sprite("baby").getCurrentTileIndex());
		assertEquals(PARKED, sprite("legs").getX(), 0);
		assertEquals(driver.game.getSize("h", 89), sprite("finalIcon", 2).getY(), 0.01f);

		driver.tap(96, BUTTONS_Y);
		assertEquals(1, sprite("finalIcon", 0).getCurrentTileIndex());
		// Robolectric does not check for a handler by default, so the market intent is recorded as
		// started.
		Intent store = shadowOf(driver.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://developer?id=Example+Studio"), store.getData());

		driver.tap(240, BUTTONS_Y);
		// Only the bounds are decoded: the saved picture must be the camera's 480x800.
		File picture = new File(Environment.getExternalStorageDirectory(), "LegSurgeon/LegSurgeon.png");
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(picture.getPath(), size);
		assertEquals(480, size.outWidth);
		assertEquals(800, size.outHeight);
		assertTrue(sprite("finalIcon", 0).isVisible());
		assertEquals("Picture is saved in directry LegSurgeon", ShadowToast.getTextOfLatestToast());
		// A second save press gives a different toast from the first.
		driver.tap(240, BUTTONS_Y);
		assertEquals("Pic has been saved in directory LegSurgeon", ShadowToast.getTextOfLatestToast());

		driver.tap(384, BUTTONS_Y);
		assertSharedPicture(picture);
	}

	@Test
	public void aSaveThatFailsLetsTheNextPressCaptureAgain() throws Exception {
		toFinalScreen();
		File folder = new File(Environment.getExternalStorageDirectory(), "LegSurgeon");
		File picture = new File(folder, "LegSurgeon.png");
		picture.delete();
		// Puts a plain file where the folder should be, so writing the picture fails.
		assertTrue(folder.delete() && folder.createNewFile());
		driver.tap(240, BUTTONS_Y);
		assertTrue(sprite("finalIcon", 0).isVisible());

		// With a real folder back, the next press must capture and write again and give the
		// first-save toast.
		assertTrue(folder.delete() && folder.mkdir());
		driver.tap(240, BUTTONS_Y);
		assertTrue(picture.length() > 0);
		assertEquals("Picture is saved in directry LegSurgeon", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreGamesFallsBackToTheWebPageAndShareFirstCapturesThenSends() {
		toFinalScreen();
		// With activity checks on, the market intent has no handler; only the web URL resolves,
		// through the added browser, and that is what gets started.
		shadowOf(driver.game.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(driver.game.getPackageManager()).addResolveInfoForIntent(web, browser);
		driver.tap(96, BUTTONS_Y);
		assertEquals(web.getData(), shadowOf(driver.game).getNextStartedActivity().getData());

		// Checks off again so the chooser starts; share with no earlier save must capture first,
		// leaving a non-empty file.
		shadowOf(driver.game.getApplication()).checkActivities(false);
		driver.tap(384, BUTTONS_Y);
		File picture = new File(Environment.getExternalStorageDirectory(), "LegSurgeon/LegSurgeon.png");
		assertTrue(picture.length() > 0);
		assertSharedPicture(picture);
	}

	/**
	 * Takes the next started activity, so call it right after the share tap: a chooser wrapping an
	 * image/png SEND whose stream is the saved file's Uri.
	 */
	private void assertSharedPicture(File picture) {
		Intent chooser = shadowOf(driver.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
