/* Stand-in for AndEngine's Color: the packed colour that the game names. */
package org.andengine.util.color;

public class Color {
	public static final int BLACK_ARGB_PACKED_INT = 0xFF000000;
}
