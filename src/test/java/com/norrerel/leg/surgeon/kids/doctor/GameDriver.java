package com.norrerel.leg.surgeon.kids.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.norrerel.leg.surgeon.kids.doctor.manager.SceneManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts Game as Android does, runs engine time on the main Looper and touches the render view the way a
 * player does, in the 480x800 camera's coordinates.
 */
public class GameDriver {
	public final ActivityController<Game> controller;
	public final Game game;
	private final View renderView;

	public GameDriver() {
		// SceneManager keeps the engine of the process's first launch; each test is a new launch.
		setStatic(SceneManager.class, "INSTANCE", null);
		controller = Robolectric.buildActivity(Game.class).setup();
		game = controller.get();
		renderView = game.findViewById(R.id.xmllayoutRenderSurfaceView);
		// The AsyncTaskLoader's work runs on a real thread: wait for it before engine time runs.
		CountDownLatch loaded = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs its tasks one at a time in order, so this countDown runs only after
		// every AsyncTask queued on it earlier.
		AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
		try {
			// On timeout await returns false and the constructor goes on without failing.
			loaded.await(10, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the game and runs it on past the splash into the menu, until the menu's buttons have grown in. */
	public static GameDriver toMenu() {
		GameDriver driver = new GameDriver();
		driver.idle(6);
		return driver;
	}

	public void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0.05f);
	}

	public void idle(float seconds) {
		// idleFor moves the paused main Looper's clock on and runs what falls due on the way, so
		// the engine's ticks happen here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public void touch(int action, float x, float y) {
		touchInThisFrame(action, x, y);
		idle(0.05f);
	}

	/** Hands the touch to the view with no engine time passing after it. */
	public void touchInThisFrame(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Scales camera coordinates to view pixels: on a 960x1600 view, x 240 becomes 240 * 960 /
		// 480 = 480.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * renderView.getWidth() / 480f,
				y * renderView.getHeight() / 800f, 0);
		renderView.dispatchTouchEvent(event);
		// obtain takes the event from a shared pool; recycle returns it once dispatch is done, so
		// it must not be used after this.
		event.recycle();
	}

	/** Puts a finger down on a tool, drags it to each point in turn and holds it there for the given seconds. */
	public void drag(float downX, float downY, float seconds, float... points) {
		touch(MotionEvent.ACTION_DOWN, downX, downY);
		// points holds x,y pairs; an odd count throws ArrayIndexOutOfBoundsException on the last
		// x.
		for (int i = 0; i < points.length; i += 2) {
			touch(MotionEvent.ACTION_MOVE, points[i], points[i + 1]);
			idle(seconds);
		}
	}

	/** Lifts the finger. */
	public void release() {
		// The lift is sent at 0,0, not at the last drag point.
		touch(MotionEvent.ACTION_UP, 0, 0);
	}

	/** A tap: down then up at one point. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Reads a private field of the game's own classes by its name. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField sees only the runtime class itself, so a field declared in a
			// superclass throws an AssertionError.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static void setStatic(Class<?> owner, String name, Object value) {
		try {
			Field field = owner.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
