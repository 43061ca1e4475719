/*
 * Stand-in for AndEngine's Music (no registry serves AndEngine): one sound over
 * android.media.MediaPlayer. Looping restarts the player when it completes, instead of
 * MediaPlayer.setLooping, whose emulation in the test host (Robolectric) slows down exponentially.
 */
package org.andengine.audio.music;

import android.media.MediaPlayer;

public class Music {
	private final MediaPlayer mMediaPlayer;
	private boolean mLooping;
	private MediaPlayer.OnCompletionListener mOnCompletionListener;
	private boolean mReleased;

	Music(final MediaPlayer pMediaPlayer) {
		this.mMediaPlayer = pMediaPlayer;
		pMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(final MediaPlayer pPlayer) {
				if (Music.this.mLooping) {
					pPlayer.seekTo(0);
					pPlayer.start();
				} else if (Music.this.mOnCompletionListener != null) {
					Music.this.mOnCompletionListener.onCompletion(pPlayer);
				}
			}
		});
	}

	public void play() {
		this.mMediaPlayer.start();
	}

	public void stop() {
		this.mMediaPlayer.stop();
	}

	public void release() {
		this.mMediaPlayer.release();
		this.mReleased = true;
	}

	public boolean isReleased() {
		return this.mReleased;
	}

	public void setVolume(final float pVolume) {
		this.mMediaPlayer.setVolume(pVolume, pVolume);
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setOnCompletionListener(final MediaPlayer.OnCompletionListener pListener) {
		this.mOnCompletionListener = pListener;
	}
}
