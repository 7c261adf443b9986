/*
 * Checks play after a new game: movement and auto-fire, the bomb, lives lost to shots and to a
 * dropped bomb, and the shield. It also checks that a bomb layer's bombs are unlinked when it is
 * removed, and that an item opened by a shot gives its reward. After each test, the game is quit
 * to the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class PlayTest {
	@After
	public void quit() {
		GameDriver.quitToMenu();
	}

	@Test
	public void arrowsAndDigitsMoveAndFiveTogglesAutoFire() {
		GameDriver.newGame();
		short x = GameDriver.canvas.main_x, y = GameDriver.canvas.main_y;
		// Key 56 is the digit 8.
		GameDriver.keys(GameDriver.RIGHT, 56);
		assertTrue("right", GameDriver.canvas.main_x > x);
		assertTrue("8 is down", GameDriver.canvas.main_y > y);

		GameDriver.keys(GameDriver.KEY_5);
		assertTrue(GameDriver.canvas.auto_shoot);
		GameDriver.waitFor("a shot", () -> GameDriver.canvas.main_Missile_index > 0);
		// The shot object itself is kept, so its x can be watched across frames.
		Enemy shot = (Enemy) GameDriver.canvas.main_Missile.elementAt(0);
		int shotX = shot.x_point;
		GameDriver.waitFor("the shot to fly right", () -> shot.x_point > shotX);
		GameDriver.keys(GameDriver.FIRE);
		assertFalse("fire toggles it off", GameDriver.canvas.auto_shoot);
	}

	@Test
	public void bombClearsEnemyShotsAndTheEnemiesItKillsScore() {
		GameDriver.newGame();
		GameDriver.waitFor("stage1.dat's first enemy", () -> GameDriver.enemyOfType(0) != null);
		// An enemy shot from (120, 120) toward (100, 120), so the bomb has something to clear.
		GameDriver.onGameThread(() -> GameDriver.canvas.create_Enemy_Missile(120, 120, 100, 120, (byte) 10));
		int score = GameDriver.canvas.total_score;
		GameDriver.keys(GameDriver.KEY_0);
		assertEquals("enemy shots cleared", 0, GameDriver.canvas.enemy_Missile.size());
		// main_bomb_index counts the bombs left, and a new game is expected to hold one.
		assertEquals("the only bomb is used", 0, GameDriver.canvas.main_bomb_index);
		GameDriver.waitFor("the bomb's kill to score", () -> GameDriver.canvas.total_score > score
				&& GameDriver.canvas.stage_kill > 0);

		// Waits until use_bomb is back at 0, so that the second press meets only the empty bomb
		// count, which must leave the new shot in place.
		GameDriver.waitFor("the flash to end", () -> GameDriver.canvas.use_bomb == 0);
		GameDriver.onGameThread(() -> GameDriver.canvas.create_Enemy_Missile(120, 120, 100, 120, (byte) 10));
		GameDriver.keys(GameDriver.KEY_0);
		assertEquals("no bomb left: the shot stays", 1, GameDriver.canvas.enemy_Missile.size());
	}

	@Test
	public void anEnemyShotCostsALifeUnlessTheShieldTakesIt() {
		GameDriver.newGame();
		int life = GameDriver.canvas.main_life;
		GameDriver.shootAtPlayer();
		GameDriver.waitFor("the hit", () -> GameDriver.canvas.main_life < life);
		assertEquals(life - 1, GameDriver.canvas.main_life);
		assertFalse("the hit stuns", GameDriver.canvas.main_control);
		// A hit stuns the player, and the test waits until shoot_count is 0 and control is back,
		// so the next shot meets a recovered player.
		GameDriver.waitFor("recovery", () -> GameDriver.canvas.shoot_count == 0 && GameDriver.canvas.main_control);

		GameDriver.onGameThread(() -> {
			GameDriver.canvas.use_shield = true;
			// With use_shield on, a shot is expected to take 1 from shield, from 5 to 4, and no
			// life.
			GameDriver.canvas.shield = 5;
		});
		GameDriver.shootAtPlayer();
		GameDriver.waitFor("the shield to take the shot", () -> GameDriver.canvas.shield == 4);
		assertEquals(life - 1, GameDriver.canvas.main_life);
		assertTrue(GameDriver.canvas.use_shield);

		int[] before = new int[1];
		GameDriver.onGameThread(() -> {
			GameDriver.canvas.use_shield = false;
			before[0] = GameDriver.canvas.main_life;
			// A dropped bomb placed on the player and linked to no layer, -1; enemy_Group_index is
			// raised to keep step with the vector's size.
			GameDriver.canvas.enemy_Group.addElement(droppedBomb(GameDriver.canvas.main_x, GameDriver.canvas.main_y, -1));
			GameDriver.canvas.enemy_Group_index++;
		});
		GameDriver.waitFor("the dropped bomb's hit", () -> GameDriver.canvas.main_life < before[0]);
		assertEquals("touching a dropped bomb costs 3", before[0] - 3, GameDriver.canvas.main_life);
	}

	@Test
	public void aBombLayerRemovedFromTheLastSlotUnlinksItsBombs() {
		GameDriver.newGame();
		Enemy layer = new Enemy(), bomb = droppedBomb(100, 10, 0);
		GameDriver.onGameThread(() -> {
			// last is the vector index the layer takes, the final slot, and the bomb goes just
			// before it. bomb1_x links the bomb to the layer and bomb2_x links the layer to the
			// bomb, with -1 in the layer's other two links.
			int last = GameDriver.canvas.enemy_Group.size() + 1;
			bomb.bomb1_x = (short) last;
			layer.type = 5;
			layer.bomb2_x = (short) (last - 1);
			layer.bomb2_y = layer.bomb3_x = -1;
			GameDriver.canvas.enemy_Group.addElement(bomb);
			GameDriver.canvas.enemy_Group.addElement(layer);
			GameDriver.canvas.enemy_Group_index += 2;
			// Removing the layer from the last slot is expected to reset the bomb's link to -1
			// rather than leave it on the freed index.
			GameDriver.canvas.remove_Enemy(last, layer.type, 1);
		});
		assertEquals("the bomb no longer points at the freed slot", -1, bomb.bomb1_x);
	}

	/** The first of the three bombs that a type 5 enemy lays, linked to the layer at the given index. */
	private static Enemy droppedBomb(int x, int y, int layerIndex) {
		// bomb1_x holds the layer's index in enemy_Group, or -1 for none.
		Enemy bomb = new Enemy();
		bomb.type = 24;
		bomb.width = 11;
		bomb.height = 10;
		bomb.hp = 1;
		bomb.x_point = x;
		bomb.y_point = y;
		bomb.bomb1_x = (short) layerIndex;
		bomb.bomb1_y = 1;
		return bomb;
	}

	@Test
	public void anItemShotOpenGivesItsRewardWhenTouched() {
		GameDriver.newGame();
		GameDriver.waitFor("stage1.dat's item", () -> GameDriver.enemyOfType(23) != null);
		GameDriver.onGameThread(() -> {
			// The shot is placed 5 pixels inside the item's corner, so it overlaps the item on a
			// following frame.
			Enemy item = GameDriver.enemyOfType(23), shot = new Enemy();
			shot.x_point = item.x_point + 5;
			shot.y_point = item.y_point + 5;
			GameDriver.canvas.main_Missile.addElement(shot);
			GameDriver.canvas.main_Missile_index++;
		});
		// An opened item has mode 2 or more, and the mode decides the reward checked below.
		GameDriver.waitFor("the item to open", () -> GameDriver.enemyOfType(23).mode >= 2);
		int[] mode = new int[1];
		GameDriver.onGameThread(() -> {
			Enemy item = GameDriver.enemyOfType(23);
			mode[0] = item.mode;
			// Lives, bombs and the shield are reset, so each reward can be told apart, and the
			// player is moved onto the item.
			GameDriver.canvas.main_life = 3;
			GameDriver.canvas.main_bomb_index = 0;
			GameDriver.canvas.use_shield = false;
			GameDriver.canvas.shoot_count = 0;
			GameDriver.canvas.main_x = (short) item.x_point;
			GameDriver.canvas.main_y = (short) item.y_point;
		});
		GameDriver.waitFor("the item to be taken", () -> GameDriver.enemyOfType(23) == null);
		// Starting from 3 lives, modes 2 and 11 are expected to leave 5, modes 3 and 7 to leave 8,
		// and modes 4 and 10 to leave 10. Modes 5 and 6 give a bomb, and any other mode gives a
		// shield of 5.
		switch (mode[0]) {
			case 2: case 11: assertEquals(5, GameDriver.canvas.main_life); break;
			case 3: case 7: assertEquals(8, GameDriver.canvas.main_life); break;
			case 4: case 10: assertEquals(10, GameDriver.canvas.main_life); break;
			case 5: case 6: assertEquals(1, GameDriver.canvas.main_bomb_index); break;
			default: assertTrue("shield", GameDriver.canvas.use_shield && GameDriver.canvas.shield == 5);
		}
	}
}
