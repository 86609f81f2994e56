/* Stand-in for AndEngine's Music and Sound: they keep their state (playing or paused, volume, looping); nothing sounds. */
package org.andengine.audio;

public class BaseAudioEntity {
	private boolean mPlaying, mLooping;
	private float mVolume = 1;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public float getVolume() {
		return mVolume;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
