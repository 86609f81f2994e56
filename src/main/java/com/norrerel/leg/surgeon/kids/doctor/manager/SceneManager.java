/*
 * Singleton that sets the engine's active scene and tears scenes down. The engine is read from
 * ResourcesManager when the instance is first created, so ResourcesManager.prepareManager must run
 * before the first getInstance. clearCurrentScene clears a scene's touch areas, modifiers and
 * update handlers at once, clears the game HUD's too, and queues the scene's detaching on the
 * update thread.
 */
package com.norrerel.leg.surgeon.kids.doctor.manager;

import com.norrerel.leg.surgeon.kids.doctor.Game;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

public class SceneManager {

	private Engine engine;
	private Scene currentScene;
	private static SceneManager INSTANCE;
	private Game activity;
	
	public SceneManager() {
		// The engine is captured only once, so a later prepareManager call does not change it
		// here.
		engine = ResourcesManager.getInstance().getGameEngine();
	}

	public void setScene(Scene scene) {
		engine.setScene(scene);
		currentScene = scene;
	}

	public static SceneManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SceneManager();
		}
		return INSTANCE;
	}

	public Scene getCurrentScene() {
		return currentScene;
	}

	public void clearCurrentScene(final Scene s) {
		activity = Game.getGameInstance();
		detachAllChildren(s);
		s.unregisterUpdateHandler(s);
		s.setIgnoreUpdate(true);
		s.clearTouchAreas();
		s.clearEntityModifiers();
		s.clearUpdateHandlers();
		activity.getHud().clearUpdateHandlers();
		activity.getHud().clearEntityModifiers();
		activity.getHud().clearTouchAreas();
		activity.getHud().clearChildScene();
	}

	private void detachAllChildren(final Scene s) {
		// Runs later on the engine's update thread, after clearCurrentScene has returned.
		activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				s.clearChildScene();
				s.detachSelf();
				s.detachChildren();
			}
		});
	}
}
