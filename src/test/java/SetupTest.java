/*
 * Checks the Setup screen: the sound toggle, speed cycling both ways, and saving on leaving. It
 * also checks how set_Speed maps speeds to steps, and that Setup returns to the pause menu when
 * opened from there.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class SetupTest {
	private static String storedSettings() {
		String[] values = GameDriver.storedRecord().split("\\|");
		// Fields 14, 15 and 16 of the stored record are sound, vibration and speed.
		return values[14] + " " + values[15] + " " + values[16];
	}

	@Test
	public void soundTogglesSpeedCyclesBothWaysAndLeavingSavesThem() {
		GameDriver.startAtMenu();
		GameDriver.cursorTo(3);
		GameDriver.keys(GameDriver.KEY_5);
		assertEquals(9, GameDriver.canvas.game_state);
		assertEquals("defaults: sound on, vibration on, normal speed", "1 1 2", storedSettings());

		GameDriver.keys(GameDriver.LEFT);
		assertFalse("sound off", GameDriver.canvas.sound_ok);
		GameDriver.keys(GameDriver.RIGHT);
		assertTrue("sound on", GameDriver.canvas.sound_ok);
		// LEFT and RIGHT each toggle the sound, so this third press turns it off, as the saved 0
		// shows.
		GameDriver.keys(GameDriver.RIGHT);

		GameDriver.keys(GameDriver.UP);
		assertEquals("up wraps to the speed row", 1, GameDriver.canvas.scroll_2);
		int[] speeds = new int[5];
		// RIGHT steps the speed up and LEFT steps it down, each wrapping between 1 and 3.
		int[] keys = {GameDriver.RIGHT, GameDriver.RIGHT, GameDriver.LEFT, GameDriver.LEFT, GameDriver.LEFT};
		for (int i = 0; i < keys.length; i++) {
			GameDriver.keys(keys[i]);
			speeds[i] = GameDriver.canvas.game_speed;
		}
		assertEquals("2 -> 3 -> 1 -> 3 -> 2 -> 1", "[3, 1, 3, 2, 1]", Arrays.toString(speeds));

		GameDriver.keys(GameDriver.RIGHT_SOFT);
		assertEquals(1, GameDriver.canvas.game_state);
		// Speed 1 gives e_speed_1 of 3, by the mapping checked below.
		assertEquals("slow", 3, GameDriver.canvas.e_speed_1);
		assertEquals("1 is saved as slow, with the sound off", "0 1 1", storedSettings());
	}

	@Test
	public void setSpeedMapsSlowNormalFastToThreeFiveSeven() {
		GameDriver.startAtMenu();
		byte[] steps = new byte[4];
		GameDriver.onGameThread(() -> {
			byte speed = GameDriver.canvas.game_speed;
			for (int s = 1; s <= 3; s++) {
				GameDriver.canvas.game_speed = (byte) s;
				GameDriver.canvas.set_Speed();
				steps[s - 1] = GameDriver.canvas.e_speed_1;
			}
			// Speed 0 is outside 1 to 3 and is expected to leave e_speed_1 at 7, the step set for
			// speed 3 just before.
			GameDriver.canvas.game_speed = 0;
			GameDriver.canvas.set_Speed();
			steps[3] = GameDriver.canvas.e_speed_1;
			// The earlier speed is restored, so the step matches the settings again.
			GameDriver.canvas.game_speed = speed;
			GameDriver.canvas.set_Speed();
		});
		assertEquals("another value keeps the step", "[3, 5, 7, 7]", Arrays.toString(steps));
	}

	@Test
	public void setupOpenedFromThePauseMenuReturnsThere() {
		GameDriver.newGame();
		GameDriver.keys(GameDriver.STAR, GameDriver.DOWN, GameDriver.LEFT_SOFT);
		assertEquals(9, GameDriver.canvas.game_state);
		// A scroll_1 of 101 tags Setup as opened from the pause menu, and POUND must return there
		// on row 1.
		assertEquals("tagged as opened from the pause menu", 101, GameDriver.canvas.scroll_1);
		GameDriver.keys(GameDriver.POUND);
		assertEquals("back in the pause menu", 15, GameDriver.canvas.game_state);
		assertEquals("on the Setup row", 1, GameDriver.canvas.scroll_1);
		GameDriver.keys(GameDriver.UP, GameDriver.LEFT_SOFT);
		GameDriver.waitState(2);
		GameDriver.quitToMenu();
	}
}
