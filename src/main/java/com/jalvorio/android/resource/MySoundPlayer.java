package com.jalvorio.android.resource;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.jalvorio.android.breakitfree.R;

/**
 * Short sound effects, played through one SoundPool that is loaded when the app starts.
 */
public class MySoundPlayer {
	private static SoundPool soundPool;

	public static int button_snd;

	public static void initSounds(Context context) {
		if (soundPool != null) return;
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		button_snd = soundPool.load(context, R.raw.button_sound, 1);
	}

	public static void playSoundInPool(int soundId) {
		soundPool.play(soundId, 1, 1, 0, 0, 1);
	}
}
