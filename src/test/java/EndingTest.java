/*
 * Plays from a saved stage 4 continue point through both bosses to the ending, the ranking and the
 * save prompt. It expects the run to be ranked and no continue point to be kept.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EndingTest {
	@Test
	public void clearingStageFourPlaysTheEndingAndShowsTheRanking() {
		GameDriver.startAtMenu();
		GameDriver.saveContinuePoint(50, 4);
		// With a continue point stored, LEFT_SOFT on the first row starts the saved stage 4.
		GameDriver.keys(GameDriver.LEFT_SOFT);
		GameDriver.waitPlay(4);
		GameDriver.shootDownBoss(19);
		GameDriver.shootDownBoss(20);
		GameDriver.waitState(5);

		GameDriver.keys(GameDriver.LEFT_SOFT);
		GameDriver.waitState(6);
		assertTrue(GameDriver.canvas.all_game_clear);
		GameDriver.waitState(7);
		// The boss types 19 and 20 are expected to add at least 13 and 35 on top of the saved 50.
		assertTrue("both bosses scored", GameDriver.canvas.total_score >= 50 + 13 + 35);
		assertEquals("the run is ranked", GameDriver.canvas.total_score, GameDriver.canvas.my_score[0][0]);
		assertEquals(4, GameDriver.canvas.my_score[0][1]);

		GameDriver.keys(GameDriver.LEFT_SOFT);
		GameDriver.waitState(85);
		GameDriver.keys(GameDriver.KEY_1);
		GameDriver.waitState(1);
		assertEquals("a finished game keeps no continue point", 0, GameDriver.canvas.my_score[5][1]);
	}
}
