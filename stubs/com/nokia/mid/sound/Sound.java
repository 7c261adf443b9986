// Plain stand-in for the Nokia UI API's tone player, the phone's sound device: it plays nothing,
// but keeps whether it is playing, and a Sound that stops tells its listener SOUND_STOPPED.
package com.nokia.mid.sound;

public class Sound {
	public static final int SOUND_STOPPED = 1;
	public static final int FORMAT_TONE = 1;

	private SoundListener listener;
	private boolean playing;

	public Sound(byte[] data, int type) {
		init(data, type);
	}

	public void init(byte[] data, int type) {
		stop();
	}

	public void setSoundListener(SoundListener listener) {
		this.listener = listener;
	}

	/**
	 * The loop is ignored and play never ends by itself, so the listener hears only stop().
	 */
	public void play(int loop) {
		playing = true;
	}

	public void stop() {
		if (!playing) return;
		playing = false;
		if (listener != null) listener.soundStateChanged(this, SOUND_STOPPED);
	}
}
