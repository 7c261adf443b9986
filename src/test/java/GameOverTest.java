import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class GameOverTest {
	/** Loses the last life to an enemy shot with the given score, then waits for the ranking. */
	private static void gameOverWithScore(int total, int thisStage) {
		GameDriver.newGame();
		GameDriver.onGameThread(() -> {
			GameDriver.canvas.total_score = (short) total;
			GameDriver.canvas.stage_score = (short) thisStage;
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

	private static String storedRecord() throws Exception {
		RecordStore store = RecordStore.openRecordStore("Myscore", false);
		try {
			return new String(store.getRecord(store.getNextRecordID() - 1));
		} finally {
			store.closeRecordStore();
		}
	}

	@Test
	public void yesKeepsTheScoreBeforeThisStageAsTheContinuePoint() throws Exception {
		gameOverWithScore(40, 12);
		GameDriver.keys(GameDriver.KEY_1);
		GameDriver.waitState(1);
		assertArrayEquals(new short[] {28, 1}, GameDriver.canvas.my_score[5]);
		String[] stored = storedRecord().split("\\|");
		assertEquals("stored continue point", "28 1", stored[10] + " " + stored[11]);
	}

	@Test
	public void noKeepsNone() throws Exception {
		GameDriver.startAtMenu();
		short[] before = GameDriver.canvas.my_score[5].clone();
		String storedBefore = storedRecord();
		gameOverWithScore(30, 5);
		GameDriver.keys(GameDriver.KEY_2);
		GameDriver.waitState(1);
		assertArrayEquals(before, GameDriver.canvas.my_score[5]);
		assertEquals("nothing is written", storedBefore, storedRecord());
	}
}
