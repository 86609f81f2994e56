/*
 * Shows a full-size splash image for three seconds, then switches to the menu scene.
 * createResource must run before createScene because it sets the instance and the Game activity.
 * The timer callback clears this scene, builds the menu and only then makes it current.
 */
package com.norrerel.leg.surgeon.kids.doctor.scene;

import com.norrerel.leg.surgeon.kids.doctor.Game;
import com.norrerel.leg.surgeon.kids.doctor.manager.SceneManager;
import com.norrerel.leg.surgeon.kids.doctor.spritetouch.GameSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;

public class SplashScene extends Scene {

	private static SplashScene instance=null;
	private Game activity;
	private GameSprite splashBg;
	
	
	public static SplashScene getSplashSceneInstance()
	{
		
		return instance;
	}
	public SplashScene(){
		
	}
	public void createResource()
	{
		instance=this;
		activity=Game.getGameInstance();
	}
	public void createScene(){
		this.reset();
		this.setCullingEnabled(true);
		splashBg();
		moveToMenuScreen();
		activity.showStartAppAd();
		activity.showAdMobInterstitial();
	}
	
	private void moveToMenuScreen() {
		// The handler unregisters itself when it fires, so the switch to the menu happens once.
		registerUpdateHandler(new TimerHandler(3.0f, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				SplashScene.this.unregisterUpdateHandler(pTimerHandler);
				getSceneManager().clearCurrentScene(SplashScene.this);
				activity.getMenuScene().createScene();
				getSceneManager().setScene(activity.getMenuScene());
				}
		}));
			
		
	}
	private SceneManager getSceneManager()
	{
		return SceneManager.getInstance();
	}
	private void splashBg() {
		splashBg=activity.
				getSimpleSprite(0, 0,100,100, activity.getSplashResourceRegion()[0]);
		this.attachChild(splashBg);
		
		
	}
}
