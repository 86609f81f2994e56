/* Stand-in for AndEngine's Music, see BaseAudioEntity. */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
}
