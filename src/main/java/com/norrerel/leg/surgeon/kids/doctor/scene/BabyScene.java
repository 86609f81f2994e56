/*
 * Builds a screen from one 57-frame texture pack region: a background, a baby sprite with two
 * looping tear sprites, an arrow that slides in, and a hidden yes/no dialog on an overlay.
 * createResource must run before createScene, because it loads the regions and sets the static
 * instance. Each touchable sprite carries an identifier string that reaches identifyClickButton.
 * The arrow switches to the activity's leg doctor scene, yes ends the process, and no hides the
 * dialog again. appearDialog reveals the dialog and needs dialog() to have run first.
 */
package com.norrerel.leg.surgeon.kids.doctor.scene;

import com.norrerel.leg.surgeon.kids.doctor.Game;
import com.norrerel.leg.surgeon.kids.doctor.interfaces.SpriteClickHandler;
import com.norrerel.leg.surgeon.kids.doctor.manager.ResourcesManager;
import com.norrerel.leg.surgeon.kids.doctor.manager.SceneManager;
import com.norrerel.leg.surgeon.kids.doctor.spritetouch.GameAnimatedSprite;
import com.norrerel.leg.surgeon.kids.doctor.spritetouch.GameSprite;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class BabyScene extends Scene implements SpriteClickHandler {
	private Game activity;
	private GameAnimatedSprite bg, baby,dialog,arrow
	,overlay,leftTear,rightTear,yesButton,noButton;
	private TiledTextureRegion overlayRegion,dialogRegion,babyScreenRegion;
	
	/**
	 * Null until createResource runs on some instance, after which it holds that instance.
	 */
	private static BabyScene instance;
	
	public static BabyScene getBabySceneInstance() {
       return instance;
	}
	
	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();
		overlayRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		// frameCount is 57, so the one-element frame array is ignored and frames 0 to 56 are
		// built; the frames used below (6, 7, 46, 47) fall in that range.
		babyScreenRegion = getResourceManager().getAnimatedRegion("gfx/leg_doctor_screen/", "leg_doctor_screen.xml",new int[1], 57);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}
	
	public TiledTextureRegion getBabyResource(){
		return babyScreenRegion;
	}
	
	public void createScene() {
		// reset and the touch settings come first, before any child or touch area is added.
		actionsOnScene(); //actions on scene
		bg(); 
		baby();
		tear();
		arrow();
		dialog();
		
		// The dialog needs overlay, yesButton and noButton, so dialog() has to run before
		// appearDialog can be called.
		activity.showAdMobInterstitial();
	}
	
	private void arrow() {
		arrow = activity.getAnimatedSprite(-100, 8, 20, 8, babyScreenRegion);
		this.performActionsOnSprite(arrow,
				"arrow");
		registerTouchArea(arrow);
		// A single frame with a 1 ms duration keeps the arrow on frame 46.
		arrow.animate(new long[]{
				1
		}, new int[]{
				46,
				
		});
		moveArrowOnScreen();
	}
	
	private void moveArrowOnScreen() {
		// arrow.getX() is read when the modifier is built. After a 1 s delay the arrow moves over
		// 1 s from there to activity.getSize("w", 79), with an elastic ease.
		arrow.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1), new MoveXModifier(1, arrow.getX(),
						activity.getSize("w", 79), EaseElasticOut.getInstance())));

	}

	private void tear() {
		leftTear = activity.getAnimatedSprite(40, 45, 2, 2, babyScreenRegion);
		// The tears are children of the baby, so their positions are relative to it and they move
		// with it.
		baby.attachChild(leftTear);
		leftTear.animate(new long[]{
				1
		}, new int[]{
				47,
				
		});
		rightTear = activity.getAnimatedSprite(60, 45, 2, 2, babyScreenRegion);
		baby.attachChild(rightTear);
		rightTear.animate(new long[]{
				1
		}, new int[]{
				47,
				
		});
		generateTear();
	}

	private void generateTear() {
		// Each tear moves between activity.getSize("h", 45) and activity.getSize("h", 55) and
		// jumps back after each pass. The 1 s and 1.2 s durations make the two tears drift out of
		// step.
		leftTear.registerEntityModifier(new LoopEntityModifier(new MoveYModifier(1, activity.getSize("h", 45), activity.getSize("h", 55))));
		rightTear.registerEntityModifier(new LoopEntityModifier(new MoveYModifier(1.2f, activity.getSize("h", 45), activity.getSize("h", 55))));
		
	}

	private void baby() {
		baby = activity.getAnimatedSprite(3, 15, 96, 86,babyScreenRegion);
		attachChild(baby);
		// Both entries show frame 7, so for 3000 ms and then 200 ms the same frame is on screen.
		baby.animate(new long[]{
				3000,200,
				
		}, new int[]{
				7,7
				
		});
	}

	
	public void appearDialog() {
		registerTouchArea(overlay);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		overlay.setScale(1);
		// Clearing first keeps a second call from stacking a second scale and spin on top of one
		// still running.
		dialog.clearEntityModifiers();
		// Over 0.4 s the dialog grows from 0 to full size while turning 720 degrees, two full
		// turns.
		dialog.registerEntityModifier(new ParallelEntityModifier(																										   
						new ScaleModifier(.4f, 0, 1),
						new RotationModifier(.4f, 0, 720)
						));
	}
	
	
	private void dialog() {
	    
		overlay = activity.getAnimatedSprite(0, 0, 100, 100, overlayRegion);
		// The overlay has no parent yet, so performActionsOnSprite attaches it to the scene.
		performActionsOnSprite(overlay, "overlay");
		registerTouchArea(overlay);
		overlay.animate(new long[]{
				1
		}, new int[]{
				0
		});
		// The dialog and its buttons are descendants of the overlay, so scale 0 hides the whole
		// group until appearDialog runs.
		overlay.setScale(0);
		
		dialog = activity.getAnimatedSprite(5, 30, 90, 40, dialogRegion);
		overlay.attachChild(dialog);
		dialog.animate(new long[]{
				1
		}, new int[]{
				2
				
		});
		dialog.setScale(0);
		
		yesButton = activity.getAnimatedSprite(9, 19, 30, 7, dialogRegion);
		dialog.attachChild(yesButton);
		// yesButton already has the dialog as its parent, so performActionsOnSprite leaves it
		// there rather than attaching it to the scene.
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[]{
				1
		}, new int[]{
				3
				
		});
		
		noButton = activity.getAnimatedSprite(50, 19, 30, 7, dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[]{
				1
		}, new int[]{
				0
				
		});
		
		
	}
	
	private void actionsOnScene() {
		this.reset();
		setCullingEnabled(true);
		// Touch areas are checked from front to back, so the sprite drawn on top gets the touch
		// first.
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	
	private void performActionsOnSprite(GameAnimatedSprite sprite,
			String identifier) {
		// The identifier stored here is the string that identifyClickButton receives for this
		// sprite.
		sprite.updateCurrentObject(identifier);
		sprite.setClickHandler(this);
		// A sprite that already has a parent stays under that parent.
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}
	
	private void bg() {
		bg = activity.getAnimatedSprite(0, 0, 100, 100,babyScreenRegion);
		attachChild(bg);
		bg.animate(new long[]{
				1
		}, new int[]{
				6
				
		});
	}
	
	
	@Override
	public void identifyClickButton(TouchEvent event, String mark) {
		// The click sound plays unless the "soundInfo" preference is 1; when the preference is
		// unset the default 0 applies, so the sound plays.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(.3f);
			activity.getSound()[0].play();
		}
		
			// Overlay touches match this empty branch and do nothing.
			if (mark.equals("overlay")) {
				
			} else if (mark.equals("yesButton")) {
				System.exit(0);
			}else if (mark.equals("noButton")) {
				// Resetting the dialog's scale to 0 means the next appearDialog grows it from
				// nothing again.
				overlay.setScale(0);
				dialog.clearEntityModifiers();
				dialog.setScale(0);
			} else if (mark.equals("arrow")) {
				// Teardown comes first: the detach is queued, then the leg doctor scene is built
				// and made the engine's scene.
				getSceneManager().clearCurrentScene(this);
        		activity.getLegDoctorScene().createScene();
        		getSceneManager().setScene(activity.getLegDoctorScene());
			}
		}

	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}
	

	@Override
	public void stopDesireFunction(String currentObject) {
		
	}

	@Override
	public void moveParticularSprite(TouchEvent event,
			GameSprite gameSprite, String currentObject) {
		
	}

	@Override
	public void moveParticularSprite(TouchEvent event,
			GameAnimatedSprite gameAnimatedSprite, String currentObject) {
		
	}

}
