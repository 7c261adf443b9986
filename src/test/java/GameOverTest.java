/*
 * Drives a new game to game over with a set score and checks both answers to the prompt that
 * follows the ranking. Yes stores the score from before the last stage as a continue point; no
 * leaves both the continue point and the stored record as they were.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameOverTest {
	/** Loses the last life to an enemy shot with the given score, then waits for the ranking. */
	private static void gameOverWithScore(int total, int thisStage) {
		GameDriver.newGame();
		GameDriver.onGameThread(() -> {
			GameDriver.canvas.total_score = (short) total;
			GameDriver.canvas.stage_score = (short) thisStage;
			// With no life left, the shot sent next ends the game in state 3, which is expected to
			// lead to the ranking, state 7.
			GameDriver.canvas.main_life = 0;
		});
		GameDriver.shootAtPlayer();
		GameDriver.waitState(3);
		GameDriver.waitState(7);
		boolean ranked = false;
		for (int i = 0; i < 5; i++) ranked |= GameDriver.canvas.my_score[i][0] == total;
		assertTrue("the score is in the ranking", ranked);
		GameDriver.keys(GameDriver.LEFT_SOFT);
		GameDriver.waitState(85);
	}

	@Test
	public void yesKeepsTheScoreBeforeThisStageAsTheContinuePoint() {
		gameOverWithScore(40, 12);
		GameDriver.keys(GameDriver.KEY_1);
		GameDriver.waitState(1);
		// A total of 40 minus 12 scored in this stage gives 28, at stage 1; fields 10 and 11 of
		// the stored record must match.
		assertArrayEquals(new short[] {28, 1}, GameDriver.canvas.my_score[5]);
		String[] stored = GameDriver.storedRecord().split("\\|");
		assertEquals("stored continue point", "28 1", stored[10] + " " + stored[11]);
	}

	@Test
	public void noKeepsNone() {
		GameDriver.startAtMenu();
		short[] before = GameDriver.canvas.my_score[5].clone();
		String storedBefore = GameDriver.storedRecord();
		gameOverWithScore(30, 5);
		GameDriver.keys(GameDriver.KEY_2);
		GameDriver.waitState(1);
		assertArrayEquals(before, GameDriver.canvas.my_score[5]);
		assertEquals("nothing is written", storedBefore, GameDriver.storedRecord());
	}
}
