// Plain stand-in for the Nokia UI API's tone player, the phone's sound device: it plays nothing,
// but keeps its state, and a Sound that stops tells its listener SOUND_STOPPED.
package com.nokia.mid.sound;

public class Sound {
	public static final int SOUND_PLAYING = 0;
	public static final int SOUND_STOPPED = 1;
	public static final int FORMAT_TONE = 1;

	private SoundListener listener;
	private int state = SOUND_STOPPED;

	public Sound(byte[] data, int type) {
		init(data, type);
	}

	public void init(byte[] data, int type) {
		stop();
	}

	public void setSoundListener(SoundListener listener) {
		this.listener = listener;
	}

	public void play(int loop) {
		setState(SOUND_PLAYING);
	}

	public void stop() {
		if (state != SOUND_STOPPED) setState(SOUND_STOPPED);
	}

	private void setState(int state) {
		this.state = state;
		if (listener != null) listener.soundStateChanged(this, state);
	}
}
