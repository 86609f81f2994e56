/* Stand-in for AndEngine's Scene: touch areas asked in order, with binding on action down. */
package org.andengine.entity.scene;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<ITouchArea>();
	private final SparseArray<ITouchArea> mTouchAreaBindings = new SparseArray<ITouchArea>();
	private boolean mFrontToBack, mTouchAreaBindingOnActionDownEnabled, mTouchAreaBindingOnActionMoveEnabled,
			mOnSceneTouchListenerBindingOnActionDownEnabled;

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(ITouchArea pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		mFrontToBack = true;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) {
		mOnSceneTouchListenerBindingOnActionDownEnabled = pEnabled;
	}

	/** No child scene is ever set here, so there is none to clear. */
	public void clearChildScene() {
	}

	/**
	 * An area bound to the pointer has the touch wherever it is, until the finger is lifted. Otherwise the
	 * first area that contains the point and takes the touch has it, and is bound to it on action down.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		int pointerID = pSceneTouchEvent.getPointerID();
		ITouchArea bound = mTouchAreaBindings.get(pointerID);
		if (bound != null) {
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
				mTouchAreaBindings.remove(pointerID);
			}
			return onAreaTouchEvent(pSceneTouchEvent, bound);
		}
		List<ITouchArea> touchAreas = new ArrayList<ITouchArea>(mTouchAreas);
		if (mFrontToBack) {
			Collections.reverse(touchAreas);
		}
		for (ITouchArea touchArea : touchAreas) {
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
				if ((mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown())
						|| (mTouchAreaBindingOnActionMoveEnabled && pSceneTouchEvent.isActionMove())) {
					mTouchAreaBindings.put(pointerID, touchArea);
				}
				return true;
			}
		}
		return false;
	}

	private boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea) {
		// Local coordinates only subtract the area's origin here; AndEngine inverts the whole
		// scene transform.
		float[] origin = pTouchArea instanceof Entity
				? ((Entity) pTouchArea).convertLocalToSceneCoordinates(0, 0) : new float[2];
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX() - origin[0],
				pSceneTouchEvent.getY() - origin[1]);
	}
}
