/*
 * Wraps one MediaPlayer so screens and the shared sound list can start, loop and pause it; pause
 * acts only while playing.
 */
package com.pelronia.examenujibodo;

import android.media.MediaPlayer;

/**
 * One sound of the game.
 */
public class Media {
	final MediaPlayer player;

	public Media(MediaPlayer player) {
		this.player = player;
	}

	public void setLooping(boolean looping) {
		player.setLooping(looping);
	}

	public void play() {
		player.start();
	}

	public void pause() {
		if (player.isPlaying())
			player.pause();
	}
}
