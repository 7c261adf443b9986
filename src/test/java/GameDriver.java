import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.EventDispatcher;

/**
 * Starts WinterStory in MicroEmulator, headless with an in-memory record store, once per test JVM
 * (surefire forks one for each test class), and drives it as a player does: keys go through
 * MicroEmulator's event queue, and every wait has a deadline.
 */
class GameDriver {
	static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;
	static final int STAR = 42, POUND = 35, CLEAR = -8, KEY_0 = 48, KEY_1 = 49, KEY_2 = 50, KEY_5 = 53;

	static WinterStory midlet;
	static WinterStoryCanvas canvas;

	/** Starts the MIDlet the way the phone does; the splash is left running. */
	static synchronized void start() {
		if (midlet != null) return;
		Headless.main(new String[] {"--appclassloader", "system", "WinterStory"});
		waitFor("the MIDlet to start", () -> MIDletBridge.getCurrentMIDlet() instanceof WinterStory
				&& ((WinterStory) MIDletBridge.getCurrentMIDlet()).canvas != null);
		midlet = (WinterStory) MIDletBridge.getCurrentMIDlet();
		canvas = midlet.canvas;
	}

	/** Starts the MIDlet and skips the splash with a key, as a player may; the menu ignores it if the splash ended first. */
	static void startAtMenu() {
		start();
		if (canvas.game_state == 0) key(KEY_0);
		waitState(1);
	}

	/** Presses and releases the key; a key that ends the MIDlet still has its release sent. */
	static void key(int code) {
		DisplayAccess display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		display.keyPressed(code);
		display.keyReleased(code);
	}

	/** Presses the keys in turn, each after the game has handled the one before. */
	static void keys(int... codes) {
		for (int code : codes) {
			key(code);
			onGameThread(() -> {});
		}
	}

	static void waitFor(String what, BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static void waitState(int state) {
		waitFor("game_state " + state + " (now " + canvas.game_state + ")", () -> canvas.game_state == state);
	}

	/** Waits for play at the given stage, once the loader thread has set it up. */
	static void waitPlay(int stage) {
		waitFor("stage " + stage + " play", () -> canvas.game_state == 2 && canvas.stage == stage && canvas.thread == null);
	}

	/** Runs the action on MIDP's event thread, between two frames, and waits for it; on that thread, runs it at once. */
	static void onGameThread(Runnable action) {
		if (EventDispatcher.EVENT_DISPATCHER_NAME.equals(Thread.currentThread().getName())) {
			action.run();
			return;
		}
		CountDownLatch done = new CountDownLatch(1);
		Display.getDisplay(midlet).callSerially(() -> {
			try {
				action.run();
			} finally {
				done.countDown();
			}
		});
		try {
			if (!done.await(30, TimeUnit.SECONDS)) fail("the event thread did not run the action");
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** New Game from the menu, through the loader and the intro cutscene (skipped), into play. */
	static void newGame() {
		startAtMenu();
		if (canvas.my_score[5][1] != 0) keys(DOWN);
		keys(LEFT_SOFT);
		waitPlay(1);
		waitFor("its intro", () -> canvas.animation_state == 2);
		keys(LEFT_SOFT);
		waitFor("the intro to end", () -> canvas.animation_state == 0 && canvas.main_control);
	}

	/** Moves the menu cursor down, as a player does, until it is on the given row. */
	static void cursorTo(int row) {
		for (int i = 0; i < 7 && canvas.scroll_1 != row; i++) keys(DOWN);
		assertEquals("cursor row", row, canvas.scroll_1);
	}

	/** Quits a running game through the pause menu, without saving, back to the main menu. */
	static void quitToMenu() {
		waitFor("a state with a pause menu", () -> canvas.game_state == 2 && canvas.animation_state == 0
				|| canvas.game_state == 3 || canvas.game_state == 4);
		keys(canvas.game_state == 2 ? STAR : POUND);
		waitState(15);
		keys(UP);
		keys(LEFT_SOFT);
		waitState(86);
		keys(KEY_2);
		waitState(1);
	}

	/** Sends an enemy shot straight into the player, the way an enemy's missile arrives. */
	static void shootAtPlayer() {
		onGameThread(() -> canvas.create_Enemy_Missile(canvas.main_x + 6, canvas.main_y + 10,
				canvas.main_x - 20, canvas.main_y + 10, (byte) 10));
	}

	/** The record that the game last wrote to its record store. */
	static String storedRecord() {
		try {
			RecordStore store = RecordStore.openRecordStore("Myscore", false);
			try {
				return new String(store.getRecord(store.getNextRecordID() - 1));
			} finally {
				store.closeRecordStore();
			}
		} catch (RecordStoreException e) {
			throw new AssertionError(e);
		}
	}

	/** Stores a continue point in the record store, as the save prompt does. */
	static void saveContinuePoint(int score, int stage) {
		onGameThread(() -> {
			canvas.my_score[5][0] = (short) score;
			canvas.my_score[5][1] = (short) stage;
			canvas.api.openRecord("Myscore");
			canvas.api.writeRecord(1);
			canvas.api.closeRecord();
		});
	}

	/**
	 * The first enemy of the given type on screen, or null; read between two frames. A removal copies the last enemy
	 * into the freed slot, so it is looked up again after frames have passed.
	 */
	static Enemy enemyOfType(int type) {
		Enemy[] found = new Enemy[1];
		onGameThread(() -> {
			for (int i = canvas.enemy_Group.size() - 1; i >= 0; i--) {
				Enemy enemy = (Enemy) canvas.enemy_Group.elementAt(i);
				if (enemy.type == type) found[0] = enemy;
			}
		});
		return found[0];
	}

	/** Waits for the boss of the given type to come on, then shoots it down at once. */
	static void shootDownBoss(int type) {
		waitFor("boss " + type, () -> canvas.is_boss == type && canvas.animation_state == 0);
		onGameThread(() -> {
			canvas.boss_life = 0;
			for (int i = 0; i < canvas.enemy_Group.size(); i++) {
				Enemy enemy = (Enemy) canvas.enemy_Group.elementAt(i);
				if (enemy.type == type) enemy.hp = 0;
			}
		});
	}
}
