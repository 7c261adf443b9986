/*
 * Plays a new game through both boss fights and the clear screens. It checks the score, kill
 * count, kill rate, life bonus and bomb refill, then presses the left soft key and checks that
 * stage two's intro and first row load. Every wait polls the canvas that GameDriver shares.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StageClearTest {
	@Test
	public void bothBossesFallThenTheResultScreenAndOkLoadsStageTwo() {
		GameDriver.newGame();
		GameDriver.shootDownBoss(10);
		GameDriver.waitFor("the mid-boss cutscene to end", () -> GameDriver.canvas.is_boss == 0
				&& GameDriver.canvas.animation_state == 0);
		assertEquals("play goes on with the rows after the hold row", 2, GameDriver.canvas.game_state);
		int scoreAfterMidBoss = GameDriver.canvas.total_score;

		GameDriver.shootDownBoss(14);
		GameDriver.waitFor("the clear cutscene", () -> GameDriver.canvas.animation_state == 10);
		GameDriver.waitState(4);
		// Life is read in state 4, before the result screen in state 5 adds its bonus.
		int life = GameDriver.canvas.main_life;
		GameDriver.waitState(5);
		assertTrue("the final boss scores 3", GameDriver.canvas.total_score >= scoreAfterMidBoss + 3);
		assertTrue("both bosses count as kills", GameDriver.canvas.stage_kill >= 2);
		// The rate is an integer percent: 3 kills of 4 enemies gives 75.
		assertEquals("kill rate", GameDriver.canvas.stage_kill * 100 / GameDriver.canvas.stage_enemy_number,
				GameDriver.canvas.animation_count);

		int rate = GameDriver.canvas.animation_count;
		boolean all = GameDriver.canvas.stage_kill >= GameDriver.canvas.stage_enemy_number;
		GameDriver.waitFor("the bonus at tick 6", () -> GameDriver.canvas.count > 6);
		// For rate 85, not all killed, the bonus is 5, so life 4 becomes min(10, 9) = 9; at 90 or
		// above the bonus is 10 - life, filling life to 10.
		int bonus = all || rate >= 90 ? 10 - life : rate >= 80 ? 5 : rate >= 70 ? 3 : 0;
		assertEquals("kill-rate bonus for " + rate + "%", Math.min(10, life + bonus), GameDriver.canvas.main_life);
		if (all) assertEquals("every kill refills the bombs", 3, GameDriver.canvas.main_bomb_index);

		GameDriver.keys(GameDriver.LEFT_SOFT);
		GameDriver.waitPlay(2);
		assertEquals("stage 2's intro", 3, GameDriver.canvas.animation_state);
		assertEquals("stage2.dat's first row: type 3", 3, GameDriver.canvas.current_scenario[0][1]);
	}
}
