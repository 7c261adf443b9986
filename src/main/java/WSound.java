/*
 * Plays tone-format sound data and drives vibration and lights through the device API for the game
 * canvas. Playback needs the canvas sound_ok flag and a cleared isPaused. isPaused starts true, so
 * nothing plays until resume is called. One Sound object is created on first use and then reused.
 * state 0 means playing and 1 means stopped, and soundStateChanged puts both state and priority
 * back to stopped values when playback ends.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.DeviceControl;

public class WSound implements SoundListener {
	private volatile boolean isPaused;
	private volatile int state;
	private Sound sound;
	private volatile int currentSoundPriority;
	
	public WinterStoryCanvas wc;
	
	public static final byte[] BGM1={
		2,74,58,101,-119,-99,-75,-124,
		-59,-63,-67,-79,-28,4,0,65,
		28,-53,106,48,-62,-48,42,-46,
		44,73,-58,40,-117,9,-80,-85,
		11,-96,-62,13,48,-102,9,-80,
		-77,12,64,-77,77,32,-77,13,
		48,-77,12,32,-46,14,48,-45,
		12,48,-77,0,0
	};
	
	public WSound(WinterStoryCanvas wc){
		isPaused = true;
		state = 1;
		sound = null;
		currentSoundPriority = 0;
		
		this.wc=wc;
	}

	public void soundStateChanged(Sound snd, int newState) {
		// Events from any Sound other than the one this object owns are ignored.
		if (snd != sound) return;
		if (newState == Sound.SOUND_STOPPED) {
			// 聲音停止播放了
			setState(1);
			currentSoundPriority = 0;
		}
	}

	private synchronized void setState(int state) {
		this.state = state;
	}

	private synchronized void setIsPaused(boolean b) {
		isPaused = b;
	}
	
	/**
	 * 暫停聲音與震動
	 */
	public void pause() {
		setIsPaused(true);
		if (sound != null) {
			sound.stop();
		}
		DeviceControl.stopVibra();
	}
	
	/**
	 * 恢復播放
	 */
	public void resume() {
		setIsPaused(false);
	}
	
	/**
	 * 停止聲音與震動
	 */
	public void stopSound() {
		if (sound != null) {
			sound.stop();
		}
		DeviceControl.stopVibra();
	}
	
	
	/**
	 * A request plays only if its priority is at least the current one, so an equal priority
	 * replaces the running sound and a lower one is dropped while a higher one plays.
	 */
	public void playSound(int soundPriority,byte[] sound_mmf,int loop) {
		if(!wc.sound_ok) return;
		
		if (isPaused) return;
		if (soundPriority >= currentSoundPriority) {
			try {
				if (sound == null) {
					sound = new Sound(sound_mmf, Sound.FORMAT_TONE);
					sound.setSoundListener(this);
				}
				
				if (state == 0) {// 如果正在播放的話
					sound.stop();
				}

				sound.init(sound_mmf, Sound.FORMAT_TONE);
				sound.play(loop);
				setState(0);
				currentSoundPriority = soundPriority;
			} catch (Exception e) {
				// After any failure, state and priority are reset, so the next request of any
				// priority may play.
				setState(1);
				currentSoundPriority = 0;
			}
		}
	}
	public void vibrate(){
		try{
            DeviceControl.startVibra(100,200);
        }
        catch(Exception e){}
	}
	public void flashLights(){
		DeviceControl.flashLights( 250 );
	}
}
