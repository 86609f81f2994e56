/* Stand-in for AndEngine's IEntity: what modifiers and their listeners reach on an entity. */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

public interface IEntity extends IUpdateHandler {
	void setX(float pX);

	void setY(float pY);

	void setScale(float pScaleX, float pScaleY);

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);
}
