/*
 * Loads each stage's scenario table and checks its layout. There are 75 rows, or 85 for stage 4,
 * and each boss is followed by a hold row with tick 30000. A 0 row follows the last hold, and
 * ticks rise within each section from at least 10.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScenarioFilesTest {
	/**
	 * The mid-boss and final boss enemy types for stages 1 to 4.
	 */
	private static final int[][] BOSSES = {{10, 14}, {15, 16}, {17, 18}, {19, 20}};

	@Test
	public void eachStageFileHoldsItsTwoBossesEachFollowedByAHoldRow() {
		GameDriver.startAtMenu();
		for (int stage = 1; stage <= 4; stage++) {
			short[][][] table = new short[1][][];
			int s = stage;
			GameDriver.onGameThread(() -> {
				GameDriver.canvas.stage = (byte) s;
				// load_Data runs with game_state set to 2, and the menu state 1 is restored
				// afterwards.
				GameDriver.canvas.game_state = 2;
				GameDriver.canvas.load_Data();
				GameDriver.canvas.game_state = 1;
				table[0] = GameDriver.canvas.current_scenario;
			});
			short[][] rows = table[0];
			assertEquals("table size", stage == 4 ? 85 : 75, rows.length);
			int mid = rowOf(rows, BOSSES[stage - 1][0]), last = rowOf(rows, BOSSES[stage - 1][1]);
			assertTrue("stage " + stage + ": mid-boss before the final boss", 0 <= mid && mid < last);
			assertEquals("hold row after the mid-boss", 30000, rows[mid + 1][0]);
			assertEquals("hold row after the final boss", 30000, rows[last + 1][0]);
			assertEquals("the final boss's hold row is the last", 0, rows[last + 2][0]);
			for (int[] section : new int[][] {{0, mid}, {mid + 2, last}}) {
				assertTrue("stage " + stage + ": first tick past the cutscene", rows[section[0]][0] >= 10);
				for (int i = section[0]; i < section[1]; i++)
					assertTrue("stage " + stage + " row " + i + ": ticks rise", rows[i + 1][0] > rows[i][0]);
			}
		}
	}

	private static int rowOf(short[][] rows, int type) {
		// Rows with tick 0 are skipped; returns -1 if no row has the type.
		for (int i = 0; i < rows.length; i++) if (rows[i][1] == type && rows[i][0] != 0) return i;
		return -1;
	}
}
