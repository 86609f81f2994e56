/*
 * Animated sprite that forwards its touches, together with a string tag, to a SpriteClickHandler.
 * This lets one handler, such as a scene, serve many sprites by switching on the tag. The owner
 * sets the handler and the tag before registering the sprite as a touch area.
 */
package com.norrerel.leg.surgeon.kids.doctor.spritetouch;

import com.norrerel.leg.surgeon.kids.doctor.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameAnimatedSprite extends AnimatedSprite   {

	private SpriteClickHandler clickHandler;
	/**
	 * Tag passed back on every callback; it stays null until updateCurrentObject is called.
	 */
	private String currentObject;
    private boolean isDeleted;

	public GameAnimatedSprite(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {

		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				vertexBufferObjectManager);
		
	}

	public GameAnimatedSprite(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, vertexBufferObjectManager);
		
	}
  /**
   * Down goes to identifyClickButton, up to stopDesireFunction and move to moveParticularSprite;
   * other actions go nowhere. Returning true for every action marks the touch as handled. There is
   * no null check, so the handler must be set before any touch arrives.
   */
  @Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown()) {

				this.getClickHandler().identifyClickButton(pSceneTouchEvent,
						this.getCurrentObject());

			} else if (pSceneTouchEvent.isActionUp()) {
				this.getClickHandler()
						.stopDesireFunction(this.getCurrentObject());

			} else if (pSceneTouchEvent.isActionMove()) {
				this.getClickHandler().moveParticularSprite(pSceneTouchEvent,
						this, this.getCurrentObject());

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

		/**
		 * Has the same effect as setClickHander; both write the one field.
		 */
		public void setClickHandler(SpriteClickHandler handlers) {

			this.setClickHander(handlers);

		}

		public SpriteClickHandler getClickHandler() {

			return clickHandler;

		}

		public void setClickHander(SpriteClickHandler clickHandler) {

			this.clickHandler = clickHandler;
		}

		public boolean isDeleted() {
			return isDeleted;
		}

		public void setDeleted(boolean isDeleted) {
			this.isDeleted = isDeleted;
		}
}
