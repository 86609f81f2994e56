/* Stand-in for AndEngine's audio managers: they keep the master volume; there is no sound device. */
package org.andengine.audio;

public class BaseAudioManager {
	private float mMasterVolume = 1;

	public float getMasterVolume() {
		return mMasterVolume;
	}

	public void setMasterVolume(float pMasterVolume) {
		mMasterVolume = pMasterVolume;
	}
}
