/*
 * Starts the MIDlet and expects the splash, state 0, to give way to the main menu by itself after
 * more than 25 ticks, with the cursor on row 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LaunchTest {
	@Test
	public void splashTurnsIntoTheMainMenuByItself() {
		GameDriver.start();
		assertEquals("the splash comes first", 0, GameDriver.canvas.game_state);
		GameDriver.waitState(1);
		assertTrue("after more than 25 ticks", GameDriver.canvas.count > 25);
		assertEquals("the cursor starts on the first row", 0, GameDriver.canvas.scroll_1);
	}
}
