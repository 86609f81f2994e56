/*
 * Stand-in for AndEngine's Entity: position relative to the parent, scale about the centre, rotation, alpha,
 * visibility, children, modifiers and update handlers. Nothing is drawn.
 */
package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1, mRotation, mAlpha = 1;
	private boolean mVisible = true, mIgnoreUpdate, mCullingEnabled;
	private Entity mParent;
	private final List<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
	private final List<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<IEntityModifier>();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	@Override
	public void setX(float pX) {
		mX = pX;
	}

	@Override
	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setScale(float pScale) {
		setScale(pScale, pScale);
	}

	@Override
	public void setScale(float pScaleX, float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public void setScaleX(float pScaleX) {
		mScaleX = pScaleX;
	}

	public float getRotation() {
		return mRotation;
	}

	@Override
	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public float getAlpha() {
		return mAlpha;
	}

	@Override
	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public void setCullingEnabled(boolean pCullingEnabled) {
		mCullingEnabled = pCullingEnabled;
	}

	public boolean hasParent() {
		return mParent != null;
	}

	public void attachChild(Entity pEntity) {
		// No check is made for an existing parent here, unlike AndEngine, which throws when the
		// entity is already attached elsewhere.
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public boolean detachChild(Entity pEntity) {
		pEntity.mParent = null;
		return mChildren.remove(pEntity);
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			detachChild(child);
		}
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	/** Converts a point of this entity's own space into the scene's. */
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		// Rotation is left out of this conversion, unlike AndEngine, whose local-to-scene
		// transformation includes each entity's rotation.
		for (Entity entity = this; entity != null; entity = entity.mParent) {
			float centerX = entity.mWidth / 2, centerY = entity.mHeight / 2;
			pX = entity.mX + centerX + (pX - centerX) * entity.mScaleX;
			pY = entity.mY + centerY + (pY - centerY) * entity.mScaleY;
		}
		return new float[] { pX, pY };
	}

	/** Modifiers first, then update handlers, then children; finished modifiers leave. */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mIgnoreUpdate) {
			return;
		}
		onManagedUpdate(pSecondsElapsed);
		for (IEntityModifier modifier : mEntityModifiers) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (IUpdateHandler handler : mUpdateHandlers) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (Entity child : mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
	}

	/** Brings back the defaults: shown, updated, unscaled, unrotated and opaque. */
	@Override
	public void reset() {
		mVisible = true;
		mIgnoreUpdate = false;
		mCullingEnabled = false;
		mScaleX = mScaleY = 1;
		mRotation = 0;
		mAlpha = 1;
	}
}
