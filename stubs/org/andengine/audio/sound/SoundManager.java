/* Stand-in for AndEngine's SoundManager, see BaseAudioManager. */
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

public class SoundManager extends BaseAudioManager {
}
