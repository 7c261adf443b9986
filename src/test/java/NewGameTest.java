/*
 * Starts a new game from the menu and expects stage 1 with 10 lives. STAR must skip the intro
 * without opening the pause menu, and the first enemy must match the first row of stage1.dat.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class NewGameTest {
	@Test
	public void newGameLoadsStageOneAndItsEnemiesComeFromTheScenarioFile() {
		GameDriver.startAtMenu();
		GameDriver.keys(GameDriver.LEFT_SOFT);
		GameDriver.waitFor("the loading screen or stage 1", () -> GameDriver.canvas.game_state == 14
				|| GameDriver.canvas.game_state == 2);
		GameDriver.waitPlay(1);
		GameDriver.waitFor("its intro", () -> GameDriver.canvas.animation_state == 2);
		assertEquals(1, GameDriver.canvas.stage);
		assertEquals(10, GameDriver.canvas.main_life);

		GameDriver.keys(GameDriver.STAR);
		GameDriver.waitFor("the intro to be skipped", () -> GameDriver.canvas.animation_state == 0
				&& GameDriver.canvas.main_control);
		assertEquals("the pause menu did not open", 2, GameDriver.canvas.game_state);

		short[] first = GameDriver.canvas.current_scenario[0];
		assertEquals("stage1.dat's first row: tick 10, type 0", "10 0", first[0] + " " + first[1]);
		// A scenario_index past 0 means the first row has been used, so an enemy of its type
		// should be on screen.
		GameDriver.waitFor("the first row's enemy", () -> GameDriver.canvas.scenario_index > 0);
		assertNotNull(GameDriver.enemyOfType(first[1]));
	}
}
