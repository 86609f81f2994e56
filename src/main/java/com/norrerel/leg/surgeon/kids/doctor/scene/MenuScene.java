/*
 * Builds and runs the main menu. createResource must run first, because it stores the shared
 * instance, the Game activity and the texture regions that createScene then uses to attach a
 * background, a title, sound and start buttons and a hidden quit dialog. Every button is tagged
 * with a string and sends its touches back here through SpriteClickHandler, where
 * identifyClickButton switches on that tag. The sound button reads and writes the "soundInfo"
 * preference, so its tile and the music stay in step across launches. Tapping start hands control
 * to the baby scene after a short delay.
 */
package com.norrerel.leg.surgeon.kids.doctor.scene;

import com.norrerel.leg.surgeon.kids.doctor.Game;
import com.norrerel.leg.surgeon.kids.doctor.interfaces.SpriteClickHandler;
import com.norrerel.leg.surgeon.kids.doctor.manager.ResourcesManager;
import com.norrerel.leg.surgeon.kids.doctor.manager.SceneManager;
import com.norrerel.leg.surgeon.kids.doctor.spritetouch.GameAnimatedSprite;
import com.norrerel.leg.surgeon.kids.doctor.spritetouch.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MenuScene extends Scene implements SpriteClickHandler {
	/**
	 * Set in createResource, so getMenuSceneInstance returns null until that has run.
	 */
	private static MenuScene instance = null;
	private TiledTextureRegion menuScreenRegion;
	private GameAnimatedSprite menuBg, startButton, soundButton,dialog;
	private TiledTextureRegion overlayRegion,dialogRegion;
	private GameAnimatedSprite overlay,yesButton,noButton,gameTitle;
	private Game activity;

	public MenuScene() {

	}

	public static MenuScene getMenuSceneInstance() {
		return instance;
	}

	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();
		overlayRegion=activity.getTransparentResource();
		dialogRegion=activity.getDialogResource();
		menuScreenRegion = getResourceManager().getAnimatedRegion("gfx/menu_screen/","menu_screen.xml",new int[]{0},6);
	}

	private ResourcesManager getResourceManager() {

		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getMenuResource() {

		return menuScreenRegion;
	}

	/**
	 * The call order sets the draw order: the background is attached first and the dialog last, so
	 * its overlay lies on top of everything. It needs createResource first, which sets activity.
	 */
	public void createScene() {

		actionsOnScene();
		menuBg();
		soundButton();
		startButton();
		gameTitle();
		activity.showStartAppAd();
		activity.showAdMobInterstitial();
//		overlay sprite created and perform click opertions onit
		dialog();
		
	}

	/**
	 * Resets the scene before rebuilding it. With front-to-back traversal, the last registered
	 * touch area is offered a touch first. The binding flags keep a sprite receiving later events
	 * after its down event.
	 */
	private void actionsOnScene() {
		this.reset();
		this.setCullingEnabled(true);
		this.setOnAreaTouchTraversalFrontToBack();
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
	}
	/**
	 * Shows the quit dialog. The overlay jumps to full size while the dialog grows from 0 to 1 and
	 * spins two full turns (720 degrees) in 0.4 s. Old modifiers are cleared first so an earlier,
	 * half-run animation cannot overlap.
	 */
	public void appearDialog(){
		this.registerTouchArea(overlay);
		this.registerTouchArea(yesButton);
		this.registerTouchArea(noButton);
		overlay.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(.4f, 0f, 1f),new RotationModifier(.4f, 0, 720)));
	
	}
	/**
	 * Builds the dialog hierarchy hidden at scale 0: the overlay on the scene, the dialog inside
	 * the overlay, and the yes and no buttons inside the dialog, so scaling a parent hides or
	 * shows everything below it. Each child is attached before performActionsOnSprite, so that
	 * method sees a parent and does not also attach it to the scene.
	 */
	private void dialog(){
		overlay=activity.getAnimatedSprite(0, 0, 100, 100, overlayRegion);
		performActionsOnSprite(overlay, "overlay");
		this.registerTouchArea(overlay);
		// A one-frame animation pins the sprite to a single tile, here tile 0.
		overlay.animate(new long []{1}, new int[] {0});
		overlay.setScale(0);
		
		dialog=activity.getAnimatedSprite(5, 30, 90, 40, dialogRegion);
		overlay.attachChild(dialog);
		dialog.animate(new long []{1}, new int[] {2});
		dialog.setScale(0);
		
		yesButton=activity.getAnimatedSprite(9, 19, 30, 7, dialogRegion);
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton,"yesButton");
		this.registerTouchArea(yesButton);
		yesButton.animate(new long []{1}, new int[] {3});
		
		
		noButton=activity.getAnimatedSprite(50, 19, 30, 7, dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton,"noButton");
		this.registerTouchArea(noButton);
		noButton.animate(new long []{1}, new int[] {0});
		
	}

	/**
	 * After the delay this loops forever: 1.4 s easing x from 1.1 to 1.0 and y from 1.0 to 1.1,
	 * then 1.4 s back, giving a 2.8 s squash-and-stretch pulse.
	 */
	private void animateSprite(GameAnimatedSprite icon, float delay) {
		icon.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(delay),
				new LoopEntityModifier(
						new SequenceEntityModifier(
								new ScaleModifier(1.4f, 1.1f, 1.0f,1.0f,1.1f, EaseBounceOut
										.getInstance()), new ScaleModifier(1.4f,
										1.0f, 1.1f,1.1f,1.0f, EaseBounceOut
										.getInstance())))));
	}

	/**
	 * After the delay, grows the sprite from scale 0 to 1 over 1 s with a bounce. Callers set
	 * scale 0 first so nothing shows during the delay.
	 */
	private void appearSprite(GameAnimatedSprite sprite, float delay) {
		sprite.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(delay), new ScaleModifier(1, 0, 1,
						EaseBounceOut.getInstance())));
	}
	private void gameTitle(){
		  gameTitle=activity.getAnimatedSprite(10, 5,80, 22, menuScreenRegion);
		this.attachChild(gameTitle);
		gameTitle.animate(new long []{1}, new int[] {5});
		gameTitle.setScale(0);
		appearSprite(gameTitle, 0.3f);
		
	}
	/**
	 * Tags the sprite, makes this scene its click handler and attaches it to the scene only if it
	 * has no parent yet. The handler must be set before the sprite is registered as a touch area,
	 * since its touch code calls the handler directly.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite,
			String identifier) {
		sprite.updateCurrentObject(identifier);
		sprite.setClickHandler(this);
		if(!sprite.hasParent()){
			this.attachChild(sprite);
		}
	}

	private void soundButton() {
		soundButton = activity.getAnimatedSprite(5, 40, 12, 7,
				menuScreenRegion);

		performActionsOnSprite(soundButton, "soundButton");
		this.registerTouchArea(soundButton);
		// State 0 or 2 shows tile 2, and 1 shows tile 3. identifyClickButton writes only 1 and 2,
		// so 0 appears only before the first toggle.
		int state = activity.getSharedPreferences().getInt("soundInfo", 0);
		if( state == 0 || state == 2)
		soundButton.animate(new long[] { 1 }, new int[] { 2 });
		else
			soundButton.animate(new long[] { 1 }, new int[] { 3 });
		
		soundButton.setScale(0);
		// The appear animation runs from 0.9 to 1.9 s and the pulse starts at 2.0 s, so the two
		// scale modifiers never overlap. startButton uses 1.5 to 2.5 s, then 2.5 s, in the same
		// way.
		appearSprite(soundButton, 0.9f);
		animateSprite(soundButton, 2.0f);

	}

	private void startButton() {
		startButton = activity.getAnimatedSprite(68, 30, 22, 12,
				menuScreenRegion);

		startButton.animate(new long[] { 1 }, new int[] { 0 });
		performActionsOnSprite(startButton, "startButton");
		this.registerTouchArea(startButton);
		startButton.setScale(0);
		appearSprite(startButton, 1.5f);
		animateSprite(startButton, 2.5f);

	}

	private void menuBg() {
		menuBg = activity.getAnimatedSprite(0, 0, 100, 100, menuScreenRegion);
		this.attachChild(menuBg);
		menuBg.animate(new long[] { 1 }, new int[] { 4 });
	}

	@Override
	public void stopDesireFunction(String currentObject) {

	}

	@Override
	public void moveParticularSprite(TouchEvent touchEvent,
			GameSprite gameSprite, String identifier) {

	}

	@Override
	public void moveParticularSprite(TouchEvent touchEvent,
			GameAnimatedSprite gameAnimatedSprite, String identifier) {

	}

	/**
	 * Plays the click sound unless soundInfo is 1, for every tag including "overlay", which does
	 * nothing else. It then acts on the tag.
	 */
	@Override
	public void identifyClickButton(TouchEvent touchEvent,
			String currentObject) {
		
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.2f);
			activity.getSound()[0].play();
		}
		if(!currentObject.equals("overlay")){
			if (currentObject.equals("yesButton")) {
				// "yesButton" ends the process.
				System.exit(0);
			}
			else if(currentObject.equals("noButton")){
			// Reverses appearDialog by hiding the overlay and the dialog at scale 0.
			overlay.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);	
			}
			else if (currentObject.equals("soundButton")) {
			// Toggles on the current tile. Tile 2 becomes tile 3 with soundInfo 1 and the music
			// paused; any other tile becomes tile 2 with soundInfo 2 and the music playing. commit
			// then saves the choice.
			if(soundButton.getCurrentTileIndex() == 2){
			soundButton.animate(new long[]{1},new int[]{3});
			activity.getEditor().putInt("soundInfo", 1);
			activity.getMusic()[0].pause();
			}  else
			{
				soundButton.animate(new long[]{1},new int[]{2});
				activity.getEditor().putInt("soundInfo", 2);
				activity.getMusic()[0].play();
			}
			activity.getEditor().commit();
			}  
			
		
			else if (currentObject.equals("startButton")) {
				// Shows the pressed tile and unregisters the button, so a second tap during the
				// delay cannot start the switch again.
				startButton.animate(new long[] { 1 }, new int[] { 1 });
				unregisterTouchArea(startButton);
				moveToNextScreen();
				
			}
		
		}
	
		

	}

	/**
	 * Waits 0.2 s on the start button, then clears this scene and builds the baby scene. Only
	 * after that does it make the baby scene current, so the scene is shown with its content in
	 * place.
	 */
	private void moveToNextScreen() {
		startButton.registerEntityModifier(new DelayModifier(0.2f,new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				getSceneManager().clearCurrentScene(MenuScene.this);
				activity.getBabyScene().createScene();
				getSceneManager().setScene(activity.getBabyScene());
				
				
			}
		}));
		
	}

	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}

}
