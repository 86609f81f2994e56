/*
 * A single playable scene in which the child cleans and treats a pair of legs with one tool after
 * another, then reaches a final screen where the picture can be saved or shared. createResource
 * must run first to gather texture regions, and createScene then builds every sprite in attach
 * order, which is also the drawing order. Each tool reports through the click-handler callbacks
 * with the tag given by performActionsOnSprite. moveParticularSprite applies a tool's effect while
 * it is dragged. stopDesireFunction checks on release whether the step is done, and only then
 * registers the next tool's touch area, so the steps unlock strictly in sequence.
 */
package com.norrerel.leg.surgeon.kids.doctor.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.norrerel.leg.surgeon.kids.doctor.Game;
import com.norrerel.leg.surgeon.kids.doctor.interfaces.SpriteClickHandler;
import com.norrerel.leg.surgeon.kids.doctor.manager.ResourcesManager;
import com.norrerel.leg.surgeon.kids.doctor.manager.SceneManager;
import com.norrerel.leg.surgeon.kids.doctor.spritetouch.GameAnimatedSprite;
import com.norrerel.leg.surgeon.kids.doctor.spritetouch.GameSprite;

import java.io.File;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;

/**
 * Scene and click handler in one object; the three handler methods dispatch on string tags, so a
 * tag renamed in performActionsOnSprite must be renamed in every handler branch too.
 */
public class LegDoctorScene extends Scene implements SpriteClickHandler {
	/**
	 * Single sprites; tools, dirt layers and the dialog parts are reached across handlers through
	 * these fields rather than looked up by tag.
	 */
	private GameAnimatedSprite bg, yesButton, dialog, noButton, arrow,
			lowerBar, legs, baby, paint, waterPipe, water, tissue, germKiller,
			noseInjuryRemover, injuryRemover, machineLight, injection,
			injectionMixture, injectionOther, injectionTail, injectionOnBody,
			injectionMixtureOnBody, injectionOtherOnBody, injectionTailOnBody,
			transImgForKiller, transImgForTube, transImgForNoseInjuryRemover,
			tubeTool, dirtyTissue, plasterOnIconSecond, plasterOnIconFirst,
			overlay, injectionDirt, plasterForLeftLeg, plasterForRightLeg;
	/**
	 * Arrays filled in fixed order; icon[k] belongs to treatment step k and helpingImg[k] is the
	 * hint shown for that step, so indices must stay aligned between icon(), helpingImg() and the
	 * handlers.
	 */
	private GameAnimatedSprite[] icon, swell, blood, sunnyPlast, tubeDirt,
			helpingImg, waterDirt, laserDirt, germ, finalIcon;
	private TiledTextureRegion dialogRegion, transImgRegion, legScreenRegion,
			helpingImgsRegion, finalButtonRegion, overlayRegion;
	private File legDoctorGame;
	private Game activity;
	/**
	 * Progress flags, reset by init on every createScene because the same instance can be rebuilt.
	 */
	private boolean plasterOnIconFirstPlaced, plasterOnIconSecondPlaced,
			saveButtonClick, shareButtonClick;
	/**
	 * Last scene that ran createResource; stays null until then.
	 */
	private static LegDoctorScene instance;

	public static LegDoctorScene getLegDoctorSceneInstance() {
		return instance;
	}

	/*=================================================================
	 * FUNCTIONS FOR INITIALIZATION AND CREATION OF SCENE
	 *================================================================= */
	public void createResource() {
		// BabyScene's instance must already have created its resources, because the leg sprites
		// borrow its region instead of loading their own.
		instance = this;
		activity = Game.getGameInstance();
		overlayRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		// The transparent region is only used for the invisible contact-point sprites attached to
		// tool tips.
		transImgRegion = getResourceManager().getTiledRegion(32, 28,
				"gfx/splash_screen/trans_img.png", 1, 1);
		legScreenRegion = BabyScene.getBabySceneInstance().getBabyResource();
		finalButtonRegion = getResourceManager().getAnimatedRegion(
				"gfx/final_screen/", "final_screen.xml", new int[1], 6);
		helpingImgsRegion = activity.getHelpingImgsResource();
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getLegDoctorResource() {
		return legScreenRegion;
	}

	/**
	 * Order matters: legs() must precede dirt() because all dirt sprites are children of legs, and
	 * tool() must precede transImg() because the contact points are attached to tool sprites.
	 */
	public void createScene() {
		// Resets the scene first so that a rebuilt instance starts without old children or touch
		// areas.
		actionsOnScene();
		init();
		makeDirectory();
		bg();
		legs();
		baby();
		// Attached after legs and baby, so the bar draws over them, while tools attached later
		// draw over the bar.
		lowerBar();
		dirt();
		helpingImg();
		tool();
		transImg();
		icon();
		arrow();
		finalIcon();
		// Built last so the overlay and dialog draw above every other sprite.
		dialog();
		activity.showAdMobInterstitial();
	}

	/**
	 * Hidden until the arrow is pressed at the end, when it replaces the legs on screen.
	 */
	private void baby() {
		baby = activity.getAnimatedSprite(3, 15, 96, 86, legScreenRegion);
		attachChild(baby);
		baby.animate(new long[] { 3000, 200 }, new int[] { 7, 7 });
		baby.setVisible(false);
	}

	/**
	 * Shrinks every hint to zero over 0.2 s from its current scale, then grows the chosen one from
	 * 0 to 1 over 1.3 s, so only one hint ends up visible.
	 */
	private void appearHelp(int helpImgId) {
		for (int i = 0; i < helpingImg.length; i++) {
			helpingImg[i].registerEntityModifier(new ScaleModifier(0.2f,
					helpingImg[i].getScaleX(), 0));
		}
		helpingImg[helpImgId].registerEntityModifier(new ScaleModifier(1.3f, 0,
				1, EaseExponentialOut.getInstance()));
	}

	/**
	 * Eight hints share one spot; hint i shows frame i and all but hint 0 start at scale 0, so the
	 * first step's hint is the only one showing at start.
	 */
	private void helpingImg() {
		helpingImg = new GameAnimatedSprite[8];
		for (int i = 0; i < helpingImg.length; i++) {
			helpingImg[i] = activity.getAnimatedSprite(1, 60, 25, 15,
					helpingImgsRegion);
			attachChild(helpingImg[i]);
			helpingImg[i].animate(new long[] { 1 }, new int[] { i });
			if (i > 0) {
				helpingImg[i].setScale(0);
			}
		}

	}

	/**
	 * Target directory for the screen capture; captureImage writes LegSurgeon.png into it.
	 */
	private void makeDirectory() {
		legDoctorGame = new File(Environment.getExternalStorageDirectory()
				+ "/LegSurgeon");
		if (!legDoctorGame.exists()) {
			legDoctorGame.mkdir();
		}
	}

	/**
	 * Three final-screen buttons at x 8, 38 and 68, each with tag like "0zzzzcon"; the 'z' second
	 * character is what routes them in the handlers, and the first character is the index.
	 */
	private void finalIcon() {
		finalIcon = new GameAnimatedSprite[3];
		for (int i = 0; i < finalIcon.length; i++) {
			finalIcon[i] = activity.getAnimatedSprite(8 + i * 30, 150, 24, 10,
					finalButtonRegion);
			performActionsOnSprite(finalIcon[i], i + "zzzz" + "con");
			registerTouchArea(finalIcon[i]);
			// Idle frames are 0, 2 and 4; a press switches button i to frame i*2+1.
			finalIcon[i].animate(new long[] { 1 }, new int[] { 0 + i * 2 });
		}

	}

	/**
	 * Starts at x -100 and slides in only through finishTreatment once both plasters are placed.
	 */
	private void arrow() {
		arrow = activity.getAnimatedSprite(-100, 8, 20, 8, legScreenRegion);
		performActionsOnSprite(arrow, "arrow");
		registerTouchArea(arrow);
		registerTouchArea(arrow);
		arrow.animate(new long[] { 1 }, new int[] { 46 });
	}

	/**
	 * Must run on every build because the flags gate the plaster step and the save/share logic.
	 */
	private void init() {
		plasterOnIconFirstPlaced = false;
		plasterOnIconSecondPlaced = false;
		saveButtonClick = false;
		shareButtonClick = false;
	}

	/* transparent images used as the contact points of the tools */
	private void transImg() {
		// Coordinates here are relative to the parent tool, so each collision test in
		// moveParticularSprite uses only the tool's tip.
		transImgForTube = activity.getAnimatedSprite(5, -0.4f, 2, 1,
				transImgRegion);
		tubeTool.attachChild(transImgForTube);
		transImgForKiller = activity.getAnimatedSprite(3, 0, 2, 1,
				transImgRegion);
		germKiller.attachChild(transImgForKiller);
		transImgForNoseInjuryRemover = activity.getAnimatedSprite(1, 0, 2, 1,
				transImgRegion);
		noseInjuryRemover.attachChild(transImgForNoseInjuryRemover);
	}

	/**
	 * Everything built here is a child of legs, so positions are relative to legs and the whole
	 * set moves when legs is moved off at the end.
	 */
	private void dirt() {
		laserDirt = new GameAnimatedSprite[2];
		laserDirt[0] = activity.getAnimatedSprite(45, 28, 8, 4, legScreenRegion);
		laserDirt[1] = activity.getAnimatedSprite(45, 50, 5, 3, legScreenRegion);
		for (int i = 0; i < laserDirt.length; i++) {
			legs.attachChild(laserDirt[i]);
			laserDirt[i].animate(new long[] { 1 }, new int[] { 5 });
		}
		// Five patches cleared by the water pipe in step 0.
		waterDirt = new GameAnimatedSprite[5];
		waterDirt[0] = activity.getAnimatedSprite(5, 4, 20, 10, legScreenRegion);
		waterDirt[1] = activity.getAnimatedSprite(35, 2, 20, 12,
				legScreenRegion);
		waterDirt[2] = activity
				.getAnimatedSprite(10, 20, 13, 8, legScreenRegion);
		waterDirt[3] = activity.getAnimatedSprite(38, 25, 16, 10,
				legScreenRegion);
		waterDirt[4] = activity
				.getAnimatedSprite(43, 40, 10, 10, legScreenRegion);
		for (int i = 0; i < waterDirt.length; i++) {
			legs.attachChild(waterDirt[i]);
			waterDirt[i].animate(new long[] { 1 }, new int[] { 35 });
		}
		// Wounds are only decoration and are not kept in a field; wound[1] is mirrored by scaleX
		// -1.
		GameAnimatedSprite wound[] = new GameAnimatedSprite[2];
		wound[0] = activity.getAnimatedSprite(10, 10, 5, 7, legScreenRegion);
		wound[1] = activity.getAnimatedSprite(47, 32, 5, 7, legScreenRegion);
		wound[1].setScaleX(-1);
		for (int i = 0; i < wound.length; i++) {
			legs.attachChild(wound[i]);
			wound[i].animate(new long[] { 1 }, new int[] { 33 });
		}
		// Start at y -100 relative to legs and drop into place after the tube step.
		sunnyPlast = new GameAnimatedSprite[2];
		sunnyPlast[0] = activity.getAnimatedSprite(10, -100, 6, 8,
				legScreenRegion);
		sunnyPlast[0].setRotation(-10);
		sunnyPlast[1] = activity.getAnimatedSprite(47, -100, 6, 8,
				legScreenRegion);
		sunnyPlast[1].setRotation(10);
		for (int i = 0; i < sunnyPlast.length; i++) {
			legs.attachChild(sunnyPlast[i]);
			sunnyPlast[i].animate(new long[] { 1 }, new int[] { 34 });
		}
		// Germ i swings by rotateSprite and is removed by the germ killer in step 2.
		germ = new GameAnimatedSprite[3];
		germ[0] = activity.getAnimatedSprite(9, 12, 3, 2, legScreenRegion);
		germ[1] = activity.getAnimatedSprite(11, 15, 4, 3, legScreenRegion);
		germ[2] = activity.getAnimatedSprite(48, 35, 3, 2, legScreenRegion);
		for (int i = 0; i < germ.length; i++) {
			legs.attachChild(germ[i]);
			germ[i].animate(new long[] { 1 }, new int[] { 8 + i });
			rotateSprite(germ[i], 1 + i);
		}
		blood = new GameAnimatedSprite[2];
		blood[0] = activity.getAnimatedSprite(7, 12, 14, 10, legScreenRegion);
		blood[1] = activity.getAnimatedSprite(40 - 1, 32, 15, 8,
				legScreenRegion);
		for (int i = 0; i < blood.length; i++) {
			legs.attachChild(blood[i]);
			blood[i].animate(new long[] { 1 }, new int[] { 41 });
		}
		swell = new GameAnimatedSprite[1];
		swell[0] = activity.getAnimatedSprite(10, 33, 10, 6, legScreenRegion);
		for (int i = 0; i < swell.length; i++) {
			legs.attachChild(swell[i]);
			swell[i].animate(new long[] { 1 }, new int[] { 11 });
		}

		// Target for the injection; moveParticularSprite swaps to the on-body needle when the
		// dragged needle touches it.
		injectionDirt = activity.getAnimatedSprite(37, 15, 8, 4,
				legScreenRegion);
		legs.attachChild(injectionDirt);
		injectionDirt.animate(new long[] { 1 }, new int[] { 32 });

		// Start hidden; the tube tool reveals each one it touches, and the step ends only when all
		// four are visible.
		tubeDirt = new GameAnimatedSprite[4];
		tubeDirt[0] = activity.getAnimatedSprite(9.5f, 11, 3, 2, legScreenRegion);
		tubeDirt[1] = activity
				.getAnimatedSprite(11, 14, 3, 2, legScreenRegion);
		tubeDirt[2] = activity
				.getAnimatedSprite(50, 33, 3, 2, legScreenRegion);
		tubeDirt[3] = activity
				.getAnimatedSprite(48, 36, 3, 2, legScreenRegion);
		for (int i = 0; i < tubeDirt.length; i++) {
			legs.attachChild(tubeDirt[i]);
			tubeDirt[i].animate(new long[] { 1 }, new int[] { 50 });
			tubeDirt[i].setVisible(false);
		}

		// Hidden targets for the plaster icons; collidesWith tests their bounds while they are
		// invisible, and they become visible once the matching icon is placed.
		plasterForLeftLeg = activity.getAnimatedSprite(6.2f, 9.2f, 23.3f, 20,
				legScreenRegion);
		legs.attachChild(plasterForLeftLeg);
		plasterForLeftLeg.animate(new long[] { 1 }, new int[] { 56 });
		plasterForLeftLeg.setVisible(false);

		plasterForRightLeg = activity.getAnimatedSprite(36.4f, 23, 16.6f, 20,
				legScreenRegion);
		legs.attachChild(plasterForRightLeg);
		plasterForRightLeg.animate(new long[] { 1 }, new int[] { 55 });
		plasterForRightLeg.setVisible(false);
	}

	/*---------------------- FUNCTION FOR INJECTING A NEEDLE -----------------------*/

	private void injection() {
		// Attached to the scene directly, so performActionsOnSprite only sets tag and handler
		// here; its touch area is registered only after the laser step finishes.
		injection = activity.getAnimatedSprite(35, 85, 10, 12, legScreenRegion);
		attachChild(injection);
		performActionsOnSprite(injection, "injection");
		injection.animate(new long[] { 1 }, new int[] { 28 });
		injection.setRotation(30);
		injection.setVisible(false);

		// Tail, mixture and the top copy are children, so they move and rotate with the needle;
		// the mixture starts at alpha 0 and sits under injectionOther.
		injectionTail = activity.getAnimatedSprite(1.5f, 4, 7.5f, 12,
				legScreenRegion);
		injection.attachChild(injectionTail);
		performActionsOnSprite(injectionTail, "injectionTail");
		injectionTail.animate(new long[] { 1 }, new int[] { 30 });

		injectionMixture = activity.getAnimatedSprite(1.5f, 3.2f, 7.2f, 4.8f,
				legScreenRegion);
		injection.attachChild(injectionMixture);
		injectionMixture.animate(new long[] { 1 }, new int[] { 29 });
		injectionMixture.setAlpha(0);

		injectionOther = activity.getAnimatedSprite(0, 0, 10, 12,
				legScreenRegion);
		injection.attachChild(injectionOther);
		injectionOther.animate(new long[] { 1 }, new int[] { 28 });

		/* injection on the body */
		injectionOnBody = activity.getAnimatedSprite(31, 16, 10, 12,
				legScreenRegion);
		// Fixed copy on the legs at (31, 16), hidden until the dragged needle reaches the
		// injection spot; a click on it runs the injection animation.
		legs.attachChild(injectionOnBody);
		performActionsOnSprite(injectionOnBody, "injectionOnBody");
		injectionOnBody.animate(new long[] { 1 }, new int[] { 28 });
		injectionOnBody.setRotation(30);
		injectionOnBody.setVisible(false);

		injectionTailOnBody = activity.getAnimatedSprite(1.5f, 4, 7.5f, 12,
				legScreenRegion);
		injectionOnBody.attachChild(injectionTailOnBody);
		performActionsOnSprite(injectionTailOnBody, "injectionTailOnBody");
		injectionTailOnBody.animate(new long[] { 1 }, new int[] { 30 });

		injectionMixtureOnBody = activity.getAnimatedSprite(1.5f, 4, 7.2f,
				4.8f, legScreenRegion);
		injectionOnBody.attachChild(injectionMixtureOnBody);
		injectionMixtureOnBody.animate(new long[] { 1 }, new int[] { 29 });
		injectionMixtureOnBody.setAlpha(0);

		injectionOtherOnBody = activity.getAnimatedSprite(0, 0, 10, 12,
				legScreenRegion);
		injectionOnBody.attachChild(injectionOtherOnBody);
		injectionOtherOnBody.animate(new long[] { 1 }, new int[] { 28 });

	}

	/*------------ FUNCTION FOR TOOLS OF THE GAME -------------------*/

	private void tool() {
		// waterPipe is the only tool touchable at start; every later tool is registered by the
		// previous step's completion branch in stopDesireFunction.
		waterPipe = activity.getAnimatedSprite(-4, 85, 30, 70, legScreenRegion);
		performActionsOnSprite(waterPipe, "waterPipe");
		registerTouchArea(waterPipe);
		waterPipe.animate(new long[] { 1 }, new int[] { 1 });
		waterPipe.setVisible(false);

		// Water spray loops frames 2 and 3 every 50 ms, and moveParticularSprite positions it from
		// the pipe.
		water = activity.getAnimatedSprite(20, 82, 20, 8, legScreenRegion);
		attachChild(water);
		water.animate(new long[] { 50, 50 }, new int[] { 2, 3 });
		water.setRotation(16);
		water.setVisible(false);

		tissue = activity.getAnimatedSprite(30, 85, 17, 10, legScreenRegion);
		performActionsOnSprite(tissue, "tissue");
		tissue.animate(new long[] { 1 }, new int[] { 48 });
		tissue.setVisible(false);

		// Child overlay that fades in while the tissue wipes blood.
		dirtyTissue = activity.getAnimatedSprite(0, 0, 17, 10, legScreenRegion);
		tissue.attachChild(dirtyTissue);
		dirtyTissue.animate(new long[] { 1 }, new int[] { 49 });
		dirtyTissue.setAlpha(0);

		germKiller = activity.getAnimatedSprite(57, 83, 9, 15, legScreenRegion);
		performActionsOnSprite(germKiller, "germKiller");
		germKiller.animate(new long[] { 1 }, new int[] { 0 });
		germKiller.setRotation(-50);
		germKiller.setVisible(false);

		noseInjuryRemover = activity.getAnimatedSprite(83, 83, 4, 14,
				legScreenRegion);
		performActionsOnSprite(noseInjuryRemover, "noseInjuryRemover");
		noseInjuryRemover.animate(new long[] { 1 }, new int[] { 52 });
		noseInjuryRemover.setVisible(false);
		noseInjuryRemover.setRotation(-40);

		// The laser tool; machineLight is its beam, placed relative to it on each move.
		injuryRemover = activity.getAnimatedSprite(0, 80, 50, 25,
				legScreenRegion);
		performActionsOnSprite(injuryRemover, "injuryRemover");
		injuryRemover.animate(new long[] { 1 }, new int[] { 38 });
		injuryRemover.setVisible(false);

		machineLight = activity.getAnimatedSprite(0, 73, 15, 9, legScreenRegion);
		attachChild(machineLight);
		machineLight.animate(new long[] { 1 }, new int[] { 39 });
		machineLight.setVisible(false);

		// Called here so the needle is attached between the laser and the tube tool in draw order.
		injection();

		tubeTool = activity.getAnimatedSprite(57, 85, 10, 12, legScreenRegion);
		performActionsOnSprite(tubeTool, "tubeTool");
		tubeTool.animate(new long[] { 1 }, new int[] { 51 });
		tubeTool.setVisible(false);

		// Both plaster icons sit at (80, 87); the first is attached after the second, so it draws
		// on top, and only it is registered after the tube step.
		plasterOnIconSecond = activity.getAnimatedSprite(80, 87, 26, 12,
				legScreenRegion);
		performActionsOnSprite(plasterOnIconSecond, "plasterOnIconSecond");
		plasterOnIconSecond.animate(new long[] { 1 }, new int[] { 40 });
		plasterOnIconSecond.setVisible(false);

		plasterOnIconFirst = activity.getAnimatedSprite(80, 87, 26, 12,
				legScreenRegion);
		performActionsOnSprite(plasterOnIconFirst, "plasterOnIconFirst");
		plasterOnIconFirst.animate(new long[] { 1 }, new int[] { 40 });
		plasterOnIconFirst.setVisible(false);
	}

	/*======================== ICONS OF THE GAME ===================================*/
	private void icon() {
		// Eight step icons in two rows of four at x 2, 27, 52, 77 (x = 2 + i%4*25), starting at y
		// -100.
		icon = new GameAnimatedSprite[8];
		for (int i = 0; i < icon.length; i++) {
			icon[i] = activity.getAnimatedSprite(2 + i % 4 * 25, -100, 20.5f,
					12, legScreenRegion);
			// Idle frame is 12 + i*2, and each step handler switches icon i to 13 + i*2 while its
			// tool is in use; icon 7 gets frame 27 in finishTreatment.
			icon[i].animate(new long[] { 1 }, new int[] { 12 + i * 2 });
			if (i == 0) {
				rotateSprite(icon[i], 1);
			}
			// After a 1 s delay, only the first row drops to y 87, taking 0.5, 1.5, 2.5 and 3.5 s;
			// the second row follows later from stopDesireFunction.
			if (i < 4) {
				moveIcon(i + 0.5f, icon[i], 87);
			}
		}
		for (int i = icon.length - 1; i >= 0; i--) {
			performActionsOnSprite(icon[i], i + "iiiii" + "con");
		}

	}

	/**
	 * The delay argument is the move duration; the fixed 1 s DelayModifier comes first.
	 */
	private void moveIcon(float delay, GameAnimatedSprite sprite, float yPos) {
		sprite.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1), new MoveYModifier(delay, sprite.getY(),
						activity.getSize("h", yPos), EaseBackOut.getInstance())));
	}

	/**
	 * Loops a swing from -30 to 30 degrees and back, 1 s each way; the swinging icon marks the
	 * step that is currently active, and handlers stop it with clearEntityModifiers and
	 * setRotation(0).
	 */
	private void rotateSprite(GameAnimatedSprite sprite, float delay) {
		sprite.setRotation(sprite.getRotation() - 30);
		sprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new RotationModifier(1, -30, 30,
						EaseBackOut.getInstance()), new RotationModifier(1, 30,
						-30, EaseBackOut.getInstance()))));
	}

	private void lowerBar() {
		lowerBar = activity.getAnimatedSprite(0, 86, 100, 15, legScreenRegion);
		attachChild(lowerBar);
		lowerBar.animate(new long[] { 1 }, new int[] { 37 });
	}

	/**
	 * paint goes on the scene, not on legs, so the arrow handler moves it separately.
	 */
	private void legs() {
		legs = activity.getAnimatedSprite(20, 27, 60, 60, legScreenRegion);
		attachChild(legs);
		legs.animate(new long[] { 1 }, new int[] { 31 });

		paint = activity.getAnimatedSprite(20, -5, 60, 40, legScreenRegion);
		attachChild(paint);
		paint.animate(new long[] { 1 }, new int[] { 54 });
	}

	/* =====================================END OF GAME================================= */
	public void appearDialog() {
		// Public entry for the exit dialog; the dialog is a child of the overlay, so the overlay
		// must be scaled to 1 before the dialog's own scale-up from 0 can show.
		registerTouchArea(overlay);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		overlay.setScale(1);
		dialog.clearEntityModifiers();
		// Clearing first lets a repeated call restart the 0.4 s grow-and-spin of 720 degrees.
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0,
						720)));
	}

	/**
	 * Overlay and dialog start at scale 0, which hides the dialog and both buttons until
	 * appearDialog.
	 */
	private void dialog() {
		overlay = activity.getAnimatedSprite(0, 0, 100, 100,
				overlayRegion);
		performActionsOnSprite(overlay, "overlay");
		registerTouchArea(overlay);
		overlay.animate(new long[] { 1 }, new int[] { 0 });
		overlay.setScale(0);
		dialog = activity.getAnimatedSprite(5, 30, 90, 40, dialogRegion);
		overlay.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 1 });
		dialog.setScale(0);
		yesButton = activity.getAnimatedSprite(9, 19, 30, 7, dialogRegion);
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });
		noButton = activity.getAnimatedSprite(50, 19, 30, 7, dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * Binding on action down and move keeps a drag delivered to the sprite first touched even when
	 * the finger leaves its bounds; the dragging in moveParticularSprite depends on this.
	 */
	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Gives the sprite its tag and this handler, and attaches it to the scene only when it has no
	 * parent, so children of legs, injection or dialog keep their parent; touch areas are
	 * registered separately.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite,
			String identifier) {
		sprite.updateCurrentObject(identifier);
		sprite.setClickHandler(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}

	private void bg() {
		bg = activity.getAnimatedSprite(0, 0, 100, 100, legScreenRegion);
		attachChild(bg);
		bg.animate(new long[] { 1 }, new int[] { 6 });
	}

	/*=========================================================================
	 * FUNCTIONS FOR TOUCH AND BUTTON EVENTS
	 *================================================================== */
	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}

	/**
	 * Tap handler: plays the click sound unless the "soundInfo" preference is 1 (unset reads as 0,
	 * so it plays), then dispatches on the tag.
	 */
	public void identifyClickButton(final TouchEvent touchEvent, String tag) {

		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}
		// Arrow press after treatment: moves arrow, paint and legs to x w 200, icons and hints to
		// y h 250, shows the baby, and drops the final buttons from y 150 to h 89 over 1 s.
		if (tag.equals("arrow")) {
			baby.animate(new long[] { 1 }, new int[] { 53 });
			arrow.setX(activity.getSize("w", 200));
			paint.setX(activity.getSize("w", 200));
			for (int i = 0; i < icon.length; i++) {
				icon[i].setY(activity.getSize("h", 250));
			}

			for (int i = 0; i < helpingImg.length; i++) {
				helpingImg[i].setY(activity.getSize("h", 250));
			}
			baby.setVisible(true);
			legs.setX(activity.getSize("w", 200));
			for (int i = 0; i < finalIcon.length; i++) {
				finalIcon[i].registerEntityModifier(new SequenceEntityModifier(
						new DelayModifier(0.1f), new MoveYModifier(1,
								finalIcon[i].getY(), activity.getSize("h", 89),
								EaseBackOut.getInstance())));
			}

		} else if (tag.equals("overlay")) {

		} else if (tag.equals("yesButton")) {
			// Clears this scene before the menu scene is rebuilt and shown.
			getSceneManager().clearCurrentScene(this);
			activity.getMenuScene().createScene();
			getSceneManager().setScene(activity.getMenuScene());
		} else if (tag.equals("noButton")) {
			// Ends the whole process.
			System.exit(0);
		} else if (tag.equals("injectionTailOnBody")
				|| tag.equals("injectionOnBody")) {
			// Unregistered first so a second tap cannot restart the animation while it runs.
			unregisterTouchArea(injectionOnBody);
			unregisterTouchArea(injectionTailOnBody);
			// Pushes the plunger down by h 4 over 1 s while the mixture fades in over 2 s and the
			// injection mark fades out over 2 s.
			injectionTailOnBody.registerEntityModifier(new MoveYModifier(1,
					injectionTailOnBody.getY(), injectionTailOnBody.getY()
							+ activity.getSize("h", 4)));
			injectionMixtureOnBody.registerEntityModifier(new AlphaModifier(2,
					0, 1));
			injectionDirt.registerEntityModifier(new AlphaModifier(2, 1, 0,
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						// The step completes only when the mark's fade finishes: both needles are
						// moved off, and the tube tool, icon 6 and hint 6 become active.
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							injection.setX(activity.getSize("w", 200));
							injectionOnBody
									.setX(activity.getSize("w", 200));
							registerTouchArea(tubeTool);
							rotateSprite(icon[6], 1);
							appearHelp(6);
						}
					}));

		} else if (tag.substring(1, 2).equals("z")) {
			// The index is the tag's first character, so "2zzzzcon" gives 2.
			int finalIconIndex = 0;
			if (tag.substring(1, 2).equals("z")) {
				finalIconIndex = Integer.parseInt(tag.substring(0, 1));
			} else {
				finalIconIndex = Integer.parseInt(tag.substring(0, 2));
			}
			finalIcon[finalIconIndex].animate(new long[] { 1 },
					new int[] { finalIconIndex * 2 + 1 });
			if (finalIconIndex == 0) {
				try {
					// Opens the store's developer page; if no app handles the market scheme, it
					// falls back to the same page on the web.
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://developer?id=Example+Studio")));
				} catch (final ActivityNotFoundException anfe) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
				}
			} else if (finalIconIndex == 1) {
				// Only the first save or share press captures the screen, or the first after a
				// failed capture. Later save presses just show the toast, and later share presses
				// resend the file that was already written.
				if (!saveButtonClick && !shareButtonClick) {
					saveButtonClick = true;
					// Buttons are hidden before capturing so they are not in the saved image; both
					// capture callbacks show them again.
					for (int i = 0; i < finalIcon.length; i++) {
						finalIcon[i].setVisible(false);
					}
					captureImage("takePic");
				} else {
					activity.toastOnUIThread("Pic has been saved in directory LegSurgeon");
				}

			}
			if (finalIconIndex == 2) {
				if (!saveButtonClick && !shareButtonClick) {
					shareButtonClick = true;
					for (int i = 0; i < finalIcon.length; i++) {
						finalIcon[i].setVisible(false);
					}
					captureImage("share");
				} else {
					sharePic();
				}
			}
		}
	}

	/**
	 * Runs on the engine's update thread and sends the saved PNG through a chooser as an image/png
	 * stream.
	 */
	private void sharePic() {
		activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				legDoctorGame = new File(Environment
						.getExternalStorageDirectory()
						+ "/LegSurgeon/LegSurgeon.png");
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(legDoctorGame));
				sendIntent.setType("image/png");
				activity.startActivity(Intent.createChooser(sendIntent,
						"Picture Share"));
			}
		});

	}

	/**
	 * Attaches a ScreenCapture to the scene and writes a capture of size (w 100, h 100) to
	 * LegSurgeon.png; the action string decides what the success callback does.
	 */
	private void captureImage(final String action) {
		String path = legDoctorGame.getAbsolutePath() + "/LegSurgeon.png";
		ScreenCapture firstSnapShot = new ScreenCapture();
		attachChild(firstSnapShot);
		firstSnapShot.capture((int) activity.getSize("w", 100),
				(int) activity.getSize("h", 100), path,
				new ScreenCapture.IScreenCaptureCallback() {

					@Override
					public void onScreenCaptureFailed(String pFilePath,
							Exception pException) {
						// Nothing was written, so the next save or share press captures again.
						saveButtonClick = false;
						shareButtonClick = false;
						if (!action.equals("eatPic")) {
							for (int i = 0; i < finalIcon.length; i++) {
								finalIcon[i].setVisible(true);
							}
						}
					}

					@Override
					public void onScreenCaptured(String pFilePath) {
						for (int i = 0; i < finalIcon.length; i++) {
							finalIcon[i].setVisible(true);
						}
						if (action.equals("share")) {
							sharePic();
						} else {
							activity.toastOnUIThread("Picture is saved in directry LegSurgeon");
						}
					}
				});
	}

	/*========================== STOPS AFTER THE DESIRE POSITION ================================== */
	public void stopDesireFunction(String tag) {
		// Release handler: each tool branch stops any fade still running and tests whether its
		// targets are nearly gone. Fades only advance while the tool touches them, so a value can
		// stop partway, and 0.1 counts as cleared.
		if (tag.equals("overlay")) {

		} else if (tag.equals("yesButton")) {

		} else if (tag.equals("noButton")) {

		} else if (tag.equals("arrow")) {

		} else if (tag.substring(1, 2).equals("z")) {

		} else if (tag.equals("waterPipe")) {
			// Step 0: when all five water patches have alpha of 0.1 or below, they, the pipe and
			// the water move off, and the tissue, icon 1 and hint 1 are activated.
			water.setVisible(false);
			for (int i = 0; i < waterDirt.length; i++) {
				waterDirt[i].clearEntityModifiers();
			}
			if (waterDirt[0].getAlpha() <= 0.1f
					&& waterDirt[1].getAlpha() <= 0.1f
					&& waterDirt[2].getAlpha() <= 0.1f
					&& waterDirt[3].getAlpha() <= 0.1f
					&& waterDirt[4].getAlpha() <= 0.1f) {
				for (int i = 0; i < waterDirt.length; i++) {
					waterDirt[i].setX(activity.getSize("w", 200));
				}
				waterPipe.setX(activity.getSize("w", 200));
				water.setX(activity.getSize("w", 200));
				rotateSprite(icon[1], 1);
				registerTouchArea(tissue);
				appearHelp(1);
			}
		} else if (tag.equals("tissue")) {
			tissue.clearEntityModifiers();
			dirtyTissue.clearEntityModifiers();
			for (int i = 0; i < blood.length; i++) {
				blood[i].clearEntityModifiers();
			}
			if ((blood[0].getAlpha() <= 0.1f) && (blood[1].getAlpha() <= 0.1f)) {
				for (int i = 0; i < blood.length; i++) {
					blood[i].setX(activity.getSize("w", 200));
				}
				tissue.setX(activity.getSize("w", 200));
				rotateSprite(icon[2], 1);
				appearHelp(2);
				registerTouchArea(germKiller);
			}
		} else if (tag.equals("germKiller")) {
			// Germs are judged by scale, not alpha, because the germ killer shrinks them; each
			// must be at 0.2 or below.
			if ((germ[0].getScaleX() <= 0.2f) && (germ[1].getScaleX() <= 0.2f)
					&& (germ[2].getScaleX() <= 0.2f)) {
				for (int i = 0; i < germ.length; i++) {
					germ[i].setX(activity.getSize("w", 200));
				}
				germKiller.setX(activity.getSize("w", 200));
				rotateSprite(icon[3], 1);
				appearHelp(3);
				registerTouchArea(noseInjuryRemover);
			}
		} else if (tag.equals("noseInjuryRemover")) {
			// Step 3 finishing also swaps the icon rows: the first four slide to x w 180, and
			// icons 4 to 7 drop to y 87 taking 0.5 to 3.5 s.
			swell[0].clearEntityModifiers();
			if (swell[0].getAlpha() <= 0.1f) {
				swell[0].setX(activity.getSize("w", 200));
				noseInjuryRemover.setX(activity.getSize("w", 200));
				rotateSprite(icon[4], 1);
				appearHelp(4);
				registerTouchArea(injuryRemover);
				for (int i = 0; i < 4; i++) {
					icon[i].registerEntityModifier(new MoveXModifier(0.5f,
							icon[i].getX(), activity.getSize("w", 180)));
				}
				for (int i = 4; i < 8; i++) {
					moveIcon(i + 0.5f - 4, icon[i], 87);
				}
			}
		} else if (tag.equals("injuryRemover")) {
			// Realigns the beam with the laser's final spot (offset w 47, h 10) before the check;
			// while dragging, the beam is placed from the position before the move.
			machineLight.setPosition(injuryRemover.getX()
					+ activity.getSize("w", 47), injuryRemover.getY()
					+ activity.getSize("h", 10));
			for (int i = 0; i < laserDirt.length; i++) {
				laserDirt[i].clearEntityModifiers();
			}
			if (laserDirt[0].getAlpha() <= 0.1f
					&& laserDirt[1].getAlpha() <= 0.1f) {
				for (int i = 0; i < laserDirt.length; i++) {
					laserDirt[i].setX(activity.getSize("w", 200));
				}
				machineLight.setX(activity.getSize("w", 200));
				injuryRemover.setX(activity.getSize("w", 200));
				rotateSprite(icon[5], 1);
				appearHelp(5);
				registerTouchArea(injection);
			}
		} else if (tag.equals("tubeTool")) {
			// The tube step needs every spot revealed. It then fades the spots over 1 s and drops
			// the two plasters after 0.4 s to h 9.4 and h 32, the first with an elastic ease.
			if (tubeDirt[0].isVisible() && tubeDirt[1].isVisible()
					&& tubeDirt[2].isVisible() && tubeDirt[3].isVisible()) {
				tubeTool.setX(activity.getSize("w", 200));

				rotateSprite(icon[7], 1);
				appearHelp(7);
				registerTouchArea(plasterOnIconFirst);
				tubeDirt[0].registerEntityModifier(new AlphaModifier(1, 1, 0));
				tubeDirt[1].registerEntityModifier(new AlphaModifier(1, 1, 0));
				tubeDirt[2].registerEntityModifier(new AlphaModifier(1, 1, 0));
				tubeDirt[3].registerEntityModifier(new AlphaModifier(1, 1, 0));
				sunnyPlast[0].registerEntityModifier(new SequenceEntityModifier(
						new DelayModifier(0.4f), new MoveYModifier(1,
								sunnyPlast[0].getY(), activity.getSize("h",
										9.4f), EaseElasticOut.getInstance())));
				sunnyPlast[1].registerEntityModifier(new SequenceEntityModifier(
						new DelayModifier(0.4f), new MoveYModifier(1,
								sunnyPlast[1].getY(), activity.getSize("h", 32),
								EaseBackOut.getInstance())));
			}
		} else if (tag.equals("plasterOnIconFirst")) {

			// Placement is set during dragging; on release a placed first icon is moved off and
			// the second icon and the right-leg plaster appear.
			if (plasterOnIconFirstPlaced) {
				plasterOnIconFirst.setX(activity.getSize("w", 200));
				registerTouchArea(plasterOnIconSecond);
				plasterForRightLeg.setVisible(true);
			}
			// Either release can be the last, so both branches check both flags before finishing.
			if (plasterOnIconFirstPlaced && plasterOnIconSecondPlaced) {
				finishTreatment();
			}
		} else if (tag.equals("plasterOnIconSecond")) {
			if (plasterOnIconSecondPlaced) {
				plasterOnIconSecond.setX(activity.getSize("w", 200));
				registerTouchArea(plasterOnIconFirst);
				plasterForLeftLeg.setVisible(true);
			}
			if (plasterOnIconFirstPlaced && plasterOnIconSecondPlaced) {
				finishTreatment();
			}
		}
	}

	/**
	 * Stops icon 7's swing, shows its finished frame and slides the arrow in to x w 78 over 1 s.
	 */
	private void finishTreatment() {
		icon[7].clearEntityModifiers();
		icon[7].setRotation(0);
		icon[7].animate(new long[] { 1 }, new int[] { 27 });
		arrow.registerEntityModifier(new MoveXModifier(1, arrow.getX(), activity
				.getSize("w", 78), EaseBackOut.getInstance()));
	}

	/**
	 * Takes no action when a plain GameSprite is dragged.
	 */
	public void moveParticularSprite(TouchEvent touchEvent,
			GameSprite gameSprite, String currentObject) {

	}

	/**
	 * Drag handler: each tool branch places the sprite under the finger at a fixed offset, stops
	 * its icon's swing and shows the pressed frame. A tool touching its targets starts a fade or
	 * shrink from their current value to 0, and one moved off them clears the modifier so the fade
	 * pauses.
	 */
	@Override
	public void moveParticularSprite(TouchEvent touchEvent,
			GameAnimatedSprite gameSprite, String currentObject) {

		if (currentObject.equals("overlay")) {

		} else if (currentObject.equals("yesButton")) {

		} else if (currentObject.equals("noButton")) {

		} else if (currentObject.equals("arrow")) {

		} else if (currentObject.substring(1, 2).equals("z")) {

		} else if (currentObject.equals("waterPipe")) {
			icon[0].animate(new long[] { 1 }, new int[] { 13 });
			gameSprite.setVisible(true);
			water.setVisible(true);
			icon[0].clearEntityModifiers();
			icon[0].setRotation(0);
			gameSprite.setPosition(touchEvent.getX()
					- activity.getSize("w", 10), touchEvent.getY()
					- activity.getSize("h", 10));
			// Water sits at the pipe plus (w 29, -h 3.8), so it tracks the nozzle as the pipe
			// moves.
			water.setPosition(gameSprite.getX()
					+ activity.getSize("w", 7 + 22), gameSprite.getY()
					- activity.getSize("h", 3.8f));
			for (int i = 0; i < waterDirt.length; i++) {
				if (water.collidesWith(waterDirt[i])
						&& waterDirt[i].getAlpha() > 0) {
					waterDirt[i].registerEntityModifier(new AlphaModifier(2,
							waterDirt[i].getAlpha(), 0));
				} else {
					waterDirt[i].clearEntityModifiers();
				}
			}
		} else if (currentObject.equals("tissue")) {
			icon[1].clearEntityModifiers();
			icon[1].setRotation(0);
			icon[1].animate(new long[] { 1 }, new int[] { 15 });
			tissue.setVisible(true);
			tissue.setPosition(touchEvent.getX() - activity.getSize("w", 10),
					touchEvent.getY() - activity.getSize("h", 10));
			// Cleared each move so the stain fade restarts from its current alpha toward 1 while
			// blood is touched.
			dirtyTissue.clearEntityModifiers();
			for (int i = 0; i < blood.length; i++) {
				if (tissue.collidesWith(blood[i]) && blood[i].getAlpha() > 0) {
					blood[i].registerEntityModifier(new AlphaModifier(2, blood[i]
							.getAlpha(), 0));
					dirtyTissue.registerEntityModifier(new AlphaModifier(1.3f,
							dirtyTissue.getAlpha(), 1));
				} else {
					blood[i].clearEntityModifiers();
				}
			}
		} else if (currentObject.equals("germKiller")) {
			icon[2].clearEntityModifiers();
			icon[2].setRotation(0);
			gameSprite.setVisible(true);
			icon[2].animate(new long[] { 1 }, new int[] { 17 });
			germKiller.setPosition(touchEvent.getX()
					- activity.getSize("w", 10), touchEvent.getY()
					- activity.getSize("h", 10));
			for (int i = 0; i < germ.length; i++) {
				// Germs already below scale 0.1 are skipped so their shrink is neither restarted
				// nor cleared.
				if (germ[i].getScaleX() >= 0.1f) {
					if (transImgForKiller.collidesWith(germ[i])) {
						germ[i].registerEntityModifier(new ScaleModifier(2,
								germ[i].getScaleX(), 0));
					} else {
						germ[i].clearEntityModifiers();
					}
				}
			}
		} else if (currentObject.equals("noseInjuryRemover")) {
			icon[3].animate(new long[] { 1 }, new int[] { 19 });
			gameSprite.setVisible(true);
			icon[3].clearEntityModifiers();
			icon[3].setRotation(0);
			gameSprite.setPosition(touchEvent.getX()
					- activity.getSize("w", 6), touchEvent.getY()
					- activity.getSize("h", 12));
			if (transImgForNoseInjuryRemover.collidesWith(swell[0])
					&& swell[0].getAlpha() > 0) {
				swell[0].registerEntityModifier(new AlphaModifier(3, swell[0]
						.getAlpha(), 0));
			} else {
				swell[0].clearEntityModifiers();
			}
		} else if (currentObject.equals("injuryRemover")) {
			icon[4].clearEntityModifiers();
			icon[4].setRotation(0);
			gameSprite.setVisible(true);
			machineLight.setVisible(true);
			icon[4].animate(new long[] { 1 }, new int[] { 21 });
			machineLight.setPosition(gameSprite.getX()
					+ activity.getSize("w", 15 + 32), gameSprite.getY()
					+ activity.getSize("h", 10));
			gameSprite.setPosition(touchEvent.getX()
					- activity.getSize("w", 20), touchEvent.getY()
					- activity.getSize("h", 10));
			for (int i = 0; i < laserDirt.length; i++) {
				if (machineLight.collidesWith(laserDirt[i])
						&& laserDirt[i].getAlpha() > 0) {
					laserDirt[i].registerEntityModifier(new AlphaModifier(3,
							laserDirt[i].getAlpha(), 0));
				}
			}
		} else if (currentObject.equals("injectionTail")
				|| currentObject.equals("injection")) {
			icon[5].clearEntityModifiers();
			icon[5].setRotation(0);
			icon[5].animate(new long[] { 1 }, new int[] { 23 });
			gameSprite.setVisible(true);
			injection.setPosition(
					touchEvent.getX() - activity.getSize("w", 10),
					touchEvent.getY() - activity.getSize("h", 10));
			// Touching the injection mark swaps the dragged needle for the fixed on-body copy and
			// moves touch handling to that copy, after which a tap runs the injection.
			if (injection.collidesWith(injectionDirt)) {
				unregisterTouchArea(injectionTail);
				registerTouchArea(injectionTailOnBody);
				registerTouchArea(injectionOnBody);
				injection.setVisible(false);
				injectionOnBody.setVisible(true);
				unregisterTouchArea(injection);
				unregisterTouchArea(injectionTail);
			}
		} else if (currentObject.equals("tubeTool")) {
			icon[6].clearEntityModifiers();
			icon[6].setRotation(0);
			icon[6].animate(new long[] { 1 }, new int[] { 25 });
			gameSprite.setVisible(true);
			gameSprite.setPosition(
					touchEvent.getX() - activity.getSize("w", 10),
					touchEvent.getY() - activity.getSize("h", 12));
			// Reveals spots once touched and never hides them again, so the spots can be covered
			// in any order.
			for (int i = 0; i < tubeDirt.length; i++) {
				if (transImgForTube.collidesWith(tubeDirt[i])) {
					tubeDirt[i].setVisible(true);
				}
			}
		} else if (currentObject.equals("plasterOnIconFirst")) {

			gameSprite.setVisible(true);
			gameSprite.setPosition(
					touchEvent.getX() - activity.getSize("w", 10),
					touchEvent.getY() - activity.getSize("h", 7));
			// Only sets the flag; moving the icon off and showing the plaster wait for release in
			// stopDesireFunction.
			if (gameSprite.collidesWith(plasterForRightLeg)) {
				plasterOnIconFirstPlaced = true;
			}
		} else if (currentObject.equals("plasterOnIconSecond")) {

			gameSprite.setVisible(true);
			gameSprite.setPosition(
					touchEvent.getX() - activity.getSize("w", 10),
					touchEvent.getY() - activity.getSize("h", 7));
			if (gameSprite.collidesWith(plasterForLeftLeg)) {
				plasterOnIconSecondPlaced = true;
			}
		}
	}

}
