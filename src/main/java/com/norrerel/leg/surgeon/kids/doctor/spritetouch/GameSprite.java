/*
 * Static sprite with the same touch routing as GameAnimatedSprite: down, up and move events are
 * forwarded with the sprite's string tag to a SpriteClickHandler, which must be set before touches
 * arrive. It also stores a free-form fruit type and a deleted flag for its owner, and captures the
 * Game instance at construction.
 */
package com.norrerel.leg.surgeon.kids.doctor.spritetouch;

import com.norrerel.leg.surgeon.kids.doctor.Game;
import com.norrerel.leg.surgeon.kids.doctor.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameSprite extends Sprite {

	/*
	 * Custom Sprite For handling Touch events
	 */

	private SpriteClickHandler clickHandler;
	/**
	 * fruitType is only stored and returned in this class.
	 */
	private String currentObject,fruitType;
	private boolean isDeleted;
	/**
	 * Read once per sprite at construction, so it holds whatever Game instance existed at that
	 * moment.
	 */
	Game activity=Game.getGameInstance();

	public GameSprite(float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				vertexBufferObjectManager);
	}

	public GameSprite(float pX, float pY, TextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
	}
  
	
	/**
	 * Same mapping as GameAnimatedSprite: down, up and move each call one handler method. True is
	 * returned for every action, so the touch counts as handled.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {

			this.getClickHandler().identifyClickButton(pSceneTouchEvent,
					this.getCurrentObject());

		} else if (pSceneTouchEvent.isActionUp()) {
			this.getClickHandler().stopDesireFunction(this.getCurrentObject());

		} else if (pSceneTouchEvent.isActionMove()) {
			this.getClickHandler().moveParticularSprite(pSceneTouchEvent, this,
					this.getCurrentObject());

		}
		return true;
	}

	public void updateCurrentObject(String obj) {

		this.setCurrentObject(obj);

	}

	public String getCurrentObject() {

		return currentObject;
	}

	private void setCurrentObject(String currentObject) {

		this.currentObject = currentObject;
	}

	public void setClickHandler(SpriteClickHandler handlers) {

		this.setClickHander(handlers);

	}

	public SpriteClickHandler getClickHandler() {

		return clickHandler;

	}

	public void setClickHander(SpriteClickHandler clickHandler) {

		this.clickHandler = clickHandler;
	}

	
	public void setFruitType(String fruitType)
	{
		this.fruitType=fruitType;
	}
	
	public String getFruitType()
	{
		return fruitType;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}
}
