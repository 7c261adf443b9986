/*
 * Runs the MIDlet lifecycle of a small shooting game and, in draw_Enemy, the per-frame update of
 * every enemy on a 128x128 play area. startApp builds a WinterStoryCanvas once and shows it, and
 * later calls only repaint it. destroyApp writes the score record through canvas.api before
 * dropping the canvas, and exit chains destroyApp and notifyDestroyed. Each draw_Enemy call walks
 * canvas.enemy_Group and, for every entry, plays any death animation, resolves contact with the
 * player or the player's shield, moves, draws and fires by the entry's type and mode, and tests
 * the player's missiles against it. All shared state lives in the canvas (player position and
 * life, missile lists, images, the off-screen Graphics mg, frame counters) and in the Enemy
 * objects, whose general-purpose fields mean different things for each type.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet entry point. It owns the single WinterStoryCanvas, and through draw_Enemy it also carries
 * the enemy routine, which works entirely on that canvas's fields.
 */
public class WinterStory
extends MIDlet{
	/**
	 * Display of this MIDlet, fetched again on every startApp call.
	 */
	Display		display;
	/**
	 * Game canvas holding all shared game state: the enemy list, player position, images and the
	 * off-screen Graphics mg. It is created on the first startApp and set to null by destroyApp,
	 * so draw_Enemy would fail with a NullPointerException if it ran after destroyApp.
	 */
	WinterStoryCanvas	canvas;
	
	/**
	 * Scratch reference used by draw_Enemy. It points at the entry being read at the top of each
	 * pass, and the type 5 branch also uses it to build a new bomb enemy, after which it is set
	 * back to null.
	 */
	Enemy		enemy;
	
	public boolean is_First = true;
	

	/**
	 * Called by the platform on first start and on each resume. Only the first call builds the
	 * canvas, so game state survives a pause.
	 */
	public void startApp() {
		
		display = Display.getDisplay(this);

		// A null canvas means a fresh start or a start after destroyApp cleared it. A non-null one
		// means a resume.
		if(canvas == null){
			canvas = new WinterStoryCanvas(this);

			display.setCurrent(canvas);

		}else{
			// On resume only a repaint is requested, so the screen is redrawn from the state still
			// held in the canvas.
			canvas.repaint();
		}
	}

	public void pauseApp() {
	}


	/**
	 * Saves the score record before the canvas is dropped; the unconditional flag is not
	 * consulted. canvas is dereferenced first, so a second call after canvas became null throws.
	 */
	public void destroyApp(boolean unconditional) {

		// Scores are sorted only when game_state is 2. In every state the record is then written.
		if(canvas.game_state == 2){	
			canvas.api.sort_Score();
		}
		// The record store named Myscore is opened, record 1 is written and the store is closed,
		// in that order, all through the canvas's api helper.
		canvas.api.openRecord("Myscore");
		canvas.api.writeRecord(1);
		canvas.api.closeRecord();

		// Clearing the reference makes the next startApp build a new canvas.
		canvas = null;
	}

	/**
	 * State is saved through destroyApp first, because under MIDP the platform does not call
	 * destroyApp after the MIDlet itself calls notifyDestroyed.
	 */
	public void exit() {
		destroyApp(false);
		notifyDestroyed();
	}

	
	/**
	 * Advances and draws every enemy for one frame on canvas.mg. For each index it copies the
	 * entry's fields into locals, then runs four stages in order: the death animation driven by
	 * temp2, contact with the player (through the shield or directly), movement, drawing and
	 * firing by type, and the test against the player's missiles. The last two stages run only
	 * while the local temp2 is 0, so an entry that starts dying this frame is neither moved nor
	 * hit again. Most types skip movement while canvas.animation_state is non-zero or game_state
	 * is 76, but keep drawing.
	 */
	public void draw_Enemy(){
		// These locals are a snapshot of the current entry. Writes that must last go through
		// enemy_Group.elementAt(i), and several types change a local copy first and store it back
		// at the end.
		int x_point = 0;
		int y_point = 0;
		short type = 0;
		byte width = 0;
		byte height = 0;
		short  hp = 0;
		byte  mode = 0;
		int fire = 0;
		byte shoot_limit = 0;
		short  pk = 0;
		short dx = 0;
		short dy = 0;
		short temp1 = 0;
		short temp2 = 0;
		short bomb1_x = 0;
		short bomb1_y = 0;
		short bomb2_x = 0;
		short bomb2_y = 0;
		short bomb3_x = 0;
		
		// With an empty list the loop is skipped entirely.
		if(!canvas.enemy_Group.isEmpty()){
					// The bound is re-read on every pass. The type 5 branch raises
					// enemy_Group_index together with each addElement, so the count tracks the
					// vector and new bombs are reached in the same loop.
					for(int i = 0; i < canvas.enemy_Group_index; i++){
						enemy = (Enemy)canvas.enemy_Group.elementAt(i);
						// The meaning of these fields depends on type. For example, fire is a
						// frame counter for types 1 and 2, the major-axis flag for type 5, and the
						// circle centre's x for types 8 and 9.
						x_point = enemy.x_point;
						y_point = enemy.y_point;
						type = enemy.type;
						width = enemy.width;
						height = enemy.height;
						hp = enemy.hp;
						mode  = enemy.mode;
						fire = enemy.fire;
						shoot_limit = enemy.shoot_limit;
						pk = enemy.pk;
						dx = enemy.dx;
						dy = enemy.dy;
						temp1 = enemy.temp1;
						temp2 = enemy.temp2;
						// temp2 values 1 to 4 form the small death sequence. Frames 1 to 3 draw
						// sparks and step temp2, and frame 4 removes the entry. The contact and
						// missile stages start it by setting temp2 to 1.
						if(temp2 == 1){	
							//캐릭터 몬스터 죽을때 불꽃 그려주기..
							canvas.mg.setClip(x_point+width/2-12,y_point+height/2-11,14, 15);
							// img_1 is a sprite sheet. The clip is a 14x15 window, and the sheet
							// is drawn offset so the wanted frame falls inside it. Here clip left
							// cx-12 against image left cx-101 gives sheet column 89, and clip top
							// cy-11 against image top cy-31 gives sheet row 20, where cx and cy
							// are the enemy's centre.
							canvas.mg.drawImage(canvas.img_1, x_point+width/2-101,y_point+height/2-31, Graphics.TOP | Graphics.LEFT);
							canvas.mg.setClip(x_point+width/2+2,y_point+height/2-9,14, 15);
							canvas.mg.drawImage(canvas.img_1, x_point+width/2-87,y_point+height/2-29, Graphics.TOP | Graphics.LEFT);
							canvas.mg.setClip(x_point+width/2-10,y_point+height/2+3,14, 15);
							canvas.mg.drawImage(canvas.img_1, x_point+width/2-85,y_point+height/2-17, Graphics.TOP | Graphics.LEFT);
							((Enemy)canvas.enemy_Group.elementAt(i)).temp2 +=1;
						}else if(temp2 == 2 || temp2 == 3){
							canvas.mg.setClip(x_point+width/2-10,y_point+height/2+3,14, 15);
							canvas.mg.drawImage(canvas.img_1, x_point+width/2-99,y_point+height/2-17, Graphics.TOP | Graphics.LEFT);
							((Enemy)canvas.enemy_Group.elementAt(i)).temp2 +=1;
						}else if(temp2 == 4){
							// A third argument of 1 is passed at the end of the death and pickup
							// sequences. Removals for leaving the screen, for boss parts and for
							// finished bombs pass 0.
							canvas.remove_Enemy(i, type, 1);
							// Stepping i back makes the next pass revisit this index, so whatever
							// element now sits in the slot is not skipped.
							i-=1;
						}
						// temp2 values 10 to 13 form the larger four-frame explosion that the
						// bosses use. It spreads sparks over the entry's whole width and height
						// box and removes the entry on frame 13. Type 10 enlarges its box to 45x63
						// before starting it.
						if(temp2 == 10){
							canvas.mg.setClip(x_point-10,y_point-10,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point-60,y_point-30, Graphics.TOP | Graphics.LEFT);
							canvas.mg.setClip(x_point+width/2+10,y_point+height/2+10,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point+width/2-40,y_point+height/2-10, Graphics.TOP | Graphics.LEFT);
							canvas.mg.setClip(x_point-10,y_point+height,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point-60,y_point+height-20, Graphics.TOP | Graphics.LEFT);
							((Enemy)canvas.enemy_Group.elementAt(i)).temp2 +=1;
						}else if(temp2 == 11){
							canvas.mg.setClip(x_point-10,y_point-10,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point-10,y_point-30, Graphics.TOP | Graphics.LEFT);
							canvas.mg.setClip(x_point+width/2+10,y_point+height/2+10,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point+width/2+10,y_point+height/2-10, Graphics.TOP | Graphics.LEFT);
							canvas.mg.setClip(x_point-10,y_point+height,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point-10,y_point+height-20, Graphics.TOP | Graphics.LEFT);
							canvas.mg.setClip(x_point+width-25,y_point,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point+width-75,y_point-20, Graphics.TOP | Graphics.LEFT);
							canvas.mg.setClip(x_point-8,y_point+height/2-7,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point-58,y_point+height/2-27, Graphics.TOP | Graphics.LEFT);
							canvas.mg.setClip(x_point+width-25,y_point+height-16,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point+width-75,y_point+height-36, Graphics.TOP | Graphics.LEFT);
							((Enemy)canvas.enemy_Group.elementAt(i)).temp2 +=1;
						}else if(temp2 == 12){
							canvas.mg.setClip(x_point-10,y_point-10,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point-35,y_point-30, Graphics.TOP | Graphics.LEFT);
							canvas.mg.setClip(x_point+width/2+10,y_point+height/2+10,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point+width/2-15,y_point+height/2-10, Graphics.TOP | Graphics.LEFT);
							canvas.mg.setClip(x_point-10,y_point+height,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point-35,y_point+height-20, Graphics.TOP | Graphics.LEFT);
							canvas.mg.setClip(x_point+width-25,y_point,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point+width-25,y_point-20, Graphics.TOP | Graphics.LEFT);
							canvas.mg.setClip(x_point-8,y_point+height/2-7,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point-8,y_point+height/2-27, Graphics.TOP | Graphics.LEFT);
							canvas.mg.setClip(x_point+width-25,y_point+height-16,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point+width-25,y_point+height-36, Graphics.TOP | Graphics.LEFT);
							((Enemy)canvas.enemy_Group.elementAt(i)).temp2 +=1;
						}else if(temp2 == 13){
							canvas.mg.setClip(x_point+width-25,y_point,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point+width-25,y_point-20, Graphics.TOP | Graphics.LEFT);
							canvas.mg.setClip(x_point-8,y_point+height/2-7,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point-8,y_point+height/2-27, Graphics.TOP | Graphics.LEFT);
							canvas.mg.setClip(x_point+width-25,y_point+height-16,25, 16);
							canvas.mg.drawImage(canvas.img_1, x_point+width-25,y_point+height-36, Graphics.TOP | Graphics.LEFT);
							// On the last frame the sparks are drawn once more, then the entry is
							// removed with flag 1. Every later stage needs temp2 0 and is skipped.
							canvas.remove_Enemy(i, type, 1);
							i-=1;
						}
						
						//쉴드 사용 중 에너미와 충돌
						if(canvas.use_shield && x_point+width/2> canvas.main_x-8 && x_point+width/2 < canvas.main_x+26 
						&&y_point+height/2> canvas.main_y-7 && y_point+height/2< canvas.main_y+27 && temp2==0){
							// This point is reached when the shield is on, the entry is alive and
							// its centre lies inside the box from main_x-8 to main_x+26 and
							// main_y-7 to main_y+27. Each such contact costs one shield point, and
							// the shield turns off once the count goes below 0.
							canvas.shield = (byte)(canvas.shield-1);
							if(canvas.shield < 0)
								canvas.use_shield = false;
							
							// Under the shield a type 22 entry only uses up a shield point; it
							// does not grab the player.
							if(type != 22){
								// Type 23 is a collectable. Hidden or opening items (modes 0 and
								// 1) still cost the shield point but are not collected. Modes 2 to
								// 11 give the reward below and set temp2 to 4, so the entry is
								// removed on the next frame.
								if(type == 23){
									if(mode != 0 && mode != 1){
										switch(mode){
											// Rewards under the shield: mode 2 gives 2 life, 3
											// gives 5, 4 refills to 10, 5 to 7 add a bomb, 8 to 10
											// recharge the shield to 5, and 11 raises the missile
											// level. This grouping differs from the one used for
											// direct contact below.
											case 2:{
												// Life is capped at 10. With main_life at 9, mode 2
												// gives 11 and the cap brings it back to 10.
												canvas.main_life = (byte)(canvas.main_life+2);
												if(canvas.main_life > 10)
													canvas.main_life = 10;
											}break;
			
											case 3:{
												canvas.main_life = (byte)(canvas.main_life+5);
												if(canvas.main_life > 10)
													canvas.main_life = 10;
											}break;
			
											case 4:{
												canvas.main_life = 10;
												
											}break;
			
											// Bombs are held up to 3. At 3 the item is still
											// consumed but has no effect.
											case 5: case 6: case 7:{	
												if(canvas.main_bomb_index < 3)
													canvas.main_bomb_index +=1;
											}break;
			
											// Refilling sets the count to 5 and turns the shield
											// on again, even if it switched off earlier in this
											// same frame.
											case 8: case 9: case 10:{
												canvas.use_shield = true;
												canvas.shield = 5;
											}break;
			
			
											// The missile level rises by one per item until it
											// reaches 2.
											case 11: {
												if( canvas.main_missile_level != 2)
												canvas.main_missile_level = (byte)(canvas.main_missile_level+1);
											}break;
											
										}
										
										((Enemy)canvas.enemy_Group.elementAt(i)).temp2 = 4;
									}
								}else{
									//캐릭터 몬스터 죽을때 불꽃 그려주기..
									canvas.mg.setClip(x_point+width/2-12,y_point+height/2-11,14, 15);
									// A shielded hit draws two copies of the same 14x15 spark
									// frame (sheet column 75, row 20) beside the entry's centre.
									canvas.mg.drawImage(canvas.img_1, x_point+width/2-87,y_point+height/2-31, Graphics.TOP | Graphics.LEFT);
									canvas.mg.setClip(x_point+width/2+2,y_point+height/2-9,14, 15);
									canvas.mg.drawImage(canvas.img_1, x_point+width/2-73,y_point+height/2-29, Graphics.TOP | Graphics.LEFT);

									// Only regular enemies 0 to 9 and the type 24 bomb are
									// destroyed by the shield. Every other type survives the
									// contact and loses nothing.
									switch(type){
										case 0:case 1:case 2:case 3:case 4:case 5:case 6:case 7:case 8: case 9: case 24:
											((Enemy)canvas.enemy_Group.elementAt(i)).temp2 = 1;
											// The local copy is set too, so that the movement and
											// missile stages of this same pass, which test the
											// local temp2, are skipped.
											temp2 = 1;
											break;
									}
								}
							}
						//캐릭터 충돌
						}else{
							// Direct contact is tested only when the shield branch did not apply.
							// The player's x range main_x+5 to main_x+7 must overlap the entry's
							// box and main_y+5 must lie inside its height. The player must also be
							// out of hit recovery (shoot_count 0), and the entry must be alive.
							if(canvas.main_x+7 > x_point && canvas.main_x+5 < x_point+width && canvas.main_y+5 > y_point && canvas.main_y+5 < y_point+height && canvas.shoot_count == 0 && temp2 == 0){
								// The grabber takes control away from the player and switches
								// itself to mode 1. Its own branch below then drags the player for
								// a few frames and gives control back.
								if(type == 22){
									canvas.main_direction = 0;
									canvas.main_control = false;
									((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
								}else if(type == 23){
										// Direct pickup uses its own table: modes 2 and 11 give 2
										// life, 3 and 7 give 5, 4 and 10 refill, 5 and 6 add a
										// bomb, and 8 and 9 turn on a 5-point shield. Touching a
										// closed or opening item does nothing.
										if(mode != 0 && mode != 1){
											switch(mode){
												case 2: case 11:{
													canvas.main_life = (byte)(canvas.main_life+2);
													if(canvas.main_life > 10)
														canvas.main_life = 10;
												}break;
				
												case 3: case 7:{
													canvas.main_life = (byte)(canvas.main_life+5);
													if(canvas.main_life > 10)
														canvas.main_life = 10;
												}break;
				
												case 4: case 10:{
													canvas.main_life = 10;
													
												}break;
				
												case 5: case 6:{	
													if(canvas.main_bomb_index < 3)
														canvas.main_bomb_index +=1;
												}break;
				
												case 8: case 9:{
													canvas.use_shield =true;
													canvas.shield = 5;
												}break;
												
												
											}
											
											((Enemy)canvas.enemy_Group.elementAt(i)).temp2 = 4;
										}
								}else{
									//캐릭터 몬스터 죽을때 불꽃 그려주기..
									canvas.mg.setClip(x_point+width/2-12,y_point+height/2-11,14, 15);
									// The same two spark frames as in the shielded case mark the
									// collision.
									canvas.mg.drawImage(canvas.img_1, x_point+width/2-87,y_point+height/2-31, Graphics.TOP | Graphics.LEFT);
									canvas.mg.setClip(x_point+width/2+2,y_point+height/2-9,14, 15);
									canvas.mg.drawImage(canvas.img_1, x_point+width/2-73,y_point+height/2-29, Graphics.TOP | Graphics.LEFT);

									// Damage table: the player loses 1, 2, 3 or 4 life depending
									// on type. Types 0 to 9 and 24 are destroyed by the contact,
									// while types 10 to 21 stay alive and only hurt the player.
									switch(type){
										case 0: case 1: case 4: case 5: case 6: case 9:{	
											((Enemy)canvas.enemy_Group.elementAt(i)).temp2 = 1;
											// The local temp2 is set as well, which keeps the rest
											// of this pass from moving the entry or testing
											// missiles against it.
											temp2 = 1;
											canvas.main_life -=1;
										}break;
										
										case 2: case 3:{	
											((Enemy)canvas.enemy_Group.elementAt(i)).temp2 = 1;
											temp2 = 1;
											canvas.main_life -=3;
										}break;
										
										case 7: case 8:{	
											((Enemy)canvas.enemy_Group.elementAt(i)).temp2 = 1;
											temp2 = 1;
											canvas.main_life -=2;
										}break;
										
										case 24: {	
											((Enemy)canvas.enemy_Group.elementAt(i)).temp2 = 1;
											temp2 = 1;
											canvas.main_life -=3;
										}break;
										
										// Bosses and boss parts hurt the player without dying, so
										// contact can hurt again once shoot_count is back to 0.
										case 10:case 11:case 12:case 13:case 15: case 16: case 19: case 20: case 21: {
											canvas.main_life -=1;
										}break;
										
										case 14: case 17:{
											canvas.main_life -=3;
										}break;
										
										case 18:{
											canvas.main_life -=4;
										}break;
										
									}
									// Any damaging contact starts hit recovery. A non-zero
									// shoot_count blocks further contact damage, and clearing
									// main_direction and main_control stops the player's movement.
									canvas.shoot_count = 1;
									canvas.main_direction = 0;
									canvas.main_control = false;
										// When life drops below 0, the sound stops, the frame
										// counter and player missiles are cleared, shoot_count
										// becomes 55 and scrolling is reset. game_state is then
										// set to 3 before draw_Base is called. A life of exactly 0
										// is still playable.
										if(canvas.main_life < 0){
												canvas.ws.stopSound();
												canvas.count = 0;
												canvas.main_Missile.removeAllElements();
												canvas.main_Missile_index = 0;
												canvas.shoot_count = 55;
												canvas.animation_scroll = 0;
												
												canvas.game_state = 3;
												
												canvas.draw_Base();
										}	
								}
							}
						}
					
						// Movement, drawing and firing by type, for living entries only. Types 11
						// to 13 draw nothing here, and type 18 is drawn only while animation_state
						// is 0.
						if(temp2 == 0){
							
							switch(type){
								// Type 0 is drawn from the separate snow_man image with a
								// full-screen clip. It moves left at one of three speeds chosen by
								// mode.
								case 0:{
									
									// An entry is removed once it is fully past the left edge,
									// that is, when x_point is below minus its width.
									if(x_point < -width){
										canvas.remove_Enemy(i, type, 0);
										i-=1;
									}else{
										//캐릭터 몬스터 그려주기..
									canvas.mg.setClip(0, 0, 128, 128);
									canvas.mg.drawImage(canvas.snow_man, x_point, y_point, Graphics.TOP | Graphics.LEFT);
										
										//패턴 점검..
										if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
										
											// Mode selects the speed: e_speed_1 plus 3, 6 or 10
											// pixels per frame. With e_speed_1 at 2 and mode 1,
											// the entry moves 8 pixels left per frame.
											switch(mode){
												case 0: {
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+3);
												}break;
	
												case 1: {
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
												}break;
	
												case 2: {
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+10);
												}break;
	
											}									
									
										}
									}	
								}break;
	
								// Type 1 drifts left at e_speed_1+1 and fires aimed shots. fire
								// counts its active frames, and shoot_limit is the number of shots
								// left.
								case 1:{
									if(x_point < -width){
										canvas.remove_Enemy(i, type, 0);
										i-=1;
									}else{
											// Uses the 20x20 frame at img_2 column 74, row 0.
											canvas.mg.setClip(x_point, y_point, 20, 20);
											canvas.mg.drawImage(canvas.img_2, x_point - 74,y_point, Graphics.TOP | Graphics.LEFT);
											
											if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+1);
	
												if(shoot_limit > 0){
													// A shot is fired whenever fire is a multiple of 15,
													// for example at 0, 15 and 30 while shots remain. It
													// is aimed at main_x+10, main_y+10, the point used
													// throughout as the player's centre.
													if(fire % 15 == 0){
														canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), canvas.main_x+10, canvas.main_y+10, (byte)10);
														((Enemy)canvas.enemy_Group.elementAt(i)).shoot_limit -=1;
													}
												}								 
												((Enemy)canvas.enemy_Group.elementAt(i)).fire +=1;
											}
										}								 
							}break;
	
							// Type 2 paces horizontally and is never removed here. Every 10th
							// frame of its fire counter it fires a type 12 missile whose target
							// point is one pixel above its centre.
							case 2:{
									canvas.mg.setClip(x_point, y_point, 30, 10);
									canvas.mg.drawImage(canvas.img_2, x_point -45,y_point-100, Graphics.TOP | Graphics.LEFT);
									if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
										// Modes 0 and 1 pace between x 25 and 83, and modes 3 and
										// 4 over the wider range 15 to 98. Reaching a limit steps
										// back once and flips to the partner mode.
										if(mode == 0){
											if(x_point > 25){
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+1);
											}else{
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+1);
												((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
											}
										}else if(mode == 1){
											if(x_point < 83){
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+1);
											}else{
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+1);
												((Enemy)canvas.enemy_Group.elementAt(i)).mode = 0;
											}
										}else if(mode == 3){
											if(x_point > 15){
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+1);
											}else{
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+1);
												((Enemy)canvas.enemy_Group.elementAt(i)).mode = 4;
											}
										}else if(mode == 4){
											if(x_point < 98){
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+1);
											}else{
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+1);
												((Enemy)canvas.enemy_Group.elementAt(i)).mode = 3;
											}
										}
	
										//총알 공격
										if(fire % 10 == 0)
											canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2)), (y_point+(height/2)-1), (byte)12);
										((Enemy)canvas.enemy_Group.elementAt(i)).fire +=1;
										
	
									}
							}break;
	
							// Type 3 slides in, then hovers and fires every 15 frames of
							// canvas.count, sometimes dashing across the screen and back.
							case 3:{
										canvas.mg.setClip(x_point, y_point, 30, 20);
										canvas.mg.drawImage(canvas.img_2, x_point - 20,y_point-50, Graphics.TOP | Graphics.LEFT);
										if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
											
											// Mode 0 slides in until its right edge reaches x 128.
											if(mode == 0){
												if(x_point > 128-width){
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= canvas.e_speed_1;
												}else
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
											}else if(mode == 1){
												// On each hovering frame, a dash starts when
												// rand(10) returns 0; otherwise the entry may fire.
												if(canvas.rand(10) == 0){
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 2;
												}else{
													//발사!!
													if(canvas.count % 15 == 0)
														canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), canvas.main_x+10, canvas.main_y+10, (byte)10);
												}
											}else if(mode == 2){
												// Mode 2 dashes left at e_speed_1+6 until x is -5 or
												// less, then turns. Mode 3 runs back to 128-width
												// and resumes hovering.
												if(x_point > -5){
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
												}else{
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+6);
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 3;
												}
											}else if(mode == 3){
												if(x_point < 128-width){
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+6);
												}else{
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
												}
											}
										}
							}break;
	
							// Type 4 moves fast (e_speed_1+6 per frame) and drops a shot on every
							// second frame of its fire counter. Its removal check sits inside the
							// animation guard, so it is removed only while animation_state is 0
							// and game_state is not 76.
							case 4:{
											canvas.mg.setClip(x_point, y_point, 20, 20);
											canvas.mg.drawImage(canvas.img_2, x_point,y_point-50, Graphics.TOP | Graphics.LEFT);
											if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
												if(x_point < -width){
													canvas.remove_Enemy(i, type, 0);
													i-=1;
												}else{
													//패턴
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);                           
													if(fire % 2 == 0){
														// Shots use missile type 60. Their target is one
														// pixel below the centre in the upper half (y below
														// 64) and one pixel above it otherwise, that is,
														// toward the middle row.
														if(y_point<64)
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2)), (y_point+(height/2))+1, (byte)60);
														else
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2)), (y_point+(height/2))-1, (byte)60);
													}
													((Enemy)canvas.enemy_Group.elementAt(i)).fire +=1; 
												}
											}
							}break;
	
							// Type 5 is a bomber. It flies straight lines to chosen points, drops
							// a type 24 bomb at each of three points, leaves to the right, and
							// restarts once all three bombs are gone. Here shoot_limit is the
							// direction quadrant, fire marks the major axis, and pk, dx and dy are
							// the line-drawing decision values. bomb1_x and bomb1_y hold the
							// current target, and bomb2_x, bomb2_y and bomb3_x hold the list
							// indices of its three bombs.
							case 5:{
										canvas.mg.setClip(x_point, y_point, 20, 30);
										canvas.mg.drawImage(canvas.img_2, x_point -97,y_point, Graphics.TOP | Graphics.LEFT);
										if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
											// The target is read before any change, so the bomb
											// dropped below lands at the point just reached.
											bomb1_x = ((Enemy)canvas.enemy_Group.elementAt(i)).bomb1_x;
											bomb1_y = ((Enemy)canvas.enemy_Group.elementAt(i)).bomb1_y;
											// Modes 5 and 10 to 12 are the turning points. Mode 5
											// picks the first target, and 10 to 12 drop a bomb and
											// pick the next target. All four then recompute the
											// line values.
											if(mode == 10 || mode == 11 || mode == 12 || mode == 5){
												// The first target takes x from rand(103) and y from
												// rand(108), then mode 0 starts the first leg.
												if(mode == 5){
													((Enemy)canvas.enemy_Group.elementAt(i)).bomb1_x = (short)canvas.rand(103);
													((Enemy)canvas.enemy_Group.elementAt(i)).bomb1_y = (short)canvas.rand(108);
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 0;
												}else{
													// The bomb is a new 11x10 Enemy of type 24 with 1
													// hp, placed at the target. It stores its owner's
													// index in bomb1_x and its slot number, 1 to 3, in
													// bomb1_y.
													enemy = new Enemy();
													enemy.x_point = bomb1_x;
													enemy.y_point = bomb1_y;
													enemy.type = 24;
													enemy.width = 11;
													enemy.height = 10;
													enemy.hp = 1;
													enemy.mode = 0;
													enemy.temp1 = 0;
													enemy.bomb1_x = (short)i;
													enemy.temp2 =0;
													switch(mode){
														case 10:{
															// After the first bomb, the owner records the bomb's
															// index in bomb2_x; the vector size before the
															// append is that index. It then flies leg 1 toward a
															// new random point.
															enemy.bomb1_y = 1;
															((Enemy)canvas.enemy_Group.elementAt(i)).bomb2_x = (short)canvas.enemy_Group.size();
															((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
															((Enemy)canvas.enemy_Group.elementAt(i)).bomb1_x = (short)canvas.rand(103);
															((Enemy)canvas.enemy_Group.elementAt(i)).bomb1_y = (short)canvas.rand(108);
														}break;
														
														// After the second bomb its index goes to bomb2_y,
														// and leg 2 heads to a new random point.
														case 11:{
															enemy.bomb1_y = 2;
															((Enemy)canvas.enemy_Group.elementAt(i)).bomb2_y = (short)canvas.enemy_Group.size();
															((Enemy)canvas.enemy_Group.elementAt(i)).mode = 2;
															((Enemy)canvas.enemy_Group.elementAt(i)).bomb1_x = (short)canvas.rand(103);
															((Enemy)canvas.enemy_Group.elementAt(i)).bomb1_y = (short)canvas.rand(108);
														}break;
														
														// After the third bomb its index goes to bomb3_x,
														// and leg 3 targets (138, current y), a point past
														// the right edge on the same row.
														case 12:{
															enemy.bomb1_y = 3;
															((Enemy)canvas.enemy_Group.elementAt(i)).bomb3_x = (short)canvas.enemy_Group.size();
															((Enemy)canvas.enemy_Group.elementAt(i)).mode = 3;
															((Enemy)canvas.enemy_Group.elementAt(i)).bomb1_x = 138;
															((Enemy)canvas.enemy_Group.elementAt(i)).bomb1_y = (short)y_point;
														}break;
														
													}
													
													// Because the loop bound has grown, the new bomb is
													// handled later in this same pass.
													canvas.enemy_Group.addElement(enemy);
													canvas.enemy_Group_index +=1;
													enemy = null;
												}
												// The target is reloaded because the branch above
												// may just have replaced it.
												bomb1_x = ((Enemy)canvas.enemy_Group.elementAt(i)).bomb1_x;
												bomb1_y = ((Enemy)canvas.enemy_Group.elementAt(i)).bomb1_y;
												// pk값 구하기..
												if(y_point < bomb1_y){
													// shoot_limit encodes the direction. Here the target
													// is lower on screen, giving 0 for left-down and 2
													// for right-down; below, 1 is left-up and 3 is
													// right-up. bomb2_x and bomb2_y become the absolute
													// x and y distances.
													if(x_point > bomb1_x){
														bomb2_x = (short)(x_point-bomb1_x);
														((Enemy)canvas.enemy_Group.elementAt(i)).shoot_limit = 0;
														
													}
													else{
														bomb2_x = (short)(bomb1_x-x_point);
														((Enemy)canvas.enemy_Group.elementAt(i)).shoot_limit = 2;
													}
													
													bomb2_y = (short)(bomb1_y-y_point);
													// This is the Bresenham setup: the longer distance
													// is the major axis. fire 0 means y is major and
													// fire 1 means x is major. pk starts at
													// 2*minor-major; a step adds dx (2*minor) when pk is
													// negative and dy (2*(minor-major)) otherwise.
													if(bomb2_y > bomb2_x){
														bomb3_x = (short)(2*bomb2_x - bomb2_y);
														((Enemy)canvas.enemy_Group.elementAt(i)).fire = 0;
														((Enemy)canvas.enemy_Group.elementAt(i)).pk = bomb3_x;
														((Enemy)canvas.enemy_Group.elementAt(i)).dx = (short)(2*bomb2_x);
														((Enemy)canvas.enemy_Group.elementAt(i)).dy = (short)(2*(bomb2_x - bomb2_y));
													}else{
														// Example: from (100,20) to (40,50), shoot_limit is
														// 0 and the distances are 60 and 30, so x is major
														// with pk 0, dx 60 and dy -60. Each step moves x by
														// 1 and moves y on every second step, as pk
														// alternates 0, -60, 0.
														bomb3_x = (short)(2*bomb2_y - bomb2_x);
														((Enemy)canvas.enemy_Group.elementAt(i)).fire = 1;
														((Enemy)canvas.enemy_Group.elementAt(i)).pk = bomb3_x;
														((Enemy)canvas.enemy_Group.elementAt(i)).dx = (short)(2*bomb2_y);
														((Enemy)canvas.enemy_Group.elementAt(i)).dy = (short)(2*(bomb2_y - bomb2_x));
													}
												}else{
													if(x_point > bomb1_x){
														bomb2_x = (short)(x_point-bomb1_x);
														((Enemy)canvas.enemy_Group.elementAt(i)).shoot_limit = 1;
													}else{
														bomb2_x = (short)(bomb1_x-x_point);
														((Enemy)canvas.enemy_Group.elementAt(i)).shoot_limit = 3;
													}
													
													bomb2_y = (short)(y_point-bomb1_y);
													if(bomb2_y > bomb2_x){
														bomb3_x = (short)(2*bomb2_x - bomb2_y);
														((Enemy)canvas.enemy_Group.elementAt(i)).fire = 0;
														((Enemy)canvas.enemy_Group.elementAt(i)).pk = bomb3_x;
														((Enemy)canvas.enemy_Group.elementAt(i)).dx = (short)(2*bomb2_x);
														((Enemy)canvas.enemy_Group.elementAt(i)).dy = (short)(2*(bomb2_x - bomb2_y));
													}else{
														bomb3_x = (short)(2*bomb2_y - bomb2_x);
														((Enemy)canvas.enemy_Group.elementAt(i)).fire = 1;
														((Enemy)canvas.enemy_Group.elementAt(i)).pk = bomb3_x;
														((Enemy)canvas.enemy_Group.elementAt(i)).dx = (short)(2*bomb2_y);
														((Enemy)canvas.enemy_Group.elementAt(i)).dy = (short)(2*(bomb2_y - bomb2_x));
													}
												}
											} else if(mode == 4){
												// Mode 4 waits past the right edge until all three
												// bomb slots hold -1, then mode 5 starts a new
												// round.
												if(((Enemy)canvas.enemy_Group.elementAt(i)).bomb2_x == -1 && ((Enemy)canvas.enemy_Group.elementAt(i)).bomb2_y == -1 && ((Enemy)canvas.enemy_Group.elementAt(i)).bomb3_x == -1)
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 5;
											}else{
												// In legs 0 to 3, each frame takes e_speed_1+3 steps
												// along the major axis and adjusts the minor axis by
												// pk. Passing the target's x, or its y when y is
												// major, ends the leg: legs 0 to 2 move to a
												// bomb-drop mode and leg 3 moves to the waiting mode
												// 4.
												if(fire == 1){
													switch(shoot_limit){
														case 0:{
															for(int k = 0; k < (canvas.e_speed_1+3); k++){
																x_point-=1;
																if(pk < 0)
																	pk +=dx;
																else{
																	y_point+=1;
																	pk +=dy;
																}
															}
															// Leftward legs end once x is left of the target.
															// Leg 3 always heads right, so it has no case here.
															if(x_point < bomb1_x){
																if(mode == 0)
																	((Enemy)canvas.enemy_Group.elementAt(i)).mode = 10;
																else if(mode == 1)
																	((Enemy)canvas.enemy_Group.elementAt(i)).mode = 11;
																else if(mode == 2)
																	((Enemy)canvas.enemy_Group.elementAt(i)).mode = 12;
															}
														}break;
														
														case 1:{
															for(int k = 0; k < (canvas.e_speed_1+3); k++){
																x_point-=1;
																if(pk < 0)
																	pk+=dx;
																else{
																	y_point-=1;
																	pk +=dy;
																}
															}
															if(x_point < bomb1_x){
																if(mode == 0)
																	((Enemy)canvas.enemy_Group.elementAt(i)).mode = 10;
																else if(mode == 1)
																	((Enemy)canvas.enemy_Group.elementAt(i)).mode = 11;
																else if(mode == 2)
																	((Enemy)canvas.enemy_Group.elementAt(i)).mode = 12;
															}
														}break;
														
														case 2:{	
															for(int k = 0; k < (canvas.e_speed_1+3); k++){
																x_point+=1;
																if(pk < 0)
																	pk +=dx;
																else{
																	y_point+=1;
																	pk +=dy;
																}
															}
															// Rightward legs end once x passes the target. Leg 3
															// always ends here: its target row is its current
															// row, so the y distance is 0 and the line is
															// horizontal.
															if(x_point > bomb1_x){
																if(mode == 0)
																	((Enemy)canvas.enemy_Group.elementAt(i)).mode = 10;
																else if(mode == 1)
																	((Enemy)canvas.enemy_Group.elementAt(i)).mode = 11;
																else if(mode == 2)
																	((Enemy)canvas.enemy_Group.elementAt(i)).mode = 12;
																else if(mode == 3)
																	((Enemy)canvas.enemy_Group.elementAt(i)).mode = 4;
															}									
														}break;
														
														case 3:{	
															for(int k = 0; k <(canvas.e_speed_1+3); k++){
																x_point+=1;
																if(pk < 0)
																pk +=dx;
																else{
																	y_point-=1;
																	pk +=dy;
																}																		
															}
															if(x_point > bomb1_x){
																if(mode == 0)
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 10;
																else if(mode == 1)
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 11;
																else if(mode == 2)
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 12;
																else if(mode == 3)
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 4;
															}
														}break;
													}
												}else{
													// y-major legs step y every time and step x only
													// when pk allows. Leg 3 is never y-major, so only
													// modes 0 to 2 change here.
													switch(shoot_limit){
														case 0:{
															for(int k = 0; k <(canvas.e_speed_1+3); k++){
																y_point+=1;
																if(pk < 0)
																pk +=dx;
																else{
																	x_point-=1;
																	pk +=dy;
																}																		
															}
															if(y_point > bomb1_y){
																if(mode == 0)
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 10;
																else if(mode == 1)
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 11;
																else if(mode == 2)
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 12;
															}
														}break;
														
														case 1:{	
															for(int k = 0; k <(canvas.e_speed_1+3); k++){
																y_point-=1;
																if(pk < 0)
																pk +=dx;
																else{
																	x_point-=1;
																	pk +=dy;
																}																	
															}
															if(y_point < bomb1_y){
																if(mode == 0)
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 10;
																else if(mode == 1)
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 11;
																else if(mode == 2)
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 12;
															}
														}break;
														
														case 2:{	
															for(int k = 0; k <(canvas.e_speed_1+3); k++){
																y_point+=1;
																if(pk < 0)
																pk +=dx;
																else{
																	x_point+=1;
																	pk +=dy;
																}																		
															}
															if(y_point > bomb1_y){
																if(mode == 0)
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 10;
																else if(mode == 1)
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 11;
																else if(mode == 2)
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 12;
															}
														}break;
														
														case 3:{	
															for(int k = 0; k <(canvas.e_speed_1+3); k++){
																y_point-=1;
																if(pk < 0)
																pk +=dx;
																else{
																	x_point+=1;
																	pk +=dy;
																}																		
															}
															if(y_point < bomb1_y){
																if(mode == 0)
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 10;
																else if(mode == 1)
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 11;
																else if(mode == 2)
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 12;
															}
														}break;
													}				
												}
											
											}
											((Enemy)canvas.enemy_Group.elementAt(i)).x_point = x_point;
											((Enemy)canvas.enemy_Group.elementAt(i)).y_point = y_point;
											((Enemy)canvas.enemy_Group.elementAt(i)).pk = pk;
										}	
							}break;
	
							// Type 6 hops while drifting left at e_speed_1 per frame. Mode 0
							// counts frames in fire and, on every 5th one with shots remaining,
							// starts a hop. Modes 1 to 4 rise, mode 4 also fires one aimed shot,
							// modes 5 to 8 fall, and mode 8 returns to 0.
							case 6:{
									// Removal happens at x below -20, a fixed margin rather than
									// the entry's width.
									if(x_point < -20){
										canvas.remove_Enemy(i, type, 0);
										i-=1;
									}else{
										
										canvas.mg.setClip(x_point, y_point, 20, 20);
										canvas.mg.drawImage(canvas.img_2, x_point -97,y_point-30, Graphics.TOP | Graphics.LEFT);
										
										if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
												switch(mode){
													case 0:{
														// Once shoot_limit reaches 0 the entry never hops
														// again and only drifts left.
														if(shoot_limit > 0){
															if(fire % 5 == 0){
																((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+3);
																((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
															}
														}								 
														((Enemy)canvas.enemy_Group.elementAt(i)).fire +=1;
													}break;
										
													// Counting the first step taken in mode 0, the entry
													// rises four times (modes 0 to 3) and falls four
													// times (modes 5 to 8), each by e_speed_1+3. It
													// therefore ends at its starting height as long as
													// e_speed_1 stays the same in between.
													case 1:case 2:case 3:{
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+3);
														((Enemy)canvas.enemy_Group.elementAt(i)).mode +=1;
													}break;
													
													// The top of the hop fires at the player and uses up
													// one shot.
													case 4:{		//세번 올라간대로 그대로 내려온다
														canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), canvas.main_x+10, canvas.main_y+10, (byte)10);
														((Enemy)canvas.enemy_Group.elementAt(i)).shoot_limit -=1;
														((Enemy)canvas.enemy_Group.elementAt(i)).mode +=1;
													}break;
													
													case 5:case 6:case 7:case 8:{
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+3);
														if(mode == 8){
															((Enemy)canvas.enemy_Group.elementAt(i)).mode = 0;
														}else
															((Enemy)canvas.enemy_Group.elementAt(i)).mode +=1;
													}break;
												
												}	
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= canvas.e_speed_1;
										}
									}
								}break;
	
								// Type 7 climbs toward the upper left along a straight line whose
								// pk, dx and dy come from the entry's creation. Mode 1 makes x the
								// major axis, and any other mode makes y major. Each frame takes
								// e_speed_1+6 steps.
								case 7:{
									if(x_point < -width){
										canvas.remove_Enemy(i, type, 0);
										i-=1;
									}else{
											canvas.mg.setClip(x_point, y_point, 17, 20);
											canvas.mg.drawImage(canvas.img_2, x_point -74,y_point-50, Graphics.TOP | Graphics.LEFT);
											if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
												if(mode == 1){
													for(int k = 0; k < (canvas.e_speed_1+6); k++){
														x_point-=1;
														if(pk < 0)
															pk +=dx;
														else{
															y_point-=1;
															pk +=dy;
														}
													}
												}else{
													for(int k = 0; k <(canvas.e_speed_1+6); k++){
														y_point-=1;
														if(pk < 0)
															pk +=dx;
														else{
															x_point-=1;
															pk +=dy;
														}																		
													}
												}
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point = x_point;
												((Enemy)canvas.enemy_Group.elementAt(i)).y_point = y_point;
											}
										}


							}break;
	
							// Type 8 slides in, then flies a circle. Mode 1 traces one eighth of
							// the circle with the midpoint circle method and records each frame's
							// point in circle_point; modes 2 to 9 replay that arc reflected to
							// give the other arcs. fire and shoot_limit hold the centre, dx and dy
							// the running offsets, temp1 the array index and temp3 the number of
							// stored points.
							case 8:{
										if(mode == 0){
											canvas.mg.setClip(x_point, y_point, 20, 24);
											canvas.mg.drawImage(canvas.img_2, x_point -40,y_point-50, Graphics.TOP | Graphics.LEFT);
											if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
												// Circling starts once x is below 64.
												if(x_point < 64){
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
												
												}else
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+3);
											}
										}else if(mode == 1){
	
											canvas.mg.setClip(x_point, y_point, 20, 24);
											canvas.mg.drawImage(canvas.img_2, x_point -40,y_point-50, Graphics.TOP | Graphics.LEFT);
											if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
												// (fire, shoot_limit)를 중심으로 원 궤적 좌표를 기록한다
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point = (fire -dx);
												((Enemy)canvas.enemy_Group.elementAt(i)).y_point=(shoot_limit-dy);
												((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0] =(short)(fire-dx);
												((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1] =(short)(shoot_limit-dy);
	
												((Enemy)canvas.enemy_Group.elementAt(i)).temp1 += 1;
	
												// Midpoint circle steps: dx always grows by one.
												// While pk is negative, pk += 2*dx+1; otherwise dy
												// shrinks by one and pk += 2*(dx-dy)+1. For example,
												// starting from pk -5, dx 0 and dy 6, three steps
												// give pk -2, 3 and 0, ending at dx 3 and dy 5. Only
												// one point is stored per frame, after e_speed_1+3
												// steps.
												for(int k = 0; k <(canvas.e_speed_1+3); k++){
													dx += 1;
													if(pk < 0)
														pk +=(2*dx+1);
													else{
														dy -= 1;
														pk +=(2*(dx-dy)+1);
													}
												}
	
												((Enemy)canvas.enemy_Group.elementAt(i)).dx = dx;
												((Enemy)canvas.enemy_Group.elementAt(i)).dy = dy;
												((Enemy)canvas.enemy_Group.elementAt(i)).pk = pk;							 
	
	
												// Once dx reaches dy, the octant is done. temp3
												// keeps the point count, temp1 drops to the last
												// stored index, and mode 2 starts the replay.
												if(dx >= dy){
													((Enemy)canvas.enemy_Group.elementAt(i)).mode +=1;
													((Enemy)canvas.enemy_Group.elementAt(i)).temp3 = ((Enemy)canvas.enemy_Group.elementAt(i)).temp1;
													((Enemy)canvas.enemy_Group.elementAt(i)).temp1 -=1;
												}
	
											}
										}
										else if(mode == 2 || mode ==4 || mode == 6 || mode == 8){
											// Each replay mode draws and moves to the stored point
											// transformed in its own way: the two coordinates may
											// be swapped, and each may be reflected as
											// 2*shoot_limit minus itself. The eight modes use the
											// eight such combinations, the symmetries about the
											// point (shoot_limit, shoot_limit).
											switch(mode){
												case 2:{
														// Drawing happens even during animation; only the
														// stored position update is guarded.
														canvas.mg.setClip(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1],((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0],20,24);
														canvas.mg.drawImage(canvas.img_2, ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1]-40,((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0]-50,Graphics.TOP | Graphics.LEFT);
													if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
														((Enemy)canvas.enemy_Group.elementAt(i)).x_point = ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1];
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point = ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0];
													}
												}break;
	
												case 4:{
													canvas.mg.setClip(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0],(2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1],20,24);
													canvas.mg.drawImage(canvas.img_2, ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0]-40,(2*shoot_limit)-(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1])-50,Graphics.TOP | Graphics.LEFT);
													if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
														((Enemy)canvas.enemy_Group.elementAt(i)).x_point = ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0];
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point = (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1];
													}
												}break;
	
												case 6:{
													canvas.mg.setClip((2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1],(2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0],20,24);
													canvas.mg.drawImage(canvas.img_2, (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1]-40,(2*shoot_limit)-(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0])-50,Graphics.TOP | Graphics.LEFT);
													if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
														((Enemy)canvas.enemy_Group.elementAt(i)).x_point = (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1];
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point = (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0];
													}
												}break;
	
												case 8:{
													canvas.mg.setClip((2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0],((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1],20,24);
													canvas.mg.drawImage(canvas.img_2, (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0]-40,(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1])-50,Graphics.TOP | Graphics.LEFT);
													if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
														((Enemy)canvas.enemy_Group.elementAt(i)).x_point = (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0];
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point = ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1];
													}
												}break;
											}
	
	
											// Even modes walk the array backward. When temp1 falls
											// below 1 it is set back to 1 and the next, odd mode
											// begins, so index 0 is not revisited during the
											// replay.
											if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
												((Enemy)canvas.enemy_Group.elementAt(i)).temp1 -=1;
												if(((Enemy)canvas.enemy_Group.elementAt(i)).temp1 < 1){
													((Enemy)canvas.enemy_Group.elementAt(i)).mode += 1;
													((Enemy)canvas.enemy_Group.elementAt(i)).temp1 +=1;
												}
											}	
										}else if(mode == 3 || mode == 5 || mode == 7 || mode == 9){
											switch(mode){
												case 3:{
													canvas.mg.setClip(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1],(2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0],20,24);
													canvas.mg.drawImage(canvas.img_2, ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1]-40,(2*shoot_limit)-(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0])-50,Graphics.TOP | Graphics.LEFT);
													if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
														((Enemy)canvas.enemy_Group.elementAt(i)).x_point = ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1];
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point = (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0];
													}
												}break;
	
												case 5:{
													canvas.mg.setClip((2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0],(2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1],20,24);
													canvas.mg.drawImage(canvas.img_2, (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0]-40,(2*shoot_limit)-(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1])-50,Graphics.TOP | Graphics.LEFT);
													if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
														((Enemy)canvas.enemy_Group.elementAt(i)).x_point = (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0];
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point = (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1];
													}
												}break;
	
												case 7:{
													canvas.mg.setClip((2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1],((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0],20,24);
													canvas.mg.drawImage(canvas.img_2, (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1]-40,(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0])-50,Graphics.TOP | Graphics.LEFT);
													if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
														((Enemy)canvas.enemy_Group.elementAt(i)).x_point = (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1];
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point = ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0];
													}
												}break;
	
												case 9:{
													canvas.mg.setClip(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0],((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1],20,24);
													canvas.mg.drawImage(canvas.img_2, ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0]-40,(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1])-50,Graphics.TOP | Graphics.LEFT);
													if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
														((Enemy)canvas.enemy_Group.elementAt(i)).x_point = ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0];
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point = ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1];
														
													}
												}break;
											}
											
											// Odd modes walk forward. On reaching temp3 the index
											// steps back to the last point and the next mode
											// begins; mode 9 wraps to 2, so the circle repeats for
											// as long as the entry lives.
											if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
												((Enemy)canvas.enemy_Group.elementAt(i)).temp1 +=1;
												if(((Enemy)canvas.enemy_Group.elementAt(i)).temp1 == ((Enemy)canvas.enemy_Group.elementAt(i)).temp3){
													if(mode == 9){
														((Enemy)canvas.enemy_Group.elementAt(i)).mode = 2;
													}else
														((Enemy)canvas.enemy_Group.elementAt(i)).mode +=1;
	
													((Enemy)canvas.enemy_Group.elementAt(i)).temp1 -=1;
												}
	
											}	
										}
	
	
								}break;
	
	
								// Type 9 either flies straight or repeats the type 8 circle with a
								// 14x15 sprite. In both cases it fires an aimed shot whenever its
								// bomb2_x counter is a multiple of 40, using its position from
								// before this frame's move.
								case 9: {
										// bomb1_x is the straight-flight latch, bomb1_y the
										// straight-flight direction, and bomb2_x the firing
										// counter.
										bomb1_x = ((Enemy)canvas.enemy_Group.elementAt(i)).bomb1_x;
										bomb1_y = ((Enemy)canvas.enemy_Group.elementAt(i)).bomb1_y;
										bomb2_x = ((Enemy)canvas.enemy_Group.elementAt(i)).bomb2_x;
	
										// Straight flight is chosen when canvas.nanjang_su is 0.
										// Setting bomb1_x to 1 latches the choice, so the entry
										// keeps flying straight even if nanjang_su changes later.
										if(canvas.nanjang_su == 0 || bomb1_x == 1){			
											((Enemy)canvas.enemy_Group.elementAt(i)).bomb1_x = 1;
											// This break leaves the type switch, so a removed
											// entry neither draws nor fires.
											if(x_point < - width){
												canvas.remove_Enemy(i, type, 0);
												i-=1;
												break;
											}
											canvas.mg.setClip(x_point, y_point, 14, 15);
											canvas.mg.drawImage(canvas.img_2, x_point - 60,y_point-65, Graphics.TOP | Graphics.LEFT);

											//애니메이션 상태일때는 이동도 발사도 하지 않는다
											if(canvas.animation_state != 0 || canvas.game_state == 76)
												break;
											// Direction by bomb1_y: 1 is the up-left diagonal, 2
											// is straight left and 3 is the down-left diagonal,
											// each moving e_speed_1+3 per axis. Any other value
											// leaves the entry in place.
											switch(bomb1_y){
												case 1:{
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+3);
													((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+3);
												}break;
	
												case 2:{
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+3);
												}break;
	
												case 3:{
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+3);
													((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+3);
												}break;
											}
										}else{
											// Circle flight works as in type 8, but the breaks
											// here leave the whole type switch, so during
											// animation the entry neither moves nor fires.
											if(mode == 0){
												canvas.mg.setClip(x_point, y_point, 14, 15);
												canvas.mg.drawImage(canvas.img_2, x_point - 60,y_point-65, Graphics.TOP | Graphics.LEFT);
												if(canvas.animation_state != 0 || canvas.game_state == 76)
													break;
												if(x_point < 64)
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
												else
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+3);
											}else if(mode == 1){
	
												// In mode 1 the sprite is drawn at the newly
												// computed point (fire-dx, shoot_limit-dy) before
												// that point is stored.
												canvas.mg.setClip(fire-dx,shoot_limit -dy,14, 15);
												canvas.mg.drawImage(canvas.img_2, (fire-dx)-60,(shoot_limit-dy)-65, Graphics.TOP | Graphics.LEFT);
												if(canvas.animation_state != 0 || canvas.game_state == 76)
													break;
												// (fire, shoot_limit)를 중심으로 원 궤적 좌표를 기록한다
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point = (fire -dx);
												((Enemy)canvas.enemy_Group.elementAt(i)).y_point=(shoot_limit-dy);
												((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0] =(short)(fire-dx);
												((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1] =(short)(shoot_limit-dy);
	
												((Enemy)canvas.enemy_Group.elementAt(i)).temp1 += 1;
	
												for(int k = 0; k <(canvas.e_speed_1+3); k++){
													dx += 1;
													if(pk < 0)
														pk +=(2*dx+1);
													else{
														dy -= 1;
														pk +=(2*(dx-dy)+1);
													}
												}
	
												((Enemy)canvas.enemy_Group.elementAt(i)).dx = dx;
												((Enemy)canvas.enemy_Group.elementAt(i)).dy = dy;
												((Enemy)canvas.enemy_Group.elementAt(i)).pk = pk;							 
	
	
												if(dx >= dy){
													((Enemy)canvas.enemy_Group.elementAt(i)).mode +=1;
													((Enemy)canvas.enemy_Group.elementAt(i)).temp3 = ((Enemy)canvas.enemy_Group.elementAt(i)).temp1;
													((Enemy)canvas.enemy_Group.elementAt(i)).temp1 -=1;
												}
											}
											else if(mode == 2 || mode ==4 || mode == 6 || mode == 8){
												switch(mode){
													case 2:{
															canvas.mg.setClip(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1],((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0],14, 15);
															canvas.mg.drawImage(canvas.img_2, (((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1])-60,(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0])-65,Graphics.TOP | Graphics.LEFT);
														if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point = ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1];
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point = ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0];
														}
													}break;
	
													case 4:{
														canvas.mg.setClip(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0],(2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1],14, 15);
														canvas.mg.drawImage(canvas.img_2, ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0]-60,((2*shoot_limit)-(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1]))-65,Graphics.TOP | Graphics.LEFT);
														if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point = ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0];
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point = (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1];
														}
													}break;
	
													case 6:{
														canvas.mg.setClip((2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1],(2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0],14, 15);
														canvas.mg.drawImage(canvas.img_2, (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1]-60,(2*shoot_limit)-(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0])-65,Graphics.TOP | Graphics.LEFT);
														if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point = (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1];
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point = (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0];
														}
													}break;
	
													case 8:{
														canvas.mg.setClip((2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0],((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1],14, 15);
														canvas.mg.drawImage(canvas.img_2, (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0]-60,(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1])-65,Graphics.TOP | Graphics.LEFT);
														if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point = (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0];
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point = ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1];
														}
													}break;
												}
	
	
												if(canvas.animation_state != 0  || canvas.game_state == 76)
													break;
												((Enemy)canvas.enemy_Group.elementAt(i)).temp1 -=1;
												if(((Enemy)canvas.enemy_Group.elementAt(i)).temp1 < 1){
													((Enemy)canvas.enemy_Group.elementAt(i)).mode += 1;
													((Enemy)canvas.enemy_Group.elementAt(i)).temp1 +=1;
												}
												
											}else if(mode == 3 || mode == 5 || mode == 7 || mode == 9){
												switch(mode){
													case 3:{
														canvas.mg.setClip(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1],(2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0],14, 15);
														canvas.mg.drawImage(canvas.img_2, (((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1])-60,((2*shoot_limit)-(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0]))-65,Graphics.TOP | Graphics.LEFT);
														if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point = ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1];
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point = (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0];
														}
													}break;
	
													case 5:{
														canvas.mg.setClip((2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0],(2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1],14, 15);
														canvas.mg.drawImage(canvas.img_2, (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0]-60,(2*shoot_limit)-(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1])-65,Graphics.TOP | Graphics.LEFT);
														if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point = (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0];
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point = (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1];
														}
													}break;
	
													case 7:{
														canvas.mg.setClip((2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1],((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0],14, 15);
														canvas.mg.drawImage(canvas.img_2, (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1]-60,(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0])-65,Graphics.TOP | Graphics.LEFT);
														if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point = (2*shoot_limit)-((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1];
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point = ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0];
														}
													}break;
	
													case 9:{
														canvas.mg.setClip(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0],((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1],14, 15);
														canvas.mg.drawImage(canvas.img_2, ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0]-60,(((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1])-65,Graphics.TOP | Graphics.LEFT);
														if(canvas.animation_state == 0 && canvas.game_state != 76){ //애니메이션 상태가 아닐때..
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point = ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][0];
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point = ((Enemy)canvas.enemy_Group.elementAt(i)).circle_point[temp1][1];
														}
													}break;
												}
												if(canvas.animation_state != 0 || canvas.game_state == 76)
													break;
												((Enemy)canvas.enemy_Group.elementAt(i)).temp1 +=1;
												if(((Enemy)canvas.enemy_Group.elementAt(i)).temp1 == ((Enemy)canvas.enemy_Group.elementAt(i)).temp3){
													if(mode == 9)
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 2;
													else
													((Enemy)canvas.enemy_Group.elementAt(i)).mode +=1;
													((Enemy)canvas.enemy_Group.elementAt(i)).temp1 -=1;
												}
	
											}
										}

										//총알 발사..
										if(bomb2_x % 40 == 0)
											canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (canvas.main_x)+10, canvas.main_y+10, (byte)10);
										((Enemy)canvas.enemy_Group.elementAt(i)).bomb2_x +=1;
								}break;
	
								// Type 10 is the main boss part and shares canvas.boss_life with
								// types 11 to 13. It slides in to x 108 and then fires on a
								// 20-frame cycle of its fire counter.
								case 10:{

									// When the shared life is used up, the entry becomes the large
									// explosion. It moves 20 left and 15 down and takes a 45x63
									// box, so the sparks of the 10 to 13 sequence spread over that
									// box.
									if(canvas.boss_life < 1){
										((Enemy)canvas.enemy_Group.elementAt(i)).temp2 = 10;
										((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= 20;
										((Enemy)canvas.enemy_Group.elementAt(i)).y_point += 15;
										((Enemy)canvas.enemy_Group.elementAt(i)).width = 45;
										((Enemy)canvas.enemy_Group.elementAt(i)).height = 63;
									}else{
										// The same 45x109 sheet region is drawn at two heights one
										// pixel apart, alternating every two counts, so the body
										// bobs.
										if(canvas.count % 4 < 2){
											canvas.mg.setClip(x_point-20,y_point-9,45, 109);
											canvas.mg.drawImage(canvas.img_2, x_point-20,y_point-9, Graphics.TOP | Graphics.LEFT);
										}else{
											canvas.mg.setClip(x_point-20,y_point-8,45, 109);
											canvas.mg.drawImage(canvas.img_2, x_point-20,y_point-8, Graphics.TOP | Graphics.LEFT);
										}

										// Entry movement continues during animation; only the
										// switch to firing mode waits for animation_state 0.
										if(mode == 0){
											if(x_point > 108)
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= canvas.e_speed_1;
											else{
												if(canvas.animation_state == 0)	
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
											}
										}else{//총알 발사
											// At fire%20 == 0, three shots leave from x-23, y+36
											// toward the left edge at y rand(42)+42*k, so k pushes
											// each target 42 pixels further down. At fire%20 ==
											// 10, three aimed shots leave from x-23, y+36 and from
											// the two points x+5, y and x+5, y+73.
											if(fire % 20 == 0){
												for(int k = 0; k < 3; k++)
													canvas.create_Enemy_Missile(x_point-23, y_point+36, 0, canvas.rand(42)+(42*k), (byte)11);
											}else if(fire % 20 == 10){
												canvas.create_Enemy_Missile(x_point-23, y_point+36, (canvas.main_x)+10, canvas.main_y+10, (byte)11);
												canvas.create_Enemy_Missile(x_point+5, y_point+0, (canvas.main_x)+10, canvas.main_y+10, (byte)11);
												canvas.create_Enemy_Missile(x_point+5, y_point+73, (canvas.main_x)+10, canvas.main_y+10, (byte)11);
											}
											
											
											((Enemy)canvas.enemy_Group.elementAt(i)).fire+=1;
										}									
									}

								}break;

								// Types 11 to 13 are further parts of the same boss. They are not
								// drawn here; they only slide in to their stop x (92, 87 and 98)
								// and switch to mode 1. They are removed as soon as boss_life is
								// spent, and missiles hitting them reduce boss_life.
								case 11:	{
									if(canvas.boss_life < 1){
										canvas.remove_Enemy(i, type, 0);
										i-=1;
									}else{
											if(mode == 0){
												if(x_point > 92)
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= canvas.e_speed_1;
												else{
													if(canvas.animation_state == 0)	
														((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
													}
											}
											
										}

					
								}break;

								case 12: {
										if(canvas.boss_life < 1){
											canvas.remove_Enemy(i, type, 0);
											i-=1;
										}else{
											if(mode == 0){
												if(x_point > 87)
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= canvas.e_speed_1;
												else{
													if(canvas.animation_state == 0)	
														((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
													}
											}
										}
										
									}break;
	
								case 13:	{
										if(canvas.boss_life < 1){
											canvas.remove_Enemy(i, type, 0);
											i-=1;
										}else{
											if(mode == 0){
												if(x_point > 98)
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= canvas.e_speed_1;
												else{
													if(canvas.animation_state == 0)	
														((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
													}
											}
										}

									}break;

								// Type 14 is a boss with its own hp. Mode 0 slides in, modes 1 and
								// 2 patrol up and down, mode 3 dashes to the left edge and mode 4
								// returns. On death all enemy missiles are cleared and the large
								// explosion starts.
								case 14: {
									if(hp < 1){
										((Enemy)canvas.enemy_Group.elementAt(i)).temp2 = 10;
										canvas.enemy_Missile.removeAllElements();
										canvas.enemy_Missile_index = 0;
									}else{
										canvas.mg.setClip(x_point,y_point,35, 50);
										canvas.mg.drawImage(canvas.img_2, x_point-45,y_point-50, Graphics.TOP | Graphics.LEFT);
										switch(mode){
											case 0:{
												if(x_point > 128-width)
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+1);
									 			else{
													if(canvas.animation_state == 0){
														((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+1);
													}
												}
											}break;

											case 1:{
												// Mode 1 turns into mode 2 once y goes above the
												// top. On each frame it may instead start a dash
												// when rand(10) returns 5.
												if(y_point < 0){
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 2;
													((Enemy)canvas.enemy_Group.elementAt(i)).y_point +=(canvas.e_speed_1+1);
												}else{
													if(canvas.rand(10) ==5){
														((Enemy)canvas.enemy_Group.elementAt(i)).mode = 3;
														((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
													}else
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+1);
												}
											}break;

											case 2:{
												if(y_point > (128-height)){
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
													((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+1);
												}else{
													if(canvas.rand(10) ==5){
														((Enemy)canvas.enemy_Group.elementAt(i)).mode = 3;
														((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
													}else
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+1);
												}
											}break;

											case 3:{
												if(x_point < -10){
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 4;
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+6);
												}else
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
											}break;

											// Mode 4 returns right. Once x passes
											// 128-width-e_speed_1+6 it snaps to 128-width and
											// resumes patrol, upward on an even count and downward
											// on an odd one. For example, with width 35 and
											// e_speed_1 at 2 the threshold is 97, so x 98 snaps to
											// 93.
											case 4:{
												if(x_point > 128-width-canvas.e_speed_1+6){
													if(canvas.count % 2==0){
														((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+1);
													}else{
														((Enemy)canvas.enemy_Group.elementAt(i)).mode = 2;
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+1);
													}
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point = (128-width);
												}else
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+6);
											}break;
										}

										// The entry fires only while entering or patrolling.
										// count%16 values 0 and 4 give three shots spreading left
										// (up-left, left and down-left), and 8 and 12 give one
										// aimed shot.
										if(mode == 0 || mode ==1 || mode ==2){
											//총알발사!!
											int index = (canvas.count % 16);

											if(index == 0 || index ==4){
												canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-1, (y_point+(height/2))-1, (byte)11);
												canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-1, (y_point+(height/2)), (byte)11);
												canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-1, (y_point+(height/2))+1, (byte)11);
												
											}else if(index == 8 || index ==12){
												canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), canvas.main_x+10, canvas.main_y+10, (byte)11);
											}
										}
									}

								}break;
	
								// Type 15 is a boss with hp. After entering, it moves in one of
								// eight directions until blocked, then picks a new free direction
								// at random: 1 up, 2 up-left, 3 left, 4 down-left, 5 down, 6
								// down-right, 7 right, 8 up-right. This branch creates no shots.
								case 15:	{
										if(hp < 1){
											((Enemy)canvas.enemy_Group.elementAt(i)).temp2 = 10;
										}else{
											canvas.mg.setClip(x_point,y_point,28, 40);
											canvas.mg.drawImage(canvas.img_2, x_point-50,y_point, Graphics.TOP | Graphics.LEFT);
			
			
											// In game_state 76 the entry is drawn but does not
											// move.
											if(canvas.game_state != 76){
												if(mode == 0){ //초기 등장 모드
													if(canvas.animation_state==0){//애니메이션 상태가 아닐때..
										
															// The first direction is one of the five leftward or
															// vertical ones, chosen by rand(5)+1.
															if(x_point < (128-width)){
																switch(canvas.rand(5)+1){
																	case 1:	{	//위로 올라가기
																		((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
																		((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+6);
																	}break;
			
																	case 2:	{	//비스듬히 올라가기
																		((Enemy)canvas.enemy_Group.elementAt(i)).mode = 2;
																		((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+6);
																		((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																	}break;
			
																	case 3:	{	//직진
																		((Enemy)canvas.enemy_Group.elementAt(i)).mode = 3;
																		((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																	}break;
			
																	case 4:	{	//비스듬히 내려가기
																		((Enemy)canvas.enemy_Group.elementAt(i)).mode = 4;
																		((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																		((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+6);
																	}break;
			
																	case 5:	{	//내려가기
																		((Enemy)canvas.enemy_Group.elementAt(i)).mode = 5;
																		((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+6);
																	}break;
			
																}//의사난수 switch문 끝..
																
															}else
																((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
														
													}else{
															// During animation the entry only slides in to
															// 128-width.
															if(x_point > (128-width)){
																((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
															}
			
													}
												}else{	//등장이후..
													// move records whether the current direction could
													// still take a step; a value of 0 triggers a new
													// choice.
													int move = 0;
			
													// A direction keeps going while the entry stays
													// inside the box x > -10, y > 0, x < 128-width and y
													// < 128-height on the sides it moves toward.
													switch(mode){
														case 1:{	//위로 이동
															if(y_point > 0){
																((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+6);
																move = 1;
															}
														}break;
			
														case 2:{	//비스듬히 올라간다.
															if(y_point > 0 && x_point > -10){
																((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+6);
																move = 1;
															}
														}break;
			
														case 3:{	//직진
															if(x_point > -10){
																((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																move = 1;
															}
														}break;
			
														case 4:{	//비스듬히 내려가기
															if(x_point > -10 && y_point < (128-height)){
																((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+6);
																move = 1;
															}
														}break;
			
														case 5:{	//내려가기
															if(y_point < (128-height)){
																((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+6);
																move = 1;
															}
														}break;
			
														case 6:{	//비스듬히 내려가기
															if(x_point < (128-width) && y_point < (128-height)){
																((Enemy)canvas.enemy_Group.elementAt(i)).x_point +=(canvas.e_speed_1+6);
																((Enemy)canvas.enemy_Group.elementAt(i)).y_point +=(canvas.e_speed_1+6);
																move = 1;
			
															}
														}break;
			
														case 7: {	//직진
															if(x_point <(128-width)){
																((Enemy)canvas.enemy_Group.elementAt(i)).x_point +=(canvas.e_speed_1+6);
																move = 1;
															}
														}break;
														
														case 8:{	//비스듬히 올라가기
															if(x_point <(128-width) && y_point > 0){
																((Enemy)canvas.enemy_Group.elementAt(i)).x_point +=(canvas.e_speed_1+6);
																((Enemy)canvas.enemy_Group.elementAt(i)).y_point -=(canvas.e_speed_1+6);
																move = 1;
			
															}
														}break;
			
													}
													if(move == 0){		//움직이지 않을시 의사난수를 이용해서 이동.
														// Random directions are drawn until one gives a next
														// step that stays inside that box, and 10 marks the
														// exit. The chosen step is taken in the same frame.
														while(move != 10){															
															move = canvas.rand(8)+1;					
												
															switch(move){
																case 1:{
																	if((y_point-(canvas.e_speed_1+6)) >0){//다음 위치가 화면을 벗어나지 않을경우.
																		((Enemy)canvas.enemy_Group.elementAt(i)).mode = (byte)move;
																		((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+6);
																		move = 10;
																	}
																}break;
																case 2:{
																	if((x_point-(canvas.e_speed_1+6)) > -10 && (y_point-(canvas.e_speed_1+6)) >0){//다음 위치가 화면을 벗어나지 않을경우.
																		((Enemy)canvas.enemy_Group.elementAt(i)).mode = (byte)move;
																		((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																		((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+6);
																		move = 10;
																	}
																}break;
																case 3:{
																	if((x_point-(canvas.e_speed_1+6)) > -10){//다음 위치가 화면을 벗어나지 않을경우.
																		((Enemy)canvas.enemy_Group.elementAt(i)).mode = (byte)move;
																		((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																		move = 10;
																	}
																}break;
																case 4:{
																	if((x_point-(canvas.e_speed_1+6)) >-10 && (y_point+(canvas.e_speed_1+6)) <(128-height)){//다음 위치가 화면을 벗어나지 않을경우.
																		((Enemy)canvas.enemy_Group.elementAt(i)).mode = (byte)move;
																		((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																		((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+6);
																		move = 10;
																	}
																}break;
																case 5:{
																	if((y_point+(canvas.e_speed_1+6)) <(128-height)){//다음 위치가 화면을 벗어나지 않을경우.
																		((Enemy)canvas.enemy_Group.elementAt(i)).mode = (byte)move;
																		((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+6);
																		move = 10;
																	}
																}break;
																case 6:{
																	if((x_point+(canvas.e_speed_1+6)) < (128-width) && (y_point+(canvas.e_speed_1+6)) <(128-height)){//다음 위치가 화면을 벗어나지 않을경우.
																		((Enemy)canvas.enemy_Group.elementAt(i)).mode = (byte)move;
																		((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+6);
																		((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+6);
																		move = 10;
																	}
																}break;
																case 7:{
																	if((x_point+(canvas.e_speed_1+6)) < (128-width)){//다음 위치가 화면을 벗어나지 않을경우.
																		((Enemy)canvas.enemy_Group.elementAt(i)).mode = (byte)move;
																		((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+6);
																		move = 10;
																	}
																}break;
																case 8:{
																	if((x_point+(canvas.e_speed_1+6)) < (128-width) && (y_point-(canvas.e_speed_1+6)) > 0){//다음 위치가 화면을 벗어나지 않을경우.
																		((Enemy)canvas.enemy_Group.elementAt(i)).mode = (byte)move;
																		((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+6);
																		((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+6);
																		move = 10;
																	}
																}break;
															}
			
														}
													}
												}//등장 모드의 최대 끝
											}
											
										}

									}break;
	
								// Type 16 is a three-phase boss. Phase one (mode 0) is a 50x50
								// body that fires fans. When its hp is spent it explodes through
								// modes 1 and 2 into a 30x20 sweeper (mode 5), and when that hp is
								// spent it explodes through modes 10 and 11 into a 20x20 random
								// mover (mode 14). Each phase change resets hp and boss_life to
								// 30, and pk holds the movement state of the later phases.
								case 16: {
										if(hp < 1){
											// Only the last phase dies. Its enemy missiles are
											// cleared and the large explosion begins, and the
											// break skips drawing for this frame.
											if(mode == 14){
												((Enemy)canvas.enemy_Group.elementAt(i)).temp2 = 10;
												canvas.enemy_Missile.removeAllElements();
												canvas.enemy_Missile_index = 0;
												break;
											}else if(mode == 5){
												((Enemy)canvas.enemy_Group.elementAt(i)).mode = 10;
												((Enemy)canvas.enemy_Group.elementAt(i)).hp = 30;
												canvas.boss_life = 30;
											}else if(mode == 0){
												((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
												((Enemy)canvas.enemy_Group.elementAt(i)).hp = 30;
												canvas.boss_life = 30;
											}
										}
										
										switch(mode){
											case 0:{
	
												canvas.mg.setClip(x_point,y_point,50, 50);
												canvas.mg.drawImage(canvas.img_2, x_point,y_point, Graphics.TOP | Graphics.LEFT);
												if(canvas.game_state != 76){
													if(canvas.animation_state==0){//애니메이션 상태가 아닐때..
														// The body slides in during any state but fires only
														// when animation_state is 0.
														if(x_point > 128-width){	
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+1);
										 				}else
															((Enemy)canvas.enemy_Group.elementAt(i)).pk = 1;     
					
														// fire%40 values 0, 16 and 32 send a fan of seven
														// shots leaning left plus one aimed shot; 8 and 24
														// send a single aimed shot.
														if(fire % 40 == 0 || fire % 40 == 16 || fire % 40 == 32){
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-1, (y_point+(height/2))-3, (byte)11);
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-2, (y_point+(height/2))-1, (byte)11);
															canvas.create_Enemy_Missile((x_point+(width/2))-2, (y_point+(height/2)), (x_point+(width/2))-5, (y_point+(height/2))-1, (byte)11);
															canvas.create_Enemy_Missile((x_point+(width/2))-5, (y_point+(height/2)), (x_point+(width/2))-6, (y_point+(height/2))-0, (byte)11);
															canvas.create_Enemy_Missile((x_point+(width/2))-2, (y_point+(height/2)), (x_point+(width/2))-5, (y_point+(height/2))+1, (byte)11);
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-2, (y_point+(height/2))+1, (byte)11);
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-1, (y_point+(height/2))+3, (byte)11);
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (canvas.main_x)+10, canvas.main_y+10, (byte)11);
														}else if(fire % 40 == 8 || fire % 40 == 24){ //각자의 위치에서 캐릭터를 향해 날라감.
															//미사일 쏘기!! 
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (canvas.main_x)+10, canvas.main_y+10, (byte)11);
					                      	
														}										
															((Enemy)canvas.enemy_Group.elementAt(i)).fire+=1;        
													}else{
														if(x_point > 128-width){	
															//애니메이션 상태엔 날아다니게
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+1);
										 				}
													}
					
												}

											}break;
					
											// On these transition frames the explosion sparks are
											// drawn and mode steps on, from 1 to 2 or from 10 to
											// 11.
											case 1: case 10:{
	
												canvas.mg.setClip(x_point-10,y_point-10,25, 16);
												canvas.mg.drawImage(canvas.img_1, x_point-60,y_point-30, Graphics.TOP | Graphics.LEFT);
												canvas.mg.setClip(x_point+width/2+10,y_point+height/2+10,25, 16);
												canvas.mg.drawImage(canvas.img_1, x_point+width/2-40,y_point+height/2-10, Graphics.TOP | Graphics.LEFT);
												canvas.mg.setClip(x_point-10,y_point+height,25, 16);
												canvas.mg.drawImage(canvas.img_1, x_point-60,y_point+height-20, Graphics.TOP | Graphics.LEFT);
												((Enemy)canvas.enemy_Group.elementAt(i)).mode += 1;
											}break;
					
											// Phase two begins. The box moves 10 right and 15 down
											// and shrinks to 30x20, and pk 2 starts the phase with
											// a charge to the left.
											case 2:{
	
												canvas.mg.setClip(x_point+width-25,y_point,25, 16);
												canvas.mg.drawImage(canvas.img_1, x_point+width-50,y_point-20, Graphics.TOP | Graphics.LEFT);
												canvas.mg.setClip(x_point-8,y_point+height/2-7,25, 16);
												canvas.mg.drawImage(canvas.img_1, x_point-33,y_point+height/2-27, Graphics.TOP | Graphics.LEFT);
												canvas.mg.setClip(x_point+width-25,y_point+height-16,25, 16);
												canvas.mg.drawImage(canvas.img_1, x_point+width-50,y_point+height-36, Graphics.TOP | Graphics.LEFT);
					
												((Enemy)canvas.enemy_Group.elementAt(i)).mode = 5;
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point = (x_point+10);
												((Enemy)canvas.enemy_Group.elementAt(i)).y_point = (y_point+15);
												((Enemy)canvas.enemy_Group.elementAt(i)).width = (30);
												((Enemy)canvas.enemy_Group.elementAt(i)).height = (20);
												((Enemy)canvas.enemy_Group.elementAt(i)).pk = 2;
					
											}break;
					
					
											case 5:{
	
												canvas.mg.setClip(x_point,y_point,30, 20);
												canvas.mg.drawImage(canvas.img_2, x_point - 20,y_point-50, Graphics.TOP | Graphics.LEFT);
												if(canvas.game_state != 76){//패턴 시작..
													// In the sweeper phase, pk 0 climbs and pk 1
													// descends by e_speed_1+3, reversing at the edges.
													// Whenever its centre row falls within main_y to
													// main_y+20 it charges left (pk 2). pk 2 runs to x
													// -5 and pk 3 runs back to the right edge.
													if(pk == 0){
														if(y_point > 0){	//위로 이동할 여유가 있을시..
					
															if(y_point+height/2 >= canvas.main_y && y_point+height/2 <= canvas.main_y+20){
																((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																((Enemy)canvas.enemy_Group.elementAt(i)).pk = 2;
															}else
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+3);
														}else{	//위로 이동할 여유가 없으면...밑으로 이동한다.
					
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+3);
															((Enemy)canvas.enemy_Group.elementAt(i)).pk = 1;
					
														}
													}else if(pk == 1){
														if(y_point < 128-height){	//밑으로 이동할 여유가 있을시.. 
					
															if(y_point+height/2 >= canvas.main_y && y_point+height/2 <= canvas.main_y+20){
																((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																((Enemy)canvas.enemy_Group.elementAt(i)).pk = 2;
															}else
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+3);
														}else{	//밑으로 이동할 여유가 없으면...위로 이동한다.
					
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+3);
															((Enemy)canvas.enemy_Group.elementAt(i)).pk = 0;
					
														}
													}else if(pk == 2){
														if(x_point > -5){
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
														}else{
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+6);
															((Enemy)canvas.enemy_Group.elementAt(i)).pk = 3;
														}
													}else if(pk == 3){
														// At the right edge it heads down if the player is
														// at or below its top, and up otherwise.
														if(x_point < 128-width){
														((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+6);
														}else if(canvas.main_y >= y_point){
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+3);
															((Enemy)canvas.enemy_Group.elementAt(i)).pk = 1;
					
														}else{
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+3);
															((Enemy)canvas.enemy_Group.elementAt(i)).pk = 0;
					
														}
													}
												}
					
											}break;
					
					
					
											// Phase three begins. The box shifts 5 right and
											// shrinks to 20x20, and pk 0 makes it choose a first
											// direction.
											case 11:{
	
												canvas.mg.setClip(x_point+width-25,y_point,25, 16);
												canvas.mg.drawImage(canvas.img_1, x_point+width-50,y_point-20, Graphics.TOP | Graphics.LEFT);
												canvas.mg.setClip(x_point-8,y_point+height/2-7,25, 16);
												canvas.mg.drawImage(canvas.img_1, x_point-33,y_point+height/2-27, Graphics.TOP | Graphics.LEFT);
												canvas.mg.setClip(x_point+width-25,y_point+height-16,25, 16);
												canvas.mg.drawImage(canvas.img_1, x_point+width-50,y_point+height-36, Graphics.TOP | Graphics.LEFT);
					
												((Enemy)canvas.enemy_Group.elementAt(i)).mode = 14;
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point = (x_point+5);
												((Enemy)canvas.enemy_Group.elementAt(i)).width = (20);
												((Enemy)canvas.enemy_Group.elementAt(i)).height = (20);
												((Enemy)canvas.enemy_Group.elementAt(i)).pk = 0;
					
											}break;
					
											case 14: {
	
												canvas.mg.setClip(x_point,y_point,20, 20);
												canvas.mg.drawImage(canvas.img_2, x_point,y_point-50, Graphics.TOP | Graphics.LEFT);
												if(canvas.game_state != 76){//패턴 시작..
													int move = 0;

													// pk 0 picks one of five directions with rand(5)+1
													// and takes the first step. After that, pk is the
													// current direction, 1 to 8, with the same meaning
													// as in type 15.
													if(pk == 0){
							                      
														switch(canvas.rand(5)+1){
															case 1:	{	//위로 올라가기
																((Enemy)canvas.enemy_Group.elementAt(i)).pk = 1;
																((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+6);
															}break;
					
															case 2:	{	//비스듬히 올라가기
																((Enemy)canvas.enemy_Group.elementAt(i)).pk = 2;
																((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+6);
																((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
															}break;
					
															case 3:	{	//직진
																((Enemy)canvas.enemy_Group.elementAt(i)).pk = 3;
																((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
															}break;
					
															case 4:	{	//비스듬히 내려가기
																((Enemy)canvas.enemy_Group.elementAt(i)).pk = 4;
																((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+6);
															}break;
					
															case 5:	{	//내려가기
																((Enemy)canvas.enemy_Group.elementAt(i)).pk = 5;
																((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+6);
															}break;
					
														}//의사난수 switch문 끝..
					
													}else{	//등장이후..				
					
														// An aimed shot is fired every fifth frame of the
														// fire counter.
														if(fire % 5 == 0){	//총알 발사..
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (canvas.main_x+10), canvas.main_y+10, (byte)11);
					
														}
					
														((Enemy)canvas.enemy_Group.elementAt(i)).fire +=1; 										
					
														switch(pk){
															case 1:{	//위로 이동
																if(y_point > 0){
																	((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+6);
																	move = 1;
																}
															}break;
					
															case 2:{	//비스듬히 올라간다.
																// Unlike type 15, the left limit in this phase is x
																// > 0 instead of x > -10.
																if(y_point > 0 && x_point > 0){
																	((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																	((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+6);
																	move = 1;
																}
															}break;
					
															case 3:{	//직진
																if(x_point > 0){
																	((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																	move = 1;
																}
															}break;
					
															case 4:{	//비스듬히 내려가기
																if(x_point > 0 && y_point < (128-height)){
																	((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																	((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+6);
																	move = 1;
																}
															}break;
					
															case 5:{	//내려가기
																if(y_point < (128-height)){
																	((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+6);
																	move = 1;
																}
															}break;
					
															case 6:{	//비스듬히 내려가기
																if(x_point < (128-width) && y_point < (128-height)){
																	((Enemy)canvas.enemy_Group.elementAt(i)).x_point +=(canvas.e_speed_1+6);
																	((Enemy)canvas.enemy_Group.elementAt(i)).y_point +=(canvas.e_speed_1+6);
																	move = 1;
					
																}
															}break;
					
															case 7: {	//직진
																if(x_point <(128-width)){
																	((Enemy)canvas.enemy_Group.elementAt(i)).x_point +=(canvas.e_speed_1+6);
																	move = 1;
																}
															}break;
															
															case 8:{	//비스듬히 올라가기
																if(x_point <(128-width) && y_point > 0){
																	((Enemy)canvas.enemy_Group.elementAt(i)).x_point +=(canvas.e_speed_1+6);
																	((Enemy)canvas.enemy_Group.elementAt(i)).y_point -=(canvas.e_speed_1+6);
																	move = 1;
					
																}
															}break;
					
														}
														// When blocked, the entry loops on random directions
														// until one fits, as in type 15, and stores the
														// choice in pk.
														if(move == 0){		//움직이지 않을시
					
															while(move != 10){
																
																move = canvas.rand(8)+1;
					
																switch(move){
																	case 1:{
																		if((y_point-(canvas.e_speed_1+6)) >0){//다음 위치가 화면을 벗어나지 않을경우.
																			((Enemy)canvas.enemy_Group.elementAt(i)).pk = (short)move;
																			((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+6);
																			move = 10;
																		}
																	}break;
																	case 2:{
																		if((x_point-(canvas.e_speed_1+6)) > 0 && (y_point-(canvas.e_speed_1+6)) >0){//다음 위치가 화면을 벗어나지 않을경우.
																			((Enemy)canvas.enemy_Group.elementAt(i)).pk = (short)move;
																			((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																			((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+6);
																			move = 10;
																		}
																	}break;
																	case 3:{
																		if((x_point-(canvas.e_speed_1+6)) > 0){//다음 위치가 화면을 벗어나지 않을경우.
																			((Enemy)canvas.enemy_Group.elementAt(i)).pk = (short)move;
																			((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																			move = 10;
																		}
																	}break;
																	case 4:{
																		if((x_point-(canvas.e_speed_1+6)) > 0 && (y_point+(canvas.e_speed_1+6)) < (128-height)){//다음 위치가 화면을 벗어나지 않을경우.
																			((Enemy)canvas.enemy_Group.elementAt(i)).pk = (short)move;
																			((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
																			((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+6);
																			move = 10;
																		}
																	}break;
																	case 5:{
																		if((y_point+(canvas.e_speed_1+6)) <(128-height)){//다음 위치가 화면을 벗어나지 않을경우.
																			((Enemy)canvas.enemy_Group.elementAt(i)).pk = (short)move;
																			((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+6);
																			move = 10;
																		}
																	}break;
																	case 6:{
																		if((x_point+(canvas.e_speed_1+6)) < (128-width) && (y_point+(canvas.e_speed_1+6)) < (128-height)){//다음 위치가 화면을 벗어나지 않을경우.
																			((Enemy)canvas.enemy_Group.elementAt(i)).pk = (short)move;
																			((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+6);
																			((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+6);
																			move = 10;
																		}
																	}break;
																	case 7:{
																		if((x_point+(canvas.e_speed_1+6)) < (128-width)){//다음 위치가 화면을 벗어나지 않을경우.
																			((Enemy)canvas.enemy_Group.elementAt(i)).pk = (short)move;
																			((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+6);
																			move = 10;
																		}
																	}break;
																	case 8:{
																		if((x_point+(canvas.e_speed_1+6)) < (128-width) && (y_point-(canvas.e_speed_1+6)) > 0){//다음 위치가 화면을 벗어나지 않을경우.
																			((Enemy)canvas.enemy_Group.elementAt(i)).pk = (short)move;
																			((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+6);
																			((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+6);
																			move = 10;
																		}
																	}break;
																}
					
															}
														}
					
													}
					
												}
											
											}break;
					
										}

									}break;

								// Type 17 is a boss with hp. It paces left and right and sometimes
								// jumps, climbing steeply to the top (mode 3) and descending on a
								// slant (mode 4) along a Bresenham line. Its shots follow a
								// 55-frame cycle of canvas.count.
								case 17:	{
									if(hp < 1){
										((Enemy)canvas.enemy_Group.elementAt(i)).temp2 = 10;
									}else{
										int index = ((canvas.count % 55));
										// A single rand(15) value per frame drives all the choices
										// below.
										short rand = (short)canvas.rand(15);
										canvas.mg.setClip(x_point,y_point,37,40);
										canvas.mg.drawImage(canvas.img_2, x_point,y_point, Graphics.TOP | Graphics.LEFT);
										if(canvas.game_state != 76){
											if(mode == 0 ){
												if(x_point > (128-width))
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
												else{
													if(canvas.animation_state == 0){
														((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
													}
												}
												//등장 중에는 발사하지 않는다
												break;
											}else if(mode == 1){
												// While walking left it turns right when rand gives
												// 1, 5 or 10 or when it has passed x 0. A 3 while x
												// > 10 starts a jump.
												if(rand == 1 || rand == 5 || rand == 10 || (x_point < 0)){
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+6);
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 2;
												}else if(rand == 3 && x_point > 10){
														  // The jump line uses pk -2, dx 2 and dy -6 with y as
														  // the major axis. From pk -2 the values run 0, -6,
														  // -4, -2, 0, -6, so x moves one pixel on the second
														  // step and then on every fourth y step.
														  short pk_temp = -2;
														  int dx_temp = 2;
														  int dy_temp = -6;
															for(int k = 0; k < (canvas.e_speed_1+6); k++){
																  y_point -=1;
																if(pk_temp < 0)
																	pk_temp +=dx_temp;
																else{
																	x_point -=1;
																	pk_temp +=dy_temp;
																}																		
															}
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point = x_point;
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point = y_point;
															((Enemy)canvas.enemy_Group.elementAt(i)).pk = pk_temp;
															((Enemy)canvas.enemy_Group.elementAt(i)).dx = (short)dx_temp;
															((Enemy)canvas.enemy_Group.elementAt(i)).dy = (short)dy_temp;
															((Enemy)canvas.enemy_Group.elementAt(i)).mode = 3;
													}else{
														((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
													}
											}else if(mode == 2){
												if(x_point < 0){
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+6);
												}else if(rand == 1 || rand == 5 || x_point > (128-width)){
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+6);
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
												}else if(rand == 3  && x_point > 10){ 
														  // The jump from the right-walking mode also heads up
														  // and to the left, with pk starting at -1.
														  short pk_temp = -1;
														  int dx_temp = 2;
														  int dy_temp = -6;
															for(int k = 0; k < (canvas.e_speed_1+6); k++){
																  y_point -=1;
																if(pk_temp < 0)
																	pk_temp +=dx_temp;
																else{
																	x_point -=1;
																	pk_temp +=dy_temp;
																}																		
															}
					
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point = x_point;
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point = y_point;
															((Enemy)canvas.enemy_Group.elementAt(i)).pk = pk_temp;
															((Enemy)canvas.enemy_Group.elementAt(i)).dx = (short)dx_temp;
															((Enemy)canvas.enemy_Group.elementAt(i)).dy = (short)dy_temp;
															((Enemy)canvas.enemy_Group.elementAt(i)).mode = 3;
												}else{
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point += (canvas.e_speed_1+6);
												}
											}else if(mode == 3){
							             
												 short pk_temp = pk;
												 
												// The entry climbs while y is at least 12, cutting
												// the step loop short once y is below 14. Traced
												// from y 13 it ends at 12 and then 11, after which
												// mode 4 begins.
												if(y_point >= 12){
												  	for(int k = 0; k < (canvas.e_speed_1+6); k++){
													  	y_point -=1;
														if(pk_temp < 0)
															pk_temp +=dx;
														else{
															x_point -=1;
															pk_temp +=dy;
														}
														if(y_point < 14)	break;																
													}
												}else
												   ((Enemy)canvas.enemy_Group.elementAt(i)).mode = 4;
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point = x_point;
												((Enemy)canvas.enemy_Group.elementAt(i)).y_point = y_point;
										  		((Enemy)canvas.enemy_Group.elementAt(i)).pk = pk_temp;
												((Enemy)canvas.enemy_Group.elementAt(i)).dx = dx;
												((Enemy)canvas.enemy_Group.elementAt(i)).dy = dy;

											}else if(mode == 4){
							             
												 short pk_temp = pk;
												 
												// Descent: near the bottom (y above 128-height-4) it
												// pushes right and resumes walking right. From y 14
												// down it follows the line with y increasing. Just
												// after the climb, with y below 14, it drops
												// e_speed_1+3 at once and applies a single pk step.
												if(y_point > (128-height-4)){
													   x_point +=(canvas.e_speed_1+6);
													   ((Enemy)canvas.enemy_Group.elementAt(i)).mode = 2;

												}else if(y_point >= 14){
												  	for(int k = 0; k < (canvas.e_speed_1+6); k++){
													  	y_point +=1;
														if(pk_temp < 0)
															pk_temp +=dx;
														else{
															x_point -=1;
															pk_temp +=dy;
														}																		
													}
												}else{
													   y_point +=(canvas.e_speed_1+3);
														if(pk_temp < 0)
															pk_temp +=dx;
														else{
															x_point -=1;
															pk_temp +=dy;
														}																										
												}

												((Enemy)canvas.enemy_Group.elementAt(i)).x_point = x_point;
												((Enemy)canvas.enemy_Group.elementAt(i)).y_point = y_point;
										  		((Enemy)canvas.enemy_Group.elementAt(i)).pk = pk_temp;
												((Enemy)canvas.enemy_Group.elementAt(i)).dx = dx;
												((Enemy)canvas.enemy_Group.elementAt(i)).dy = dy;

											}
											// count%55 values 7, 14, 21, 28 and 42 fire an aimed
											// shot, and 35 and 0 fire four shots spread to the
											// left.
											if(index == 7 || index == 14 || index == 21 || index == 28 || index == 42){
												canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (canvas.main_x)+10, canvas.main_y+10, (byte)11);
											}else if(index == 35 || index == 0){
												canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-1, (y_point+(height/2))-2, (byte)11);
												canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-2, (y_point+(height/2))-1, (byte)11);
												canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-2, (y_point+(height/2))+1, (byte)11);
												canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-1, (y_point+(height/2))+2, (byte)11);

											}
											
										}
										

									}


								}break;
	
								// Type 18 crosses the screen in a zigzag, then waits and re-enters
								// from the right at a random row. It dies when its own hp or the
								// shared boss_life is spent. All of its drawing and movement
								// happen only while animation_state is 0.
								case 18: {
									if(hp < 1 || canvas.boss_life < 1){
										((Enemy)canvas.enemy_Group.elementAt(i)).temp2 = 10;
										canvas.enemy_Missile.removeAllElements();
										canvas.enemy_Missile_index = 0;
									}else{
											if(canvas.animation_state == 0){
												// Modes 0 and 1 are the upward and downward legs.
												// Each frame moves e_speed_1+4 left and the same
												// amount up or down, and pk counts the moves in the
												// current leg.
												if(mode ==0 || mode ==1 ){
													canvas.mg.setClip(x_point,y_point,60, 40);
													canvas.mg.drawImage(canvas.img_2, x_point-37,y_point, Graphics.TOP | Graphics.LEFT);
													if(canvas.game_state != 76){
														// Past the left edge the entry goes to mode 10.
														// Modes 10 to 13 each wait one frame without
														// drawing, and mode 14 puts it back at x 128 on row
														// rand(9)*14 in mode 0.
														if(x_point < -width){	//화면 왼쪽을 벗어나면 패턴을 처음부터 다시 시작
															((Enemy)canvas.enemy_Group.elementAt(i)).mode = 10;
										
														}else{
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point -=(canvas.e_speed_1+3+1);
															// At pk 4 the leg flips direction and pk resets to
															// 0. After a first leg of four moves, every leg
															// therefore has five: the flipping frame plus four
															// more.
															if(pk == 4){//산형패턴의 위 peak 면...	
																if(mode == 0){	//위 등장
																	((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
																	((Enemy)canvas.enemy_Group.elementAt(i)).y_point += (canvas.e_speed_1+3+1);
																}else{			//아래 등장
																	((Enemy)canvas.enemy_Group.elementAt(i)).mode = 0;
																	((Enemy)canvas.enemy_Group.elementAt(i)).y_point -=(canvas.e_speed_1+3+1);
																}
																((Enemy)canvas.enemy_Group.elementAt(i)).pk = 0;										
															}else{
																if(mode == 0)	//위 등장
																	((Enemy)canvas.enemy_Group.elementAt(i)).y_point -= (canvas.e_speed_1+3+1);
																else			//아래 등장
																	((Enemy)canvas.enemy_Group.elementAt(i)).y_point +=(canvas.e_speed_1+3+1);

																((Enemy)canvas.enemy_Group.elementAt(i)).pk +=1;
															}
														}
										
													}
												}else if(mode >= 10 && mode < 14){
													((Enemy)canvas.enemy_Group.elementAt(i)).mode +=1;
												}else if(mode == 14){
													((Enemy)canvas.enemy_Group.elementAt(i)).pk = 0;
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 0;
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point = (128);
													((Enemy)canvas.enemy_Group.elementAt(i)).y_point = ((canvas.rand(9))*14);
												}									
											}
									}
								
								}break;
	
								// Type 19 is a boss with hp. It slides in and then stays still,
								// firing on a 14-frame cycle of canvas.count.
								case 19:	{
										if(hp < 1){
											((Enemy)canvas.enemy_Group.elementAt(i)).temp2 = 10;
										}else{
											if(mode == 0){
												canvas.mg.setClip(x_point,y_point,40, 76);
												canvas.mg.drawImage(canvas.img_2, x_point, y_point, Graphics.TOP | Graphics.LEFT);
												// Entry stops once x is at most
												// 128-width-e_speed_1+3; with width 40 and e_speed_1
												// at 2, that is 89.
												if(x_point > 128-width-canvas.e_speed_1+3)
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+3);
									 			else{
													if(canvas.animation_state == 0){
														((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
													}
												}
											}else if(mode == 1){
												canvas.mg.setClip(x_point,y_point,40, 76);
												canvas.mg.drawImage(canvas.img_2, x_point, y_point, Graphics.TOP | Graphics.LEFT);
			
												//발사!!
												if(canvas.count % 14 == 0){
													// count%14 value 0 fires seven type 13 shots in a
													// spread, and 9 and 11 each fire one aimed type 11
													// shot.
													canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-1, (y_point+(height/2))-3, (byte)13);
													canvas.create_Enemy_Missile((x_point+(width/2))+8, (y_point+(height/2))+2, (x_point+(width/2))+7, (y_point+(height/2))+1, (byte)13);
													canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-3, (y_point+(height/2))-1, (byte)13);
													canvas.create_Enemy_Missile((x_point+(width/2))-3, (y_point+(height/2)), (x_point+(width/2))-4, (y_point+(height/2)), (byte)13);
													canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-3, (y_point+(height/2))+1, (byte)13);
													canvas.create_Enemy_Missile((x_point+(width/2))+8, (y_point+(height/2))-2, (x_point+(width/2))+7, (y_point+(height/2))-1, (byte)13);
													canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-1, (y_point+(height/2))+3, (byte)13);
												}else if(canvas.count % 14 == 9 || canvas.count % 14 == 11){		//화살 날리기..
													canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (canvas.main_x)+10, canvas.main_y+10, (byte)11);	
												}

											}
										
										}
									}break;

								// Type 20 is a boss with hp. After a burst phase (mode 1) it runs
								// a loop of modes 2 to 10 around the screen. Along the way it
								// fires at the player every six counts, and in mode 8 it fires
								// eight shots in all directions.
								case 20:	{
										if(hp < 1){
											((Enemy)canvas.enemy_Group.elementAt(i)).temp2 = 10;
											//에너미 미사일 리스트 청소!! 
											canvas.enemy_Missile.removeAllElements();
											canvas.enemy_Missile_index = 0;
										}else{
											canvas.mg.setClip(x_point,y_point,48, 50);
											canvas.mg.drawImage(canvas.img_2, x_point-40,y_point, Graphics.TOP | Graphics.LEFT);
			
											if(mode == 0){
												if(x_point > 128-width)
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1+3);
									 			else{
													if(canvas.animation_state == 0){
														((Enemy)canvas.enemy_Group.elementAt(i)).fire = 0;
														((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
													}
												}		
											}else if(mode == 1){
												// In the burst phase, five type 13 shots go out at
												// fire 3, 6, 9 and 12. Once fire exceeds 14 it is
												// reset and the loop starts.
												if(fire == 3 || fire == 6 || fire == 9 || fire == 12){
													canvas.create_Enemy_Missile((x_point+(width/2))-4, (y_point+(height/2)), (x_point+(width/2))-5, (y_point+(height/2)), (byte)13);
													canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-2, (y_point+(height/2))-1, (byte)13);
													canvas.create_Enemy_Missile((x_point+(width/2))+8, (y_point+(height/2))+8, (x_point+(width/2))+7, (y_point+(height/2))+7, (byte)13);
													canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-1, (y_point+(height/2))-2, (byte)13);
													canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2))-4, (x_point+(width/2)), (y_point+(height/2))-5, (byte)13);
												}else if(fire > 14){
													((Enemy)canvas.enemy_Group.elementAt(i)).mode = 2;
													((Enemy)canvas.enemy_Group.elementAt(i)).fire = 0;
												}
												((Enemy)canvas.enemy_Group.elementAt(i)).fire +=1;
											}else if(mode > 1 && mode < 11){
			
												// Every sixth count it fires at the player from one
												// of four points around the sprite, chosen by where
												// its centre lies relative to the player's centre
												// (main_x+10, main_y+10). When the two x values are
												// equal, no shot is made.
												if(canvas.count % 6 == 0){
													if(x_point+(width/2) > canvas.main_x+10 && y_point+(height/2) > canvas.main_y+10)
														canvas.create_Enemy_Missile(x_point+22, y_point-9, canvas.main_x+10, canvas.main_y+10, (byte)11);
													else if(x_point+(width/2) > canvas.main_x+10 && y_point+(height/2) <= canvas.main_y+10)
														canvas.create_Enemy_Missile(x_point-9, y_point+22, canvas.main_x+10, canvas.main_y+10, (byte)11);
													else if(x_point+(width/2) < canvas.main_x+10 && y_point+(height/2) > canvas.main_y+10)
														canvas.create_Enemy_Missile(x_point+52, y_point+22, canvas.main_x+10, canvas.main_y+10, (byte)11);
													else if(x_point+(width/2) < canvas.main_x+10 && y_point+(height/2) <= canvas.main_y+10)
														canvas.create_Enemy_Missile(x_point+22, y_point+52, canvas.main_x+10, canvas.main_y+10, (byte)11);
												}

												// This break leaves the type switch, so in
												// game_state 76 the entry can still shoot but does
												// not move.
												if(canvas.game_state == 76)
													break;
			
												switch(mode){
													// Mode 2 runs left to the edge, then sets up an
													// x-major Bresenham line toward (128-width,
													// (128-height)/2).
													case 2:{
														if(x_point < 0){
															((Enemy)canvas.enemy_Group.elementAt(i)).mode = 3;
															short pk_temp = 0;
															// Example with width 48, height 50 and the entry at
															// (-2, 60): dxs = 80+2 = 82 and dys = 60-39 = 21, so
															// pk = 42-82 = -40, dx = 42 and dy = 2*(21-82) =
															// -122.
															short dxs = (short)((128-width)-x_point);
															short dys = (short)(y_point-((128-height)/2));
															pk_temp = (short)((2*dys)- dxs);
															((Enemy)canvas.enemy_Group.elementAt(i)).pk = pk_temp;
															((Enemy)canvas.enemy_Group.elementAt(i)).dx = (short)(2*dys);
															((Enemy)canvas.enemy_Group.elementAt(i)).dy = (short)(2*(dys-dxs));
														}else{
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= canvas.e_speed_1;
														}
														((Enemy)canvas.enemy_Group.elementAt(i)).fire +=1;
													}break;
			
													case 3:{
														// Mode 3 takes e_speed_1 steps per frame, growing x
														// on each step and shrinking y when pk allows, until
														// x passes 128-width. A line toward (0, 0) is then
														// set up for mode 4, with pk 2y-x, dx 2y and dy
														// 2(y-x).
														if(x_point <= 128-width){
															short pk_temp = 0;
															pk_temp = pk;
														  	for(int k = 0; k <canvas.e_speed_1; k++){
														  	  x_point +=1;
															  if(pk_temp < 0)
																pk_temp +=dx;
															else{
																y_point -=1;
																pk_temp +=dy;
															}
															
														}
														((Enemy)canvas.enemy_Group.elementAt(i)).x_point = x_point;
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point = y_point;
														}else{
															((Enemy)canvas.enemy_Group.elementAt(i)).mode = 4;
															short pk_temp = 0;
															pk_temp = (short)((2*y_point)-x_point);
															((Enemy)canvas.enemy_Group.elementAt(i)).pk = pk_temp;
															((Enemy)canvas.enemy_Group.elementAt(i)).dx = (short)(2*y_point);
															((Enemy)canvas.enemy_Group.elementAt(i)).dy = (short)(2*(y_point-x_point));
														}
														((Enemy)canvas.enemy_Group.elementAt(i)).fire +=1;
													}break;
			
													case 4:{				
														// Mode 4 walks that line to the left and upward
														// until x drops below 0.
														if(x_point >= 0){
															short pk_temp = 0;
															pk_temp = pk;
														  	for(int k = 0; k <canvas.e_speed_1; k++){
														  	  x_point -=1;
															  if(pk_temp < 0)
																pk_temp +=dx;
															else{
																y_point -=1;
																pk_temp +=dy;
															}
															
														}
														((Enemy)canvas.enemy_Group.elementAt(i)).x_point = x_point;
														((Enemy)canvas.enemy_Group.elementAt(i)).y_point = y_point;
														}else{
															((Enemy)canvas.enemy_Group.elementAt(i)).mode = 5;
															short pk_temp = 0;
															pk_temp = (short)((2*y_point)-x_point);
															((Enemy)canvas.enemy_Group.elementAt(i)).pk = pk_temp;
															((Enemy)canvas.enemy_Group.elementAt(i)).dx = (short)(2*y_point);
															((Enemy)canvas.enemy_Group.elementAt(i)).dy = (short)(2*(y_point-x_point));
			
														}
														((Enemy)canvas.enemy_Group.elementAt(i)).fire +=1;
													}break;
			
													// Modes 5 to 10 are straight runs at e_speed_1:
													// right to the edge, down to mid-height, left to the
													// centre column (x at most 64-width/2), a firing
													// pause in mode 8, right to the edge again and down
													// to the bottom. After that, mode 1 repeats the
													// burst.
													case 5:{			
														if(x_point > 128-width){
															((Enemy)canvas.enemy_Group.elementAt(i)).mode = 6;
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point +=canvas.e_speed_1;
														}else
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point +=canvas.e_speed_1;
														((Enemy)canvas.enemy_Group.elementAt(i)).fire +=1;
													}break;
			
													case 6:{			
														if(y_point > (128-height)/2){
															((Enemy)canvas.enemy_Group.elementAt(i)).mode = 7;
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point -=canvas.e_speed_1;
														}else
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point +=canvas.e_speed_1;
														((Enemy)canvas.enemy_Group.elementAt(i)).fire +=1;
													}break;
			
													// fire is reset to 0 here and then incremented
													// below, so mode 8 starts counting from 1. Its shots
													// come at 5, 10 and 15, and it leaves after 20.
													case 7: {			
														if(x_point > 64-(width/2)){
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= canvas.e_speed_1;
														}else{
															((Enemy)canvas.enemy_Group.elementAt(i)).mode = 8;
															((Enemy)canvas.enemy_Group.elementAt(i)).fire = 0;
														}
														((Enemy)canvas.enemy_Group.elementAt(i)).fire +=1;
													}break;
													
													case 8:{			
														// Eight shots go toward the eight neighbouring
														// directions of the centre.
														if(fire == 5 || fire == 10 || fire == 15){
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2)), (y_point+(height/2))-1, (byte)11);
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-1, (y_point+(height/2))-1, (byte)11);
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-1, (y_point+(height/2)), (byte)11);
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))-1, (y_point+(height/2))+1, (byte)11);
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2)), (y_point+(height/2))+1, (byte)11);
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))+1, (y_point+(height/2))+1, (byte)11);
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))+1, (y_point+(height/2)), (byte)11);
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2))+1, (y_point+(height/2))-1, (byte)11);
														}else if(fire > 20){
															((Enemy)canvas.enemy_Group.elementAt(i)).mode = 9;
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point +=canvas.e_speed_1;
														}
														((Enemy)canvas.enemy_Group.elementAt(i)).fire +=1;					
													}break;
			
													case 9:{			
														if(x_point < (128-width))
															((Enemy)canvas.enemy_Group.elementAt(i)).x_point += canvas.e_speed_1;
														else{
															((Enemy)canvas.enemy_Group.elementAt(i)).mode = 10;
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point += canvas.e_speed_1;
														}
														((Enemy)canvas.enemy_Group.elementAt(i)).fire +=1;
													}break;
			
													case 10:{			
														if(y_point < (128-height))
															((Enemy)canvas.enemy_Group.elementAt(i)).y_point += canvas.e_speed_1;
														else{
															((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
															((Enemy)canvas.enemy_Group.elementAt(i)).fire = 0;
														}
														((Enemy)canvas.enemy_Group.elementAt(i)).fire +=1;		
													}break;
			
			
												}
											}
											
										}
									}break;
	
								// Type 22 drifts left by e_speed_1 and down by 2 per frame. Mode 0
								// is free flight, and contact with the player sets mode 1.
								case 22: {		//캐릭터를 끌어당기는 적
										// An entry holding the player (mode not 0) is kept even
										// off screen until it lets go.
										if(x_point < -width && mode == 0){	//화면을 벗어나면 제거
												canvas.remove_Enemy(i, type, 0);
												i-=1;
										}else{
											//패턴 시작..
											if(canvas.count % 2 == 0){
												// Two 20x20 frames, from img_1 columns 39 and 59,
												// alternate on even and odd counts.
												canvas.mg.setClip(x_point,y_point,20,20);
												canvas.mg.drawImage(canvas.img_1, x_point-39,y_point, Graphics.TOP | Graphics.LEFT);
											}else{
												canvas.mg.setClip(x_point,y_point,20,20);
												canvas.mg.drawImage(canvas.img_1, x_point-59,y_point, Graphics.TOP | Graphics.LEFT);
											}

											if(canvas.animation_state == 0  && canvas.game_state != 76){
												((Enemy)canvas.enemy_Group.elementAt(i)).x_point -=canvas.e_speed_1;
												((Enemy)canvas.enemy_Group.elementAt(i)).y_point +=2;
											
												// Each frame of a hold increments mode and pulls the
												// player by e_speed_1+1 left and down, within main_x
												// > 0 and main_y < 111. Starting from mode 1 that
												// gives five pulls; at mode 6 control returns to the
												// player and mode goes back to 0.
												if(mode != 0){	//캐릭터를 붙잡은 동안 모드를 계속 증가한다..
													if(mode > 5){	
														canvas.main_control = true;
														((Enemy)canvas.enemy_Group.elementAt(i)).mode = 0;
													}else{
														((Enemy)canvas.enemy_Group.elementAt(i)).mode +=1;
														if(canvas.main_x > 0)	//캐릭터를 당기는 루틴..
														canvas.main_x -=(canvas.e_speed_1+1);
														if(canvas.main_y < 111)
														canvas.main_y +=(canvas.e_speed_1+1);
													}
												}	
											}
			
									}
										
								}break;
	
								// Type 23 is an item that drifts left at e_speed_1-1, only while
								// animation_state is 0. Mode 0 is the closed item, and a player
								// missile turns it to mode 1, which draws once and then picks a
								// reward mode from rand(10)+2. The player collects the reward by
								// touch in the contact stage.
								case 23: {		//적 보석 아이템
									if(x_point < -width){
										canvas.remove_Enemy(i, type, 0);
										i-=1;
									}else{
										if(mode == 0){
											canvas.mg.setClip(x_point+5,y_point+10,10, 10);
											canvas.mg.drawImage(canvas.img_1, x_point-34,y_point-88, Graphics.TOP | Graphics.LEFT);
										}else if(mode == 1){
											canvas.mg.setClip(x_point+3,y_point+8,15, 14);
											canvas.mg.drawImage(canvas.img_1, x_point-100,y_point-12, Graphics.TOP | Graphics.LEFT);
											((Enemy)canvas.enemy_Group.elementAt(i)).mode =(byte)(canvas.rand(10)+2);		
										}else if(mode ==2 || mode == 11){
											// Reward modes share sprites in the pairs 2/11, 3/7,
											// 4/10, 5/6 and 8/9, the same pairs as the
											// direct-pickup table.
											canvas.mg.setClip(x_point+5,y_point+10,10, 10);
											canvas.mg.drawImage(canvas.img_1, x_point+5,y_point-88, Graphics.TOP | Graphics.LEFT);
										}else if(mode == 3 || mode ==7){
											canvas.mg.setClip(x_point+5,y_point+10,10, 10);
											canvas.mg.drawImage(canvas.img_1, x_point-5,y_point-88, Graphics.TOP | Graphics.LEFT);
										}else if(mode == 4 || mode==10){
											canvas.mg.setClip(x_point+5,y_point+10,9, 9);
											canvas.mg.drawImage(canvas.img_1, x_point-15,y_point-88, Graphics.TOP | Graphics.LEFT);
										}else if(mode == 5 || mode == 6){
											canvas.mg.setClip(x_point+5,y_point+11,10, 8);
											canvas.mg.drawImage(canvas.img_1, x_point-57,y_point-87, Graphics.TOP | Graphics.LEFT);
										}else if(mode == 8 || mode == 9){
											canvas.mg.setClip(x_point+5,y_point+10,10, 10);
											canvas.mg.drawImage(canvas.img_1, x_point-24,y_point-88, Graphics.TOP | Graphics.LEFT);
										}

										if(canvas.animation_state == 0){
											((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= (canvas.e_speed_1-1);
										}
								
									}
								}break;

								// Type 24 is the bomb dropped by type 5. Modes 0 to 7 are the
								// fuse, advanced only outside animation while drifting left. Modes
								// 8 to 10 are the blast, and mode 11 removes the bomb.
								case 24:	{		//5번 적이 떨어뜨린 폭탄
										if(x_point < -width){
											canvas.remove_Enemy(i, type, 0);
											i-=1;
										}else{
	
											if(mode < 8){
												canvas.mg.setClip(x_point,y_point,11,10);
												canvas.mg.drawImage(canvas.img_2, x_point-90,y_point-50, Graphics.TOP | Graphics.LEFT);
												if(canvas.animation_state == 0  && canvas.game_state != 76){
													((Enemy)canvas.enemy_Group.elementAt(i)).x_point -= canvas.e_speed_1;
													((Enemy)canvas.enemy_Group.elementAt(i)).mode +=1;													
			
												}
					
												
											}else{
												switch(mode){
													case 8: case 9: case 10:	{

														// The first two blast frames each also fire one shot
														// straight up and one straight down.
														if(mode == 8 || mode == 9){
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2)), (y_point+(height/2))-1, (byte)13);
															canvas.create_Enemy_Missile((x_point+(width/2)), (y_point+(height/2)), (x_point+(width/2)), (y_point+(height/2))+1, (byte)13);
														}
														// Blast damage uses its own test: the bomb's
														// top-left must fall within main_x-10 to main_x+18
														// and main_y-10 to main_y+19. As with direct
														// contact, it only hits outside hit recovery.
														if(canvas.main_x+18 >= x_point  && canvas.main_x-10 <= x_point && canvas.main_y+19>= y_point && canvas.main_y-10 <= y_point && canvas.shoot_count == 0){
															canvas.shoot_count = 1;
															canvas.main_direction = 0;
															canvas.main_control = false;
					
					                   
															// The blast costs 3 life, with the same below-zero
															// handling as direct contact.
															canvas.main_life -=3;
			                                                
															if(canvas.main_life < 0){
																canvas.ws.stopSound();
																canvas.count = 0;
																canvas.main_Missile.removeAllElements();
																canvas.main_Missile_index = 0;
																canvas.shoot_count = 55;
																canvas.animation_scroll = 0;
																
																canvas.game_state = 3;
																
																canvas.draw_Base();
																				
															}else{
																// If the player survives, two spark frames are drawn
																// on the player.
																canvas.mg.setClip(canvas.main_x-3,canvas.main_y-5,14, 15);
																canvas.mg.drawImage(canvas.img_1, canvas.main_x-78,canvas.main_y-25, Graphics.TOP | Graphics.LEFT);
																canvas.mg.setClip(canvas.main_x+10,canvas.main_y+11,14, 15);
																canvas.mg.drawImage(canvas.img_1, canvas.main_x-65,canvas.main_y-9, Graphics.TOP | Graphics.LEFT);
															}									                                  
														}
			
														// The blast frames are 30x30 regions of img_2 at
														// columns 0, 30 and 60 of row 40.
														if(mode == 8){
															canvas.mg.setClip(x_point-8,y_point-9,30, 30);
															canvas.mg.drawImage(canvas.img_2, x_point-8,y_point-49, Graphics.TOP | Graphics.LEFT);
														}else if(mode == 9){
															canvas.mg.setClip(x_point-8,y_point-9,30, 30);
															canvas.mg.drawImage(canvas.img_2, x_point-38,y_point-49, Graphics.TOP | Graphics.LEFT);
														}else{
															canvas.mg.setClip(x_point-8,y_point-9,30, 30);
															canvas.mg.drawImage(canvas.img_2, x_point-68,y_point-49, Graphics.TOP | Graphics.LEFT);
														}
						
														((Enemy)canvas.enemy_Group.elementAt(i)).mode +=1;
			
													}break;
			
													// Once the blast is over the bomb is removed with
													// flag 0.
													case 11:	{
														canvas.remove_Enemy(i, type, 0);
														i-=1;
					
													}break;
												}
												
											}

										}
		
										
									}break;
							}
						}	
								
							//캐릭터 총알과 에너미 충돌처리루틴
							if(temp2 == 0){
								// The missile test runs only while the local temp2 is still 0.
								// main_Missile holds Enemy objects used as missiles, and
								// main_Missile_index is treated as its size, so the last element
								// is at main_Missile_index-1.
								for(int k = 0; k < canvas.main_Missile.size(); k++){
			
									int missile_x = ((Enemy)canvas.main_Missile.elementAt(k)).x_point;
									int missile_y = ((Enemy)canvas.main_Missile.elementAt(k)).y_point;

								// A hit means the missile's point (x+3, y+3) lies strictly inside
								// the entry's box.
								if(missile_x+3 > x_point && missile_x+3 < x_point+width && missile_y+3 > y_point && missile_y+3 < y_point+height){
									//충돌!!!
									if(type == 10 || type == 11 || type == 12 || type == 13){ //중간 보스일때..
										// Boss parts 10 to 13 have no hp of their own. Each hit
										// takes one point from the shared boss_life and draws a
										// hit spark at the missile's row.
										canvas.boss_life -=1;
										canvas.mg.setClip(x_point-5,missile_y-10,22, 28);
										canvas.mg.drawImage(canvas.img_1, x_point-103,missile_y-45, Graphics.TOP | Graphics.LEFT);
										((Enemy)canvas.main_Missile.elementAt(k)).x_point = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).x_point;
										((Enemy)canvas.main_Missile.elementAt(k)).y_point = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).y_point;
										((Enemy)canvas.main_Missile.elementAt(k)).type = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).type;
										((Enemy)canvas.main_Missile.elementAt(k)).mode =((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).mode;

										// A used missile is removed by copying the last missile's
										// fields into slot k and deleting the last element, which
										// avoids shifting the whole vector. k is stepped back so
										// the moved missile is tested too. Example: with 3
										// missiles and a hit at k 0, missile 2 is copied into slot
										// 0, the vector shrinks to 2, and the next pass tests k 0
										// again.
										canvas.main_Missile.removeElementAt(canvas.main_Missile_index-1);
										k-=1;
										canvas.main_Missile_index -=1;
										// When the counter reaches 0 the vector is emptied as
										// well, keeping the two in step.
										if(canvas.main_Missile_index == 0)
											canvas.main_Missile.removeAllElements();

									}else if(type > 13  && type < 22){
										((Enemy)canvas.enemy_Group.elementAt(i)).hp -=1;
										// Types 14 to 21 lose both their own hp and one point of
										// boss_life. Their branches above check hp to start dying,
										// and type 18 also checks boss_life.
										canvas.boss_life -=1;
										canvas.mg.setClip(x_point-5,missile_y-10,22, 28);
										canvas.mg.drawImage(canvas.img_1, x_point-103,missile_y-45, Graphics.TOP | Graphics.LEFT);
										((Enemy)canvas.main_Missile.elementAt(k)).x_point = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).x_point;
										((Enemy)canvas.main_Missile.elementAt(k)).y_point = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).y_point;
										((Enemy)canvas.main_Missile.elementAt(k)).type = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).type;
										((Enemy)canvas.main_Missile.elementAt(k)).mode =((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).mode;

										canvas.main_Missile.removeElementAt(canvas.main_Missile_index-1);
										k-=1;
										canvas.main_Missile_index -=1;
										if(canvas.main_Missile_index == 0)
											canvas.main_Missile.removeAllElements();

									}else if(type ==22 || type == 24){
										// Grabbers and bombs ignore missiles. The break ends the
										// missile loop for this entry, and the missile flies on.
										break;
									}else if(type ==23){
										// A closed item (mode 0) opens and uses up the missile; an
										// item that is already open lets missiles pass through.
										if(mode ==0){
											((Enemy)canvas.enemy_Group.elementAt(i)).mode = 1;
											((Enemy)canvas.main_Missile.elementAt(k)).x_point = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).x_point;
											((Enemy)canvas.main_Missile.elementAt(k)).y_point = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).y_point;
											((Enemy)canvas.main_Missile.elementAt(k)).type = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).type;
											((Enemy)canvas.main_Missile.elementAt(k)).mode = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).mode;
											canvas.main_Missile.removeElementAt(canvas.main_Missile_index-1);
											k-=1;
											canvas.main_Missile_index -=1;
											if(canvas.main_Missile_index == 0)
												canvas.main_Missile.removeAllElements();
										}
										
									
									}else{
										((Enemy)canvas.enemy_Group.elementAt(i)).hp -=1;
										canvas.mg.setClip(x_point-5,missile_y-10,22, 28);
										canvas.mg.drawImage(canvas.img_1, x_point-103,missile_y-45, Graphics.TOP | Graphics.LEFT);

										// Regular enemies lose one hp per hit. At 0 or below the
										// entry starts the small death sequence with sparks at its
										// centre, the missile is used up, and the loop stops
										// because the entry is dying.
										if(((Enemy)canvas.enemy_Group.elementAt(i)).hp < 1){
											canvas.mg.setClip(x_point+width/2-12,y_point+height/2-11,14, 15);
											canvas.mg.drawImage(canvas.img_1, x_point+width/2-87,y_point+height/2-31, Graphics.TOP | Graphics.LEFT);
											canvas.mg.setClip(x_point+width/2+2,y_point+height/2-9,14, 15);
											canvas.mg.drawImage(canvas.img_1, x_point+width/2-73,y_point+height/2-29, Graphics.TOP | Graphics.LEFT);
											((Enemy)canvas.enemy_Group.elementAt(i)).temp2 = 1;
											((Enemy)canvas.main_Missile.elementAt(k)).x_point = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).x_point;
											((Enemy)canvas.main_Missile.elementAt(k)).y_point = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).y_point;
											((Enemy)canvas.main_Missile.elementAt(k)).type = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).type;
											((Enemy)canvas.main_Missile.elementAt(k)).mode = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).mode;
											canvas.main_Missile.removeElementAt(canvas.main_Missile_index-1);
											k-=1;
											canvas.main_Missile_index -=1;
											if(canvas.main_Missile_index == 0)
												canvas.main_Missile.removeAllElements();
											break;
			
										}else{
											((Enemy)canvas.main_Missile.elementAt(k)).x_point = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).x_point;
											((Enemy)canvas.main_Missile.elementAt(k)).y_point = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).y_point;
											((Enemy)canvas.main_Missile.elementAt(k)).type = ((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).type;
											((Enemy)canvas.main_Missile.elementAt(k)).mode =((Enemy)canvas.main_Missile.elementAt(canvas.main_Missile_index-1)).mode;
			
											// A hit that does not kill still uses up the missile.
											canvas.main_Missile.removeElementAt(canvas.main_Missile_index-1);
											k-=1;
											canvas.main_Missile_index -=1;
											if(canvas.main_Missile_index == 0)
												canvas.main_Missile.removeAllElements();	
										}

									}

								}
						}
				}//if temp_2 ==0

					
					
				}
			}
	}
}
