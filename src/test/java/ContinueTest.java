/*
 * Stores a continue point of score 28 at stage 2, then presses KEY_5 on the menu's first row. It
 * expects play to resume at stage 2 with that score, 10 lives, and my_score[6][0] at 1.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ContinueTest {
	@Test
	public void continueRowResumesTheSavedStageWithTheSavedScore() {
		GameDriver.startAtMenu();
		GameDriver.saveContinuePoint(28, 2);
		GameDriver.keys(GameDriver.KEY_5);
		GameDriver.waitPlay(2);
		assertEquals(28, GameDriver.canvas.total_score);
		assertEquals(10, GameDriver.canvas.main_life);
		assertEquals("one more continue", 1, GameDriver.canvas.my_score[6][0]);
		assertEquals("stage2.dat's first row: type 3", 3, GameDriver.canvas.current_scenario[0][1]);
	}
}
