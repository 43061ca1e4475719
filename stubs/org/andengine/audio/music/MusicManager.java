/* Stand-in for AndEngine's MusicManager (no registry serves AndEngine): the engine's handle that MusicFactory takes. */
package org.andengine.audio.music;

public class MusicManager {
}
