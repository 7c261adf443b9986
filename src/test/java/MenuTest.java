/*
 * Walks the main menu rows and checks the screen each one opens, and shows that a continue point
 * moves every row down by one. It also checks that the cursor wraps both ways and that About has
 * two pages. All tests share one MIDlet and leave it at the menu with no continue point.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
	@BeforeClass
	public static void start() {
		GameDriver.startAtMenu();
	}

	private static void continuePoint(int stage) {
		// Only the stage in my_score row 5 is set, and a nonzero stage there adds the Continue
		// row.
		GameDriver.onGameThread(() -> GameDriver.canvas.my_score[5][1] = (short) stage);
	}

	/** Picks the row with 5, checks the screen it opens, and goes back with the given key. */
	private static void pick(int row, int state, int back) {
		GameDriver.cursorTo(row);
		GameDriver.keys(GameDriver.KEY_5);
		assertEquals("row " + row, state, GameDriver.canvas.game_state);
		GameDriver.keys(back);
		GameDriver.waitState(1);
	}

	@Test
	public void rowsWithoutAContinuePoint() {
		continuePoint(0);
		// With no continue point, row 1 opens 88, row 2 Instructions 10, row 3 Setup 9, row 4
		// About 11 and row 5 the Exit prompt 84.
		pick(1, 88, GameDriver.RIGHT_SOFT);
		pick(2, 10, GameDriver.POUND);
		pick(3, 9, GameDriver.RIGHT_SOFT);
		pick(4, 11, GameDriver.RIGHT_SOFT);
		pick(5, 84, GameDriver.KEY_2);
	}

	@Test
	public void aContinuePointPutsContinueFirstAndMovesTheRestDown() {
		continuePoint(3);
		try {
			pick(2, 88, GameDriver.RIGHT_SOFT);
			pick(3, 10, GameDriver.RIGHT_SOFT);
			pick(4, 9, GameDriver.RIGHT_SOFT);
			pick(5, 11, GameDriver.RIGHT_SOFT);
			pick(6, 84, GameDriver.CLEAR);
			GameDriver.cursorTo(1);
			// STAR on row 1 picks New Game, which must start at stage 1 although the continue
			// point is at stage 3.
			GameDriver.keys(GameDriver.STAR);
			GameDriver.waitFor("a new game", () -> GameDriver.canvas.game_state == 2);
			assertEquals("New Game starts at stage 1", 1, GameDriver.canvas.stage);
			GameDriver.quitToMenu();
		} finally {
			continuePoint(0);
		}
	}

	@Test
	public void cursorWrapsAroundBothWays() {
		continuePoint(0);
		GameDriver.cursorTo(0);
		// Keys 50 and 56 are the digits 2 and 8.
		GameDriver.keys(50);
		assertEquals("2 is up: from the first row to Exit", 5, GameDriver.canvas.scroll_1);
		GameDriver.keys(56);
		assertEquals("8 is down: from Exit to the first row", 0, GameDriver.canvas.scroll_1);
		continuePoint(2);
		GameDriver.keys(GameDriver.UP);
		assertEquals("with Continue, Exit is row 6", 6, GameDriver.canvas.scroll_1);
		GameDriver.keys(GameDriver.DOWN);
		assertEquals(0, GameDriver.canvas.scroll_1);
		continuePoint(0);
	}

	@Test
	public void aboutHasTwoPages() {
		continuePoint(0);
		GameDriver.cursorTo(4);
		GameDriver.keys(GameDriver.LEFT_SOFT, GameDriver.DOWN);
		assertEquals("second page", 1, GameDriver.canvas.scroll_2);
		GameDriver.keys(GameDriver.DOWN);
		assertEquals("no third page", 1, GameDriver.canvas.scroll_2);
		GameDriver.keys(GameDriver.UP);
		assertEquals("first page", 0, GameDriver.canvas.scroll_2);
		GameDriver.keys(GameDriver.RIGHT_SOFT);
		GameDriver.waitState(1);
	}
}
