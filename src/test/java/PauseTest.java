/*
 * Checks the pause menu during play: pausing and resuming, Instructions and About returning to
 * their own rows, Quit with its save prompt, and POUND opening the menu at game over.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest {
	@Test
	public void starPausesPlayAndResumeGoesOn() {
		GameDriver.newGame();
		GameDriver.keys(GameDriver.STAR);
		assertEquals(15, GameDriver.canvas.game_state);
		assertTrue("the clock stops", GameDriver.canvas.count_stop);
		assertEquals("cursor on Resume", 0, GameDriver.canvas.scroll_1);
		GameDriver.keys(GameDriver.LEFT_SOFT);
		assertEquals(2, GameDriver.canvas.game_state);
		assertFalse("the clock runs", GameDriver.canvas.count_stop);
		GameDriver.quitToMenu();
	}

	@Test
	public void instructionsAndAboutFromThePauseMenuReturnThere() {
		GameDriver.newGame();
		// From Resume, two DOWNs reach row 2, Instructions.
		GameDriver.keys(GameDriver.STAR, GameDriver.DOWN, GameDriver.DOWN, GameDriver.LEFT_SOFT);
		assertEquals(10, GameDriver.canvas.game_state);
		GameDriver.keys(GameDriver.RIGHT_SOFT);
		assertEquals(15, GameDriver.canvas.game_state);
		assertEquals("on the Instructions row", 2, GameDriver.canvas.scroll_1);
		// DOWN moves to row 3, About; STAR opens it here, and DOWN turns to its second page.
		GameDriver.keys(GameDriver.DOWN, GameDriver.STAR, GameDriver.DOWN);
		assertEquals("About's second page", "11 1", GameDriver.canvas.game_state + " " + GameDriver.canvas.scroll_2);
		GameDriver.keys(GameDriver.KEY_5);
		assertEquals(15, GameDriver.canvas.game_state);
		assertEquals("on the About row", 3, GameDriver.canvas.scroll_1);
		// Three UPs go from row 3 back to Resume.
		GameDriver.keys(GameDriver.UP, GameDriver.UP, GameDriver.UP, GameDriver.LEFT_SOFT);
		GameDriver.waitState(2);
		GameDriver.quitToMenu();
	}

	@Test
	public void quitAsksAndYesKeepsTheContinuePointAndRanksTheScore() {
		GameDriver.newGame();
		GameDriver.onGameThread(() -> {
			GameDriver.canvas.total_score = 25;
			GameDriver.canvas.stage_score = 5;
		});
		// UP from Resume reaches Quit.
		GameDriver.keys(GameDriver.STAR, GameDriver.UP, GameDriver.LEFT_SOFT);
		assertEquals("Quit asks to save", 86, GameDriver.canvas.game_state);
		GameDriver.keys(GameDriver.RIGHT_SOFT);
		assertEquals("the soft key goes back", 15, GameDriver.canvas.game_state);
		// KEY_1 answers yes: 25 total minus 5 for this stage leaves 20 at stage 1 as the continue
		// point, and the full 25 lands in ranking row 0.
		GameDriver.keys(GameDriver.LEFT_SOFT, GameDriver.KEY_1);
		assertEquals(1, GameDriver.canvas.game_state);
		assertArrayEquals("score before this stage, this stage", new short[] {20, 1}, GameDriver.canvas.my_score[5]);
		assertArrayEquals("ranked", new short[] {25, 1}, GameDriver.canvas.my_score[0]);
	}

	@Test
	public void poundOpensThePauseMenuAtGameOver() {
		GameDriver.newGame();
		GameDriver.onGameThread(() -> GameDriver.canvas.main_life = 0);
		GameDriver.shootAtPlayer();
		GameDriver.waitState(3);
		// At game over, state 3, POUND opens the pause menu, and Resume must return to state 3.
		GameDriver.keys(GameDriver.POUND);
		assertEquals(15, GameDriver.canvas.game_state);
		GameDriver.keys(GameDriver.LEFT_SOFT);
		assertEquals("resume goes back to game over", 3, GameDriver.canvas.game_state);
		GameDriver.waitState(7);
		// LEFT_SOFT leaves the ranking for the save prompt, and KEY_2 answers no.
		GameDriver.keys(GameDriver.LEFT_SOFT, GameDriver.KEY_2);
		GameDriver.waitState(1);
	}
}
