/* Stand-in for AndEngine's FillResolutionPolicy: the render view stretches the camera over its whole size. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
