/*
 * Runs the record code directly on the event thread. It checks a write-then-read round trip of the
 * ranking, continue point and settings, the defaults for an empty store, and where sort_Score
 * places a new total among the five ranked rows.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

public class SavedDataTest {
	@BeforeClass
	public static void start() {
		GameDriver.startAtMenu();
	}

	private static String saved() {
		WinterStoryCanvas c = GameDriver.canvas;
		// Turns all saved state into one string, so two snapshots compare in a single assertion.
		return Arrays.deepToString(c.my_score) + " " + c.sound_ok + " " + c.vibration_ok + " " + c.game_speed;
	}

	@Test
	public void writeThenReadGivesBackRankingContinuePointAndSettings() {
		String[] written = new String[2];
		GameDriver.onGameThread(() -> {
			WinterStoryCanvas c = GameDriver.canvas;
			// Seven distinct rows, from 900 down to 300, with stages cycling 1 to 4, so a row read
			// into the wrong place would show.
			for (int i = 0; i < 7; i++) c.my_score[i] = new short[] {(short) (900 - 100 * i), (short) (i % 4 + 1)};
			c.sound_ok = false;
			c.vibration_ok = false;
			c.game_speed = 3;
			c.api.openRecord("Myscore");
			c.api.writeRecord(1);
			c.api.closeRecord();
			written[0] = saved();
			// Every value is changed before reading, so equal snapshots can only come from the
			// record.
			c.my_score = new short[7][2];
			c.sound_ok = true;
			c.vibration_ok = true;
			c.game_speed = 1;
			c.api.openRecord("Myscore");
			c.api.readRecord(1);
			c.api.closeRecord();
			written[1] = saved();
			// Cleared again, so later tests start from an empty ranking.
			c.my_score = new short[7][2];
		});
		assertEquals(written[0], written[1]);
	}

	@Test
	public void anEmptyStoreIsFilledWithDefaultsAndSaved() {
		String[] read = new String[1];
		GameDriver.onGameThread(() -> {
			WinterStoryCanvas c = GameDriver.canvas;
			try {
				// With the store deleted, readRecord meets an empty store, and the values set next
				// are expected to be replaced by the defaults.
				RecordStore.deleteRecordStore("Myscore");
			} catch (Exception e) {
				throw new AssertionError(e);
			}
			c.my_score[0][0] = 500;
			c.sound_ok = false;
			c.game_speed = 3;
			c.api.openRecord("Myscore");
			c.api.readRecord(1);
			c.api.closeRecord();
			read[0] = saved();
		});
		assertEquals(Arrays.deepToString(new short[7][2]) + " true true 2", read[0]);
		// Seventeen fields, each followed by "|": fourteen zeros for the seven rows, then sound 1,
		// vibration 1 and speed 2.
		assertEquals("0|0|0|0|0|0|0|0|0|0|0|0|0|0|1|1|2|", GameDriver.storedRecord());
	}

	/** Ranks total at stage with sort_Score over the given ranking; row 5 holds a continue point. */
	private static String rank(int total, int stage, int... ranking) {
		String[] result = new String[1];
		GameDriver.onGameThread(() -> {
			WinterStoryCanvas c = GameDriver.canvas;
			for (int i = 0; i < 5; i++) c.my_score[i] = new short[] {(short) ranking[2 * i], (short) ranking[2 * i + 1]};
			// A known continue point in row 5 shows that ranking leaves it alone.
			c.my_score[5] = new short[] {7, 2};
			c.total_score = (short) total;
			c.stage = (byte) stage;
			c.api.sort_Score();
			result[0] = Arrays.deepToString(Arrays.copyOf(c.my_score, 6));
			c.my_score = new short[7][2];
		});
		return result[0];
	}

	@Test
	public void aHigherScoreGoesInAtItsPlaceAndPushesTheRestDown() {
		// A total of 35 goes in between 40 and 30, and the 10 in row 4 falls out.
		assertEquals("row 4 drops, row 5 stays", "[[50, 4], [40, 3], [35, 2], [30, 2], [20, 1], [7, 2]]",
				rank(35, 2, 50, 4, 40, 3, 30, 2, 20, 1, 10, 1));
		assertEquals("lower than all: not ranked", "[[50, 4], [40, 3], [30, 2], [20, 1], [10, 1], [7, 2]]",
				rank(5, 2, 50, 4, 40, 3, 30, 2, 20, 1, 10, 1));
	}

	@Test
	public void anEqualScoreGoesInBeforeALaterStageButNotTwiceForTheSameStage() {
		// An equal total goes before an entry with a later stage and after one with an earlier
		// stage, and is not added again for the same stage.
		assertEquals("before a later stage", "[[50, 4], [40, 2], [40, 3], [30, 2], [20, 1], [7, 2]]",
				rank(40, 2, 50, 4, 40, 3, 30, 2, 20, 1, 10, 1));
		assertEquals("after an earlier stage", "[[50, 4], [40, 1], [40, 2], [30, 2], [20, 1], [7, 2]]",
				rank(40, 2, 50, 4, 40, 1, 30, 2, 20, 1, 10, 1));
		assertEquals("the same stage: not twice", "[[50, 4], [40, 2], [30, 2], [20, 1], [10, 1], [7, 2]]",
				rank(40, 2, 50, 4, 40, 2, 30, 2, 20, 1, 10, 1));
	}
}
