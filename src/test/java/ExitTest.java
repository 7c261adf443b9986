/*
 * Changes the settings and the ranking, then ends the MIDlet through the menu's Exit row. It
 * restarts the game from MicroEmulator's launcher and expects the new instance to read back what
 * the exit wrote.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletEntry;
import org.microemu.app.launcher.Launcher;

public class ExitTest {
	@Test
	public void oneWritesTheRecordAndEndsTheMidletAndTheNextStartReadsIt() {
		GameDriver.startAtMenu();
		WinterStory first = GameDriver.midlet;
		// Registers the game with the launcher, so that after the exit FIRE has an entry to start.
		Launcher.addMIDletEntry(new MIDletEntry("WinterStory", WinterStory.class));
		GameDriver.cursorTo(3);
		// On row 3, KEY_5 opens Setup, LEFT turns the sound off, DOWN moves to the speed row, and
		// RIGHT raises speed from the default 2 to 3.
		GameDriver.keys(GameDriver.KEY_5, GameDriver.LEFT, GameDriver.DOWN, GameDriver.RIGHT);
		GameDriver.onGameThread(() -> GameDriver.canvas.my_score[0] = new short[] {77, 3});
		// RIGHT_SOFT leaves Setup, and two DOWNs and KEY_5 are expected to open the Exit prompt,
		// state 84.
		GameDriver.keys(GameDriver.RIGHT_SOFT, GameDriver.DOWN, GameDriver.DOWN, GameDriver.KEY_5);
		assertEquals(84, GameDriver.canvas.game_state);

		GameDriver.key(GameDriver.KEY_1);
		GameDriver.waitFor("MicroEmulator's launcher on screen", () -> MIDletBridge.getCurrentMIDlet() instanceof Launcher
				&& MIDletBridge.getMIDletAccess().getDisplayAccess() != null
				&& MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent() != null);
		assertNull("the MIDlet has ended", first.canvas);

		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(GameDriver.FIRE);
		GameDriver.waitFor("the next start", () -> MIDletBridge.getCurrentMIDlet() instanceof WinterStory
				&& ((WinterStory) MIDletBridge.getCurrentMIDlet()).canvas != null);
		GameDriver.midlet = (WinterStory) MIDletBridge.getCurrentMIDlet();
		GameDriver.canvas = GameDriver.midlet.canvas;
		assertNotSame(first, GameDriver.midlet);
		assertEquals("the ranking", 77, GameDriver.canvas.my_score[0][0]);
		assertFalse("the sound setting", GameDriver.canvas.sound_ok);
		assertEquals("the speed setting", 3, GameDriver.canvas.game_speed);
	}
}
