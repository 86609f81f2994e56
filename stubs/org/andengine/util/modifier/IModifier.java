/* Stand-in for AndEngine's IModifier. */
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances the modifier on its item and returns the seconds that it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
