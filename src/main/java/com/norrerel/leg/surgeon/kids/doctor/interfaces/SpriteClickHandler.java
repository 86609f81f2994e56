package com.norrerel.leg.surgeon.kids.doctor.interfaces;

import com.norrerel.leg.surgeon.kids.doctor.spritetouch.GameAnimatedSprite;
import com.norrerel.leg.surgeon.kids.doctor.spritetouch.GameSprite;

import org.andengine.input.touch.TouchEvent;

/**
 * Touch callbacks for the game's sprites. Each scene that handles sprite
 * touches implements these four functions.
 * 
 *<ul>
 *<li>identifyClickButton()</li>
 *<li>moveParticularSprite()</li>
 *<li>moveParticularSprite()</li>
 *<li>stopDesireFunction()</li>
 *</ul>
 */
public interface SpriteClickHandler {
	
	/**
	 * Called when a sprite registered with this handler is clicked.
	 * @param event the touch event
	 * @param currentObject the name identifying the clicked sprite
	 */
	public void identifyClickButton(TouchEvent event,String currentObject);
	
	/**
	 * Called to move the given sprite in response to a touch.
	 * 
	 * @param event the touch event
	 * @param gameSprite the sprite to move
	 * @param currentObject the name identifying the sprite
	 */
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,String currentObject);
	/**
	 * Same as the GameSprite version, for animated sprites.
	 */
	public void moveParticularSprite(TouchEvent event, GameAnimatedSprite gameAnimatedSprite,String currentObject);
	
	/**
	 * Called with the name of the sprite whose action should stop.
	 */
	public void stopDesireFunction(String currentObject);

}
