/* Stand-in for AndEngine's RenderSurfaceView: a plain View that hands its touches to the engine, scaled to the camera. */
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext, AttributeSet pAttributeSet) {
		super(pContext, pAttributeSet);
	}

	/**
	 * Only keeps the engine for touches; AndEngine's view renders the engine with OpenGL.
	 */
	public void setRenderer(Engine pEngine) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pMotionEvent) {
		if (mEngine == null) {
			return false;
		}
		float x = pMotionEvent.getX() * mEngine.getCamera().getWidth() / getWidth();
		float y = pMotionEvent.getY() * mEngine.getCamera().getHeight() / getHeight();
		mEngine.onTouch(new TouchEvent(x, y, pMotionEvent.getActionMasked(), pMotionEvent.getPointerId(0)));
		return true;
	}
}
