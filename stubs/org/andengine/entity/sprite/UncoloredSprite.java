/* Stand-in for AndEngine's UncoloredSprite: only the particle type that the game names. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;

public class UncoloredSprite extends Entity {
}
