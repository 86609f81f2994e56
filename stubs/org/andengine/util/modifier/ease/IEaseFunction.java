/* Stand-in for AndEngine's IEaseFunction: with no renderer every ease is linear; only the end values are read. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
}
