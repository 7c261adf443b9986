/*
 * Runs the whole game on one full-screen canvas as a state machine keyed on game_state. keyPressed
 * and keyReleased change state and flags. draw_Base does the one-time setup when a state is
 * entered and also draws the screens that have no branch in paint, such as the pause menu and the
 * ranking. paint redraws the current state through the Graphics kept from the first call: during
 * play it fires player shots, spawns scenario rows from current_scenario when count reaches their
 * start tick, and hands background, enemies, shots and cutscenes to api and midlet. Enemies and
 * enemy missiles are Enemy objects in Vectors, each paired with a byte counter, and are removed by
 * moving the last entry into the freed slot. load_img swaps whole image sets between screens, so
 * what img_1, img_2 and the snow_ and temp_ fields show depends on which set was loaded last.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class WinterStoryCanvas extends FullCanvas
{
	/**
	 * start_Timer replaces timer and timerTask together, cancelling both before making a new pair,
	 * so only the most recent WinterStoryTimer made here stays scheduled.
	 */
	public Timer timer=null;
	public TimerTask timerTask=null;
	
	/**
	 * A new thread is built and started on every move to the loading state 14. The int passed
	 * depends on the entry point: 10 for Continue, 1 for New Game, 2 for the next stage and 4
	 * after leaving a game from a save prompt.
	 */
	public WinterStoryThread thread;
	public WinterStoryApi api;
	public WinterStory midlet;
	
	/**
	 * mg is null until the first paint stores it. draw_Base and load_img draw through it outside
	 * paint, so neither may run before that first paint.
	 */
	public Graphics mg;
	public Random rnd;
	public InputStream is;
	
	/**
	 * Each vector pairs with a byte counter (main_Missile_index, enemy_Group_index,
	 * enemy_Missile_index) that is incremented on every add and decremented on every removal here.
	 * draw_Enemy_Missile loops to the counter rather than to size(), so any code that adds to or
	 * clears a vector must update its counter in the same step, as the bomb key and the stage
	 * reset do.
	 */
	public Vector main_Missile;
	public Vector enemy_Missile;
	public Vector enemy_Group;
	/**
	 * Scratch reference used by the creator methods: each builds a new Enemy here, adds it to a
	 * vector and sets the field back to null, so it holds nothing between calls.
	 */
	public Enemy enemy;
	
	public WSound ws;
	
	public Image background_up, background_down, img_1, img_2;
	public Image snow_man, snow_blue, snow_red;
	public Image temp_a, temp_b, temp_c;
	
	/**
	 * Observed game_state values: 0 title, 1 main menu, 2 play, 3 game over, 4 stage-end walk, 5
	 * stage result, 6 ending, 7 ranking after a game, 9 setup, 10 instructions, 11 about, 14
	 * loading, 15 pause menu, 76 the pause-menu redraw in progress, 84 exit prompt, 85 and 86 save
	 * prompts, 88 ranking opened from the menu. f_game_state keeps the state the pause menu
	 * returns to.
	 */
	int count,animation_state,animation_count,game_state,f_game_state;
	/**
	 * main_direction is 0 for still, 1 for +x, 2 for -x, 3 for -y and 4 for +y, as move_MainChar
	 * applies it. e_speed_1 comes from game_speed through set_Speed (1, 2, 3 map to 3, 5, 7) and
	 * scales every movement step in this class.
	 */
	byte stage,main_direction,game_speed,e_speed_1;
	/**
	 * main_control gates the movement, fire and bomb keys during play and is cleared for cutscenes
	 * and hits. auto_shoot makes paint spawn shots on a tick schedule. count_stop is set around
	 * cutscenes and the pause menu and cleared on resume; it is not read in this class.
	 */
	boolean count_stop,sound_ok,vibration_ok,main_control,auto_shoot;
	boolean use_shield,all_game_clear;
	
	/**
	 * scroll_1 is the cursor for the main menu and the pause menu, and it also carries two
	 * markers: -1 when the pause menu has just opened, and 101 to 103 while Setup, Instructions or
	 * About runs from the pause menu. A value above 100 sends those screens back to the pause menu
	 * rather than to the main menu. scroll_2 is the row or page cursor inside Setup and About.
	 */
	short scroll_1,scroll_2;
	short back_scroll_1,back_scroll_2;
	short main_x,main_y;
	/**
	 * Rows of (start tick, enemy type, offset_x, offset_y, chain) filled by load_Data.
	 * scenario_index points at the next row to spawn, and paint also reads the row after it.
	 */
	short[][] current_scenario;
	short scenario_index;
	/**
	 * stage_enemy_number counts what this stage has spawned, adjusted in create_Enemy so grouped
	 * and capped spawns count correctly. stage_kill counts scoring kills, and the pair gives the
	 * clear percentage shown in state 5. main_life starts at 10, and a value below 0 means game
	 * over. boss_life feeds the boss bar in drawStatus.
	 */
	short stage_enemy_number,main_life,boss_life,stage_kill,animation_scroll,shield;
	/**
	 * During play these cap the live enemies of types 3, 5 and 8 (create_Enemy raises them,
	 * remove_Enemy lowers them). The menu paint reuses them as text layout numbers, which is why
	 * the stage reset in draw_Base zeroes them.
	 */
	short fox_su,nanjang_su,lion_su;
	int bg_y;
	short stage_score,total_score;
	/**
	 * Rows 0 to 4 are the ranking table (score, stage) drawn on the ranking screen. Row 5 holds
	 * saved progress as score at stage start and stage, where a nonzero stage adds Continue to the
	 * menu. my_score[6][0] counts continues: Continue raises it, while New Game and a stage clear
	 * reset it to 0.
	 */
	short[][] my_score=new short[7][2];
	
	/**
	 * main_missile_level (1 or 2) picks the auto-fire pattern and the status icon. main_bomb_index
	 * is the bombs left. is_boss holds the type of the boss on screen, or 0. boss_life2 counts the
	 * surviving halves of boss 18. use_bomb is set to 1 by the bomb key and blocks another bomb
	 * until the stage reset clears it.
	 */
	byte main_missile_level,is_boss,shoot_count,main_bomb_index,boss_life2,use_bomb;
	byte main_Missile_index,enemy_Group_index,enemy_Missile_index;
	
	/**
	 * Setup runs only while midlet.is_First is true, and paint clears that flag on its first call.
	 * The block reads the midlet parameter, because this.midlet is only assigned after it.
	 */
	public WinterStoryCanvas(WinterStory midlet)
	{
		if(midlet.is_First)
		{
			try
			{	
				
				background_up=Image.createImage("/winter_img/background_up2.png");
				background_down=Image.createImage("/winter_img/grandmother.png");
				img_1=Image.createImage("/winter_img/img_intro.png");
				
				snow_red=Image.createImage("/winter_img/img_1.png");
				snow_man=Image.createImage("/winter_img/snow_man.png");
				snow_blue=Image.createImage("/winter_img/img_2.png");				
				
				img_2=Image.createImage("/winter_img/img_4.png");
				temp_a=Image.createImage("/winter_img/toysoft.png");
				temp_b=Image.createImage("/winter_img/efusion.png");
			}
			catch(IOException e){}
			
			// api is created here because it takes this canvas, and it must exist before the
			// record calls. The open, read, close sequence on record 1 of "Myscore" is the same
			// one the save paths use with writeRecord.
			api=new WinterStoryApi(this);
			api.openRecord("Myscore");
	  		api.readRecord(1);
	  		api.closeRecord();
	  	
	  		// set_Speed runs after the record read, so e_speed_1 follows whatever game_speed holds
	  		// at that point. A game_speed outside 1..3 matches no case and leaves e_speed_1
	  		// unchanged.
	  		start_Timer();
	  		set_Speed();       
	    	game_state=0;
	  		   	 
	  		count=0;       
	  		
	  		main_Missile=new Vector(5);
	  		enemy_Group=new Vector(5);
	  		enemy_Missile=new Vector(5); 
	  	  
	  		rnd=new Random();
			ws=new WSound(this);       
	     
	  		// auto_shoot, shoot_count and main_life are given their starting values here; the
	  		// stage entry paths in keyPressed set main_life to 10 again.
	  		auto_shoot=false;
	     	shoot_count = 0;     
		    main_life=10;
		    
		    count_stop=false;
		}
	   
		this.midlet=midlet;
		
		// Background music starts as soon as the canvas exists, on the title screen. Leaving the
		// title screen stops it.
		ws.resume();
	    ws.playSound(1, WSound.BGM1,1);
	   
	}
   
	/**
	 * Cancels any earlier timer and task, then schedules a fresh WinterStoryTimer to run every 100
	 * ms after a 1 ms delay, so repeated calls never leave two timers of this canvas running.
	 */
	public void start_Timer()
	{
		if(timer!=null)
		{
			timer.cancel();
			timerTask.cancel();
			timer=null;
			timerTask=null;
		}
		timer=new Timer();
	  	timerTask=new WinterStoryTimer(this);
	  	timer.schedule(timerTask,1,100);
	}
	
	/**
	 * Dispatches on game_state first and on the key second. Each negative device code is paired
	 * with the numeric key that shares its role, for example -1 with 2, -2 with 8, -3 with 4 and
	 * -4 with 6.
	 */
	public void keyPressed(int key) 
	{
		switch(game_state)
		{			
			// Any key on the title screen does what paint does once count passes 25: stop the
			// music, load the menu images with load_img(0) and enter the menu at the top row.
			case 0:
				{					
					scroll_1=0;
					ws.stopSound();
					load_img(0);
					game_state=1;
					draw_Base();					
				}break;
			case 1:
				{
					switch(key)
					{
						case -6: case KEY_STAR: case KEY_NUM5:
							{
							    // Continue: only at row 0 and only when a saved stage exists. The
							    // run restarts the saved stage with 10 life, one bomb, level 1
							    // shots and the saved score, and the continue counter in
							    // my_score[6][0] goes up by one.
							    if((scroll_1==0)&&(my_score[5][1]!=0))
								{
								  	my_score[6][0]++;
								  	stage=(byte)my_score[5][1];
										
								  	main_life=10;
								  	total_score=my_score[5][0];
								  	main_bomb_index=1;
								  	main_missile_level=1;
								    use_shield=false;
		   	
								  	game_state=14;
							   	   
								  	// Only stage 1 gets its opening cutscene set here. draw_Base
								  	// sets the cutscene for stages 2 to 4 when play starts.
								  	if(stage==1)
							        {
									    animation_state=1;
									    animation_scroll=0;
									    count_stop=true;
									    main_control=false;
									    animation_count=0;
								    }						    	                     					  
									auto_shoot=false;
									thread=new WinterStoryThread(this,10);
									thread.start();
								}
								else if(((scroll_1==1)&&(my_score[5][1]!=0))||((scroll_1==0)&&(my_score[5][1]==0)))
								{
									my_score[6][0]=0;
									stage=1;
										
									main_life=10;
									total_score=0;
									main_bomb_index=1;
									main_missile_level=1;
									use_shield=false;
	
									game_state=14;
		
									animation_state=1;
									animation_scroll=0;
									count_stop=true;
									main_control=false;
									animation_count=0;
									
									auto_shoot=false;
									
									thread=new WinterStoryThread(this,1);
									thread.start();
								}
								else if(((scroll_1==4)&&(my_score[5][1]!=0))||((scroll_1==3)&&(my_score[5][1]==0)))
								{
									// Setup, Instructions, Scores, About and Exit follow the same
									// one-row shift. scroll_1 stays below 100 here, which later
									// sends each sub-screen's Back key to the menu rather than to
									// the pause menu.
									game_state=9;
									scroll_2=0;
						      	
									draw_Base();
								}							
								else if(((scroll_1==3)&&(my_score[5][1]!=0))||((scroll_1==2)&&(my_score[5][1]==0)))
								{
									game_state=10;						      	
									scroll_2=0;
						      	
									draw_Base();
								}								
								else if(((scroll_1==2)&&(my_score[5][1]!=0))||((scroll_1==1)&&(my_score[5][1]==0)))
								{
									game_state=88;						      						      	
									draw_Base();
								}
								else if(((scroll_1==5)&&(my_score[5][1]!=0))||((scroll_1==4)&&(my_score[5][1]==0)))
								{
									game_state=11;						      	
									scroll_2=0;
						      	
									draw_Base();
								}
								else if(((scroll_1==6)&&(my_score[5][1]!=0))||((scroll_1==5)&&(my_score[5][1]==0)))
								{
									game_state=84;												
									draw_Base();
								}
							}break;										
						case -2: case KEY_NUM8:
							{
								// Down wraps from the last row to row 0. The last row is 5 without
								// a save and 6 with one.
								if(my_score[5][1]==0)
								{
									if(scroll_1==5)
									{
										scroll_1=0;									
									}
									else
									{
										scroll_1++;									
									}
								}
								else
								{
									if(scroll_1==6)
									{
										scroll_1=0;									
									}
									else
									{
										scroll_1++;									
									}
								}
								repaint();
							}break;
						case -1: case KEY_NUM2:
							{
								// Up from row 0 wraps to the last row, which is 5 or 6 depending
								// on whether a saved stage adds the Continue row.
								if(scroll_1==0)
								{
									if(my_score[5][1]==0)
									{
										scroll_1=5;
									}
									else
									{
										scroll_1=6;
									}
								}
								else
								{
									scroll_1--;		
								}
								repaint();
							}break;
					}
				}break;
			case 2:
				{
					// Softkey/'*' opens the pause menu only outside a cutscene; during one, the next
					// branch takes the same keys and skips it.
					if(((key==-6)||(key==KEY_STAR))&&(animation_state==0))
					{
						if(animation_state==0)
						{
							ws.stopSound();
							main_direction=0;
							scroll_1=-1;
							count_stop=true;
							f_game_state=game_state;
							game_state=15;
							draw_Base();
						}
					}
					else if((key==KEY_STAR)||(key==-6))
					{
						// Skip during a cutscene. Stage 1's opening has two parts, so state 1
						// moves to part 2 with the player at x 0. States 10, 14, 18, 22 and 24 end
						// the stage by going to state 4. Every other state just hands control back
						// and resumes the game.
						if (animation_state !=0)
			            {
							switch (animation_state)
							{			                   
								case 1:
									{
					                   main_x = 0;
					                   animation_state = 2;
					                   animation_scroll = 0;
					                   animation_count = 0;
									}
									break;
					                case 2:
									{
							   	
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
							   	
		
									}
									break;
					                case 3: 
									{                   
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
									}
									break;
					                case 4:                 
									{
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
									}
									break;
					                case 5: 
									{
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
									}
									break;
					                case 6:
									{
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
									}
									break;
					                case 7:
									{
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
							   	
		
									}
									break;
					                case 8: 
									{                                    
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
								   
									}
									break;
					                case 9: 
									{
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
									}
									break;
					                case 10: 
									{
					                   ws.stopSound();                                          
					                   
					                   // remove_Enemy sets animation_state 10 after boss 14 falls.
					                   // Skipping it stops the music and enters the stage-end
					                   // walk; count was zeroed at the kill, so state 4 lasts
					                   // until count passes 10.
					                   game_state=4;
					                   draw_Base();
							   	
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
							   	
									}
									break;
					                case 11:
									{
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
									}
									break;
					                case 12:                   				                  
									{					                   
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
									}
									break;
					                case 13:
					                {
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
		
					                }
									break;
					                case 14: 
									{
					                   ws.stopSound();                                          
					                   
					                   game_state=4;
					                   draw_Base();
							   	
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
					                }
									break;
					                case 15: 
									{
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
					                }
					                break;
					                case 16: 
									{				                  					               				                   
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
									}
									break;
					                case 17:
					                {					                   																	                   
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
									}
									break;
					                case 18:     
									{
					                   ws.stopSound();
									   					                  
					                   game_state=4;
					                   draw_Base();
									   
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
					                }
									break;
									case 19: 
									{					                   				
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
					                }
									break;
									case 20: 
									{
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
					                }
									break;
					                case 21: 
									{
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
									}
									break;
					                case 22:
									{
					                   ws.stopSound();					                                      
					                   
					                   game_state=4;
					                   draw_Base();
							   	
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
							   	
					                }
									break;
					                case 23: 
									{					                   					               				                   
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
									}
									break;
                                case 24:                                   
					                   ws.stopSound();
					                   
					                   game_state=4;
					                   draw_Base();
							   	
					                   count_stop = false;
					                   main_control = true;
					                   animation_state = 0;
					                   animation_scroll = 0;
					                   animation_count = 0;
							   	
									break;
							}
						}
					}
					else if(main_control)
					{							
						// A direction key moves the player one step at once through move_MainChar.
						// paint calls move_MainChar every frame as well, so the player keeps
						// moving until keyReleased sets main_direction back to 0.
						if((key==-1)||(key==KEY_NUM2))
						{
							main_direction=3;
							move_MainChar();
						}
						else if((key==-2)||(key==KEY_NUM8))
						{
							main_direction=4;
							move_MainChar();
						}
						else if((key==-4)||(key==KEY_NUM6))
						{
							main_direction=1;
							move_MainChar();
						}
						else if((key==-3)||(key==KEY_NUM4))
						{
							main_direction=2;
							move_MainChar();
						}
						else if((key==KEY_NUM5)||(key==-5))
				      	{
							// Key 5 toggles auto-fire and does not fire a single shot; paint
							// spawns the shots while auto_shoot is on.
							if((auto_shoot))
				        	{
								auto_shoot = false;																	
				         	}
				          	else
				          	{
				          		auto_shoot = true;				          		

				          	}
				      	}
						else if(key==KEY_NUM0)
						{
                          	// The bomb works only with bombs left and no bomb active. It clears
                          	// every enemy missile, resetting the counter before the vector so both
                          	// stay equal, and use_bomb then blocks another bomb until the next
                          	// stage reset.
                          	if((main_bomb_index!=0)&&(use_bomb==0))
                         	{        		
                          		enemy_Missile_index=0;
                          		enemy_Missile.removeAllElements();
                          		use_bomb=1;
                          		main_bomb_index--;										
                         	}
						}       
					}
				}break;
			case 3: case 4:
				{
					// In game over and the stage-end walk only '#' opens the pause menu. It
					// records the current state in f_game_state so Resume can return to it.
					if(key==KEY_POUND)
					{
						ws.stopSound();
						main_direction=0;
						scroll_1=-1;
						count_stop=true;
						f_game_state=game_state;
						game_state=15;
						draw_Base();
					}					
				}break;
			case 5:
				{
					// Leaving the stage result resets the continue counter. After stage 4 the
					// ending runs: all_game_clear is set, load_img(3) loads the ending images and
					// state 6 begins. Otherwise stage goes up by one and loading starts with
					// thread code 2.
					if((key==-6)||(key==KEY_STAR)||(key==KEY_NUM5))
					{											
						ws.stopSound();
						my_score[6][0]=0;
						if(stage==4)
						{
							all_game_clear=true;
							game_state=6;
							load_img(3);
							draw_Base();
						}
						else
						{
							stage++;
							game_state=14;
							
							thread=new WinterStoryThread(this,2);
							thread.start();							
						}																		
                    }
				}break;
			case 7:
				{
					// OK on the ranking screen (state 7, reached after game over or the ending)
					// leads to the save prompt, state 85.
					if((key==-6)||(key==KEY_STAR)||(key==KEY_NUM5))
					{							
						game_state=85;						
						draw_Base();
                    }		
				}break;
			case 9:
				{
					// Setup has two rows, 0 for volume and 1 for speed, and up and down wrap
					// between them.
					if((key==-1)||(key==KEY_NUM2))
					{
						if(scroll_2==0)
	                  	{
							scroll_2=1;									
	                  	}
	                  	else
	                  	{
	                  		scroll_2--;									
	                  	}
					}
					else if((key==-2)||(key==KEY_NUM8))
					{
						if(scroll_2==1)
	                  	{
							scroll_2=0;									
	                 	}
	                  	else
	                  	{
	                  		scroll_2++;									
	                  	}
					}
					else if((key==-3)||(key==KEY_NUM4))
					{
						// On row 0 left and right both toggle sound_ok. On row 1 left lowers
						// game_speed and wraps from 1 to 3, and right raises it and wraps from 3
						// to 1.
						if(scroll_2==0)
						{
							if(sound_ok)
							{
								sound_ok=false;	
							}
							else
							{
								sound_ok=true;
							}									
						}
						else
						{									
							if((game_speed==1))
		                  	{
		                  		game_speed=3;									
		                  	}
		                  	else
		                  	{
		                  		game_speed--;									
		                  	}
						}								
					}
					else if((key==-4)||(key==KEY_NUM6))
					{
						if(scroll_2==0)
						{
							if(sound_ok)
							{
								sound_ok=false;	
							}
							else
							{
								sound_ok=true;
							}									
						}
						else
						{									
							if((game_speed==3))
		                  	{
		                  		game_speed=1;									
		                  	}
		                  	else
		                  	{
		                  		game_speed++;									
		                  	}
						}							
					}
					else if((key==-7)||(key==KEY_POUND)||(key==KEY_NUM5))
					{
						// Confirming applies the speed at once through set_Speed and then calls
						// api.writeRecord(1) between openRecord and closeRecord, so the choice
						// takes effect even when Setup was opened from the pause menu.
						set_Speed();
						api.openRecord("Myscore");
						api.writeRecord(1);
						api.closeRecord();
												
						// A scroll_1 of 101 to 103 means this screen was opened from the pause
						// menu. draw_Base for state 15 turns the marker back into the matching
						// cursor row.
						if(scroll_1>100)
						{							
							game_state=15;

							draw_Base();
						}
						else
						{
							game_state=1;
							draw_Base();														
						}
					}					
				}break;
			case 10:
				{
					if((key==-7)||(key==KEY_POUND)||(key==KEY_NUM5))
					{
						if(scroll_1>100)
						{
							
							game_state=15;
							draw_Base();
						}
						else
						{
							game_state=1;
							draw_Base();														
						}
					}					
				}break;
			case 11:
				{
					if((key==-7)||(key==KEY_POUND)||(key==KEY_NUM5))
					{
						if(scroll_1>100)
						{							
							game_state=15;
							draw_Base();
						}
						else
						{
							game_state=1;
							draw_Base();														
						}
					}
					else if((key==-2)||(key==KEY_NUM8))
					{
						// About has two pages: down shows page 1 and up shows page 0, with no
						// wrap.
						if(scroll_2==0)
	                  	{
							scroll_2=1;									
	                  	}
					}
					else if((key==-1)||(key==KEY_NUM2))
					{
						if(scroll_2==1)
	                  	{
							scroll_2=0;									
	                  	}
					}
				}break;
			case 15:
				{
					// The pause menu has five rows: 0 resume, 1 setup, 2 instructions, 3 about, 4
					// quit. Each move calls draw_Base, because paint has no branch for state 15.
					if((key==-1)||(key==KEY_NUM2))
					{
						if(scroll_1==0)
	                  	{
							scroll_1=4;									
	                  	}
	                  	else
	                  	{
	                  		scroll_1--;									
	                  	}								
						
						draw_Base();
					}
					else if((key==-2)||(key==KEY_NUM8))
					{
						if(scroll_1==4)
	                  	{
							scroll_1=0;									
	                  	}
	                  	else
	                  	{
	                  		scroll_1++;									
	                  	}														
																
						draw_Base();
					}
					else if((key==-6)||(key==KEY_STAR))
					{										
						// Resume restores f_game_state. Returning to play restarts the music, and
						// outside a cutscene it also clears count_stop.
						if(scroll_1==0)
						{
						  	game_state=f_game_state;
							if(game_state==2)
							{	
                              	if (animation_state !=0)
                              	{
                              		ws.stopSound();
    								ws.playSound(1, WSound.BGM1,0);
                              	}
                              	else
                              	{
					                if(is_boss != 0)
					                {
                              	    	ws.stopSound();
    									ws.playSound(1, WSound.BGM1,0);
    									count_stop = false;
					                }
					                else
					                {
                              	    	ws.stopSound();
    									ws.playSound(1, WSound.BGM1,0);
    									count_stop = false;
					                }
                               	}
                               	// If the player died just before pausing, resume goes straight to
                               	// game over with count at 0, so the 30-tick game-over sequence
                               	// runs in full.
                               	if(main_life<0)
								{
								    count=0;
								    game_state=3;
								}
							}
							else
							{
								game_state=f_game_state;
								count_stop=false;
							}
						}
						else if(scroll_1==1)
						{							
							// Sub-screens opened here store 100 plus the row in scroll_1 so their
							// Back key returns to the pause menu. load_img(21) loads the temp_
							// images they draw over a plain black background, and draw_Base for
							// state 15 releases them with load_img(30).
							game_state=9;
							scroll_1=101;
							scroll_2=0;
							load_img(21);
		      				draw_Base();
						}
						else if(scroll_1==2)
						{							
							game_state=10;
							scroll_1=102;
							scroll_2=0;
							load_img(21);
		      				draw_Base();	      				
						}
						else if(scroll_1==3)
						{
							game_state=11;
							scroll_1=103;
							scroll_2=0;
							load_img(21);
		      				draw_Base();	   
						}
						else if(scroll_1==4)
						{
							// Quit from the pause menu asks whether to save first (state 86).
							game_state=86;						
		      				draw_Base();
						}
					}
				}break;
			case 84:
				{
					// Key 1 on the exit prompt ends the MIDlet. Key 2 or -8 returns to the menu
					// with repaint, which is enough because the menu has its own branch in paint.
					if(key==KEY_NUM1)
					{	
						midlet.destroyApp(true);						
		      			midlet.notifyDestroyed();
					}
					else if((key==KEY_NUM2)||(key==-8))
					{							
						game_state=1;						
		      			repaint();			      			
					}
				}break;
			case 85:
				{
					// Save after the ranking. All three vectors and their counters are cleared and
					// current_scenario is released. After the ending the saved stage is cleared so
					// no Continue row appears; otherwise the score at stage start and the current
					// stage are saved.
					if(key==KEY_NUM1)
					{	
						enemy_Group.removeAllElements();
				    	enemy_Missile.removeAllElements();
				    	main_Missile.removeAllElements();
				    	
				    	main_Missile_index=0;
				    	enemy_Group_index=0;
				    	enemy_Missile_index=0;
				    
				    	current_scenario=null;
				    	
				    	if(all_game_clear)
				    	{
				    		my_score[5][1]=0;
				    	}
				    	else
				    	{
				    		// total_score minus stage_score is the score when the stage began.
				    		// Example: total 57 with 12 earned this stage saves 45, so a later
				    		// Continue replays the stage from 45.
				    		my_score[5][0]=(short)(total_score-stage_score);
				    		my_score[5][1]=stage;
				    	}
				    	
				    	api.openRecord("Myscore");
			  			api.writeRecord(1);
			  			api.closeRecord();
				    	
				    	game_state=14;
				    	scroll_1=0;
				    	thread=new WinterStoryThread(this,4);
                       	thread.start();
					}
					else if(key==KEY_NUM2)
					{							
						// Key 2 leaves without saving, but it clears the vectors and returns
						// through the same loading path (thread code 4) as key 1.
						enemy_Group.removeAllElements();
				    	enemy_Missile.removeAllElements();
				    	main_Missile.removeAllElements();
				    	
				    	main_Missile_index=0;
				    	enemy_Group_index=0;
				    	enemy_Missile_index=0;
				    
				    	current_scenario=null;
				    	
				    	game_state=14;
				    	scroll_1=0;
				    	thread=new WinterStoryThread(this,4);
                       	thread.start();
					}
					else if(key==-8)
					{
						game_state=7;						
						draw_Base();						
					}				
				}break;
			case 86:
				{
					// Quit from the pause menu: key 1 saves progress, calls api.sort_Score and
					// writes the record, and key 2 skips saving. Both clear the game state, reload
					// the menu images with load_img(20) and return to the menu.
					if((key==KEY_NUM1)||(key==KEY_NUM2))
					{	
						enemy_Group.removeAllElements();
				    	enemy_Missile.removeAllElements();
				    	main_Missile.removeAllElements();
				    	
				    	main_Missile_index=0;
				    	enemy_Group_index=0;
				    	enemy_Missile_index=0;
				    
				    	current_scenario=null;
				    	
				    	if(key==KEY_NUM1)
						{
				    		my_score[5][0]=(short)(total_score-stage_score);
				    		my_score[5][1]=stage;
				    		api.sort_Score();
							api.openRecord("Myscore");
			  				api.writeRecord(1);
			  				api.closeRecord();
						}
				    	
				    	load_img(20);
				    	game_state=1;
				    	scroll_1=0;
				    	draw_Base();
					}
					else if((key==-6)||(key==-7))
					{
						game_state=15;						
						draw_Base();						
					}										
					
				}break;			
			case 88:
			{
				// Back from the ranking opened in the menu. The ranking has no paint branch, so
				// draw_Base must redraw the menu target.
				if((key==-7)||(key==KEY_POUND)||(key==KEY_NUM5))
				{
					game_state=1;
					draw_Base();
				}															
			}break;			
		}
	}	
	
	/**
	 * Releasing any of the four direction keys stops movement, whichever key set it: releasing up
	 * while right is still held also stops the player.
	 */
	public void keyReleased(int key)
	{
		switch(game_state)
  		{
			case 2:
			{
				if(main_control)
				{
					if((key==-1)||(key==KEY_NUM2))
					{ 
						main_direction=0;
  					   	move_MainChar();
					}
					else if((key==-2)||(key==KEY_NUM8))
					{ 
						main_direction=0;
  					   	move_MainChar();
					}
					else if((key==-4)||(key==KEY_NUM6))
					{ 
						main_direction=0;
  					   	move_MainChar();
					}
					else if((key==-3)||(key==KEY_NUM4))
					{ 
						main_direction=0;
  					   	move_MainChar();
					}
				}
			}break;
  		}
	}
	
	/**
	 * Runs the one-time setup for the state just entered and draws the states that paint has no
	 * branch for (7, 15 and 88), so callers set game_state first and then call this.
	 */
	public void draw_Base()
	{
		int i=0,j=0;
		if(game_state==1)
		{
		
		}
		else if(game_state==9)
	    {
		
	    }
	    else if(game_state==10)
		{
			
		}	
	    else if(game_state==11)
	    {
	    	// Entering About always starts on page 0.
	    	scroll_2=0;		  
	    }
		else if(game_state==2)
		{
		      // Stage reset: the player starts at (0,54), all counters and the three vectors are
		      // cleared, and count and scenario_index return to 0 so the scenario replays from its
		      // first row.
		      main_x = 0;
		      main_y = 54;
		      
		      main_Missile_index=0;
		      enemy_Group_index=0;
		      enemy_Missile_index=0;
		      
		      main_direction = 0;
		      shoot_count = 0;
		      stage_enemy_number=0;
		      stage_score = 0;
		      stage_kill = 0;
		      is_boss = 0;
		      use_bomb = 0;
		      use_shield=false;
		      count = 0;
		      scenario_index = 0;      
		      // These caps are zeroed here because the menu paint left layout numbers in them.
		      fox_su = 0;
		      nanjang_su = 0;
		      lion_su = 0;
		      all_game_clear=false;
		      
		      enemy_Group.removeAllElements();
		      enemy_Missile.removeAllElements();		      
		      main_Missile.removeAllElements();
		      
		      // bg_y is set for every stage. Stages 2 to 4 open with cutscene states 3, 4 and 5,
		      // which hold the player still; stage 1's cutscene was set in keyPressed.
		      switch(stage)
		      {
		         case 1:bg_y = 73;
		                 break;
		         case 2:animation_state = 3;
		                 animation_scroll = 0;
		                 count_stop = true;
		                 main_control = false;
		                 animation_count = 0;
		                 bg_y = 58;
		                 break;
		         case 3:animation_state = 4;
		                 animation_scroll = 0;
		                 count_stop = true;
		                 main_control = false;
		                 animation_count = 0;
		                 bg_y = 73;
		                 break;
		         case 4:animation_state = 5;
		                 animation_scroll = 0;
		                 count_stop = true;
		                 main_control = false;
		                 animation_count = 0;
		                 bg_y = 58;
		                 break;
		      }
		      // load_Data needs stage and game_state==2 already set, and current_scenario must
		      // exist before paint reads it.
		      load_Data();
              ws.stopSound();
              ws.playSound(1, WSound.BGM1,0);
		      
		}
		else if(game_state==3)
		{
		      // Game over drops current_scenario, so the play branch of paint, which indexes it,
		      // must not run again until a stage reset loads new data.
		      count_stop = false;
		      current_scenario=null;
		}
		else if(game_state==4)
		{                         
			ws.stopSound();			
		}
	    else if(game_state==5)
	    {        	
	        // Clear percentage uses integer division into animation_count, and animation_scroll
	        // records the bonus tier. Example: 17 kills of 20 gives 1700/20 = 85, which lands in
	        // tier 80 (HP+5). Killing every spawned enemy gives tier 100 whatever the percentage.
	        count_stop = false;
	        
	        count=0;
	        animation_count=stage_kill*100;
	        animation_count/=stage_enemy_number;
	        
	        if(stage_enemy_number<=stage_kill)
	        {
	        	animation_scroll=100;
	        }
	        else if(animation_count>=90)
	        {
	        	animation_scroll=90;
	        }
	        else if(animation_count>=80)
	        {
	        	animation_scroll=80;
	        }
	        else if(animation_count>=70)
	        {
	        	animation_scroll=70;
	        }
	        else
	        {
	        	animation_scroll=0;
	        }              
	    }
	    else if(game_state==6)
	    {
	    	// The ending reuses animation_state as the x of the img_2 figure, which starts at the
	    	// right edge (128), while the player starts off-screen at x -20.
	    	current_scenario=null;
		      main_x=-20;
		      main_y = 28;
		      animation_state = 128;
		      animation_scroll = 0;
		      animation_count = 0;
		      ws.stopSound();
              ws.playSound(1, WSound.BGM1,0);              		      
	    }		
		else if((game_state==7)||(game_state==88))
		{
			switch(game_state)
			{
				// State 88 has no break and falls into case 7 to share the ranking table. The
				// game_state==7 guard keeps the background, score and OK box for state 7 only.
				case 88:
				{
					mg.drawImage(background_up,0,0,Graphics.TOP|Graphics.LEFT);
					  
					mg.setColor(4793429);
					mg.fillRect(0,80,128,48);  
					
					mg.setClip(85,13,45,109);
					mg.drawImage(img_1,85,13,Graphics.TOP|Graphics.LEFT); 
					
					mg.setClip(104,56,20,20);
					mg.drawImage(img_1,30,56,Graphics.TOP|Graphics.LEFT); 
					
					mg.setClip(0,0,128,128);		
					mg.setColor(16758272);
					mg.drawRect(4, 0, 120, 128);
					
					mg.setClip(0,0,128,128);
			        mg.setColor(16767744);			      
			        mg.fillRect(98,115,30,11);
			        mg.drawRect(96,113,33,14);
			        mg.setColor(0);
			        mg.drawString("Back",99,114,Graphics.TOP|Graphics.LEFT); 
				}
				case 7:
				{
					if(game_state==7)
					{
						api.draw_BackGround();
						
						mg.setColor(16758272);
						mg.drawRect(4, 0, 120, 128);
						
						mg.drawString("SCORE:", 24, 114,Graphics.TOP|Graphics.LEFT);
						mg.drawString(""+total_score,71,114,Graphics.TOP|Graphics.LEFT);
						
						mg.setClip(0,0,128,128);
				        mg.setColor(16767744);	
				        mg.fillRect(3,113,17,13);
				        mg.drawRect(1,111,20,16);
				        mg.setColor(0);
				        mg.drawString("OK",3,114,Graphics.TOP|Graphics.LEFT); 
				    }					
			    	mg.setColor(16758272); 
			    	mg.drawString("RANKING",44,2,Graphics.TOP|Graphics.LEFT);
				    mg.drawString("No.", 6, 18, Graphics.TOP|Graphics.LEFT);
				    mg.drawString("Score", 38, 18, Graphics.TOP|Graphics.LEFT);
				    mg.drawString("Stage", 82, 18, Graphics.TOP|Graphics.LEFT);
			    				     				     		
					// Ranking rows 1 to 5 show my_score rows 0 to 4 at y = 2 + 16*i for i from 2
					// to 6, that is y 34 to 98.
					j=1;
					for(i=2;i<7;i++)
					{
						mg.drawString(""+j,12, 2+16*i, Graphics.TOP|Graphics.LEFT);
				        mg.drawString(""+my_score[i-2][0],29, 2+16*i, Graphics.TOP|Graphics.LEFT);
				        mg.drawString(""+my_score[i-2][1],98, 2+16*i, Graphics.TOP|Graphics.LEFT);
				        
				    	j++;
					}
		    	}break;
			}								    								    							
		}											
		else if(game_state==15)
		{
			// scroll_1 of -1 means the menu has just opened, and the cursor starts at row 0. Only
			// a return from a sub-screen redraws the paused scene behind the box; otherwise the
			// box is drawn over the last frame still on screen.
			if(scroll_1==-1)
			{
			   	scroll_1=0;
			}
			else if((scroll_1==101)||(scroll_1==102)||(scroll_1==103))
			{
				   if(scroll_1==101)
				   {
					   scroll_1=1;					  
				   }
		      	   else if(scroll_1==102)
		      	   {	      		
		      		   scroll_1=2;
		      	   }
		           else
		           {
		           	scroll_1=3;		       
		           }
				
		           // redraw the paused frame behind the menu
		           switch(f_game_state)
		           {
				        case 2:
				        { 
				           // load_img(30) releases the temp_ images the sub-screen used before the
				           // scene is redrawn.
				           load_img(30);				           
				        	  	                  
				           // game_state is 76 during this redraw, so move_MainChar does nothing
				           // and draw_Enemy_Missile draws without storing new positions. The
				           // frozen scene is repainted without moving anything. Every branch sets
				           // state 15 again at its end.
				           game_state = 76;		                  
				           api.draw_BackGround();
				           
				           midlet.draw_Enemy(); 
				           
				           move_MainChar();
				           
				           if (shoot_count == 0)
				           {
				              if ((count % 2) == 0)
				              {				                  
				                 mg.setClip(main_x,main_y,19,20);
				                 mg.drawImage(img_1,main_x,main_y,Graphics.TOP|Graphics.LEFT);
				              }
				              else
				              {                
				                 mg.setClip(main_x-1,main_y,20,20);
				                 mg.drawImage(img_2,main_x-20,main_y,Graphics.TOP|Graphics.LEFT);
				              }
				           }
				           else
				           {
				              if ((count % 2) == 0)
				              {				                  
				                 mg.setClip(main_x,main_y,19,20);
				                 mg.drawImage(img_1,main_x,main_y,Graphics.TOP|Graphics.LEFT);
				              }
				           }

				           if(use_shield)
				           {
				        	   mg.setClip(main_x-8,main_y-7,34,34);
							   mg.drawImage(img_1,main_x-8,main_y-43,Graphics.TOP|Graphics.LEFT);
				           }
				           switch (shoot_count)
				           {
				               case 0:
				               {

				               }
				               break; 
				               case 1:
				               {				                   
				                  mg.setClip(main_x-3,main_y-5,14,15);
				                  mg.drawImage(img_1,main_x-92,main_y-25,Graphics.TOP|Graphics.LEFT);			               
				                  mg.setClip(main_x+10,main_y+11,14,15);
				                  mg.drawImage(img_1,main_x-79,main_y-9,Graphics.TOP|Graphics.LEFT);				                  				                  
				                  mg.setClip(main_x,main_y+10,14,15);
				                  mg.drawImage(img_1,main_x-75,main_y-10,Graphics.TOP|Graphics.LEFT);

				                  mg.setClip(main_x+11,main_y,14,15);
				                  mg.drawImage(img_1,main_x-64,main_y-20,Graphics.TOP|Graphics.LEFT);

				                  shoot_count++;
				               }break;
				               case 2:
				               {				                  
				                  mg.setClip(main_x-3,main_y-5,14,15);
				                  mg.drawImage(img_1,main_x-92,main_y-25,Graphics.TOP|Graphics.LEFT);
				                 				                  				                  
				                  mg.setClip(main_x+10,main_y+11,14,15);
				                  mg.drawImage(img_1,main_x-79,main_y-9,Graphics.TOP|Graphics.LEFT);
				                 				                  				                  
				                  mg.setClip(main_x,main_y+10,14,15);
				                  mg.drawImage(img_1,main_x-89,main_y-10,Graphics.TOP|Graphics.LEFT);
				                 				                  				                  
				                  mg.setClip(main_x+11,main_y,14,15);
				                  mg.drawImage(img_1,main_x-78,main_y-20,Graphics.TOP|Graphics.LEFT);

				                  shoot_count++;
				               }break;
				               case 3:
				               {				                                                     
				                  mg.setClip(main_x,main_y+10,14,15);
				                  mg.drawImage(img_1,main_x-89,main_y-10,Graphics.TOP|Graphics.LEFT);
				                 				                 				                  
				                  mg.setClip(main_x+11,main_y,14,15);
				                  mg.drawImage(img_1,main_x-78,main_y-20,Graphics.TOP|Graphics.LEFT);
				                 				                  				                 				                  
				                  shoot_count++;
				               }break;
				               case 4:
				               {
				                  if (animation_state == 0)
				                  {
				                     main_control = true;
				                  }
				                  shoot_count++;
				               }break;
				               case 13: { shoot_count = 0; } break;
				               default: { shoot_count++; }
				            }

				           api.draw_Missile();
				           draw_Enemy_Missile();

				           drawStatus();
					                            
				           if (animation_state != 0)
				           {
				              api.draw_Animation();
				           }
				           game_state = 15;
				        }break;
				        case 3:
				        {
				           load_img(30);
				           
				           game_state = 76;
				                  
				           api.draw_BackGround();
				           
				           midlet.draw_Enemy(); 
				           
				           draw_Enemy_Missile();
				           
				           mg.setClip(main_x,main_y,23,20);
				                 mg.drawImage(img_1,main_x-79,main_y,Graphics.TOP|Graphics.LEFT);
				              
				           mg.setClip(0,0,128,128);					                    
				           mg.setColor(56319);
				           // The game-over text is redrawn at the height its rise had reached,
				           // using the same formula as paint.
				           mg.drawString("GAME OVER",27,128-(animation_scroll*e_speed_1+3), Graphics.TOP|Graphics.LEFT);
				                      				              
				           drawStatus();				           				           
				           game_state = 15;
				        }break;
				        case 4:
				        {
				            load_img(30);				          				            
				        	  	
				            game_state = 76;
				                  					          				           
				            api.draw_BackGround();
				           
				            move_MainChar();
				            
				            mg.setClip(main_x,main_y,20,20);
			                mg.drawImage(img_1,main_x-102,main_y,Graphics.TOP|Graphics.LEFT);
				            
				            drawStatus();
				            
				            game_state = 15;					              
				        }break;
				    }					  
			};
			
			// The menu box holds five text rows cut from img_1 at y 32, 46, 60, 74 and 88.
			mg.setClip(0,0,128,128);					                    
		    	
		    mg.setColor(16767744);	
	        mg.fillRect(8,23,111,81);
	        mg.drawRect(6,21,115,85);
	        
	        mg.setClip(43,32,40,7);
	        mg.drawImage(img_1,43,-45,Graphics.TOP|Graphics.LEFT);
	        
	        mg.setClip(38,46,51,7);
	        mg.drawImage(img_1,4,-45,Graphics.TOP|Graphics.LEFT);
	        
	        mg.setClip(26,60,75,7);
	        mg.drawImage(img_1,-14,-17,Graphics.TOP|Graphics.LEFT);
	        
	        mg.setClip(46,74,34,7);
	        mg.drawImage(img_1,46,-17,Graphics.TOP|Graphics.LEFT);
	        
	        mg.setClip(52,88,23,8);
	        mg.drawImage(img_1,-33,-4,Graphics.TOP|Graphics.LEFT);
	        
	        mg.setClip(0,0,128,128);					                    	        
	        
	        // The selected row gets a snow_blue marker and is redrawn from a slice 7 px higher in
	        // img_1. A scroll_1 outside 0..4 highlights nothing.
	        switch(scroll_1)
	        {
	        	case 0:          		
	          		mg.drawImage(snow_blue,31,32,Graphics.TOP|Graphics.LEFT);
	          		mg.setClip(43,32,40,7);
	          		mg.drawImage(img_1,43,-38,Graphics.TOP|Graphics.LEFT);	          		
	          	break;
				case 1:
	          		mg.drawImage(snow_blue,35,46,Graphics.TOP|Graphics.LEFT);	          		
	          		mg.setClip(38,46,51,7);
	          		mg.drawImage(img_1,4,-38,Graphics.TOP|Graphics.LEFT);	          		
	          	break;
				case 2:
	          		mg.drawImage(snow_blue,14,60,Graphics.TOP|Graphics.LEFT);
	          		mg.setClip(26,60,75,7);
	          		mg.drawImage(img_1,-14,-10,Graphics.TOP|Graphics.LEFT);	          		
	          	break;
				case 3:
	          		mg.drawImage(snow_blue,34,74,Graphics.TOP|Graphics.LEFT);
	          		mg.setClip(46,74,34,7);
	          		mg.drawImage(img_1,46,-10,Graphics.TOP|Graphics.LEFT);	          		
	          	break;
				case 4:
					mg.drawImage(snow_blue,40,88,Graphics.TOP|Graphics.LEFT);
	          		mg.setClip(52,88,23,8);
	          		mg.drawImage(img_1,-33,4,Graphics.TOP|Graphics.LEFT);
				break;
				default:
		    }
	        
	        mg.setClip(0,0,128,128);
	        mg.setColor(16767744);			      
	        mg.fillRect(3,113,17,13);
	        mg.drawRect(1,111,20,16);
	        mg.setColor(0);
	        mg.drawString("OK",3,114,Graphics.TOP|Graphics.LEFT); 
		}			      					                
		
	}
	
	// all drawing goes through the Graphics kept from the first paint
	public void paint(Graphics g)
	{				
		int i=0,k=0;		
		
		// On the first paint only, the Graphics is stored, is_First is cleared so the
		// constructor's setup is not repeated, and the screen is blacked out before draw_Base.
		if (midlet.is_First)
		{			
			this.mg = g;
	    	
	    	midlet.is_First = false;
	    
	    	this.mg.setColor(0);
	    	this.mg.fillRect(0, 0, getWidth(), getHeight());
	    	
	    	draw_Base();
	    }
		
		if(game_state==0)
		{
			mg.setClip(0,0,128,128);
			mg.drawImage(background_up,0,0,Graphics.TOP|Graphics.LEFT);
			  
			mg.setColor(4793429);
			mg.fillRect(0,80,128,48);  
			
			mg.setClip(0,76,30,29);
			mg.drawImage(img_1,0,10,Graphics.TOP|Graphics.LEFT);
			
			mg.setClip(66,46,40,76);
			mg.drawImage(img_2,66,46,Graphics.TOP|Graphics.LEFT);
			
			mg.setClip(85,-10,45,109);
			mg.drawImage(snow_red,85,-10,Graphics.TOP|Graphics.LEFT);
			
			mg.setClip(54,72,35,50);
			mg.drawImage(snow_red,9,22,Graphics.TOP|Graphics.LEFT);
			
			mg.setClip(0,13,32,35);
			mg.drawImage(img_1,-30,-53,Graphics.TOP|Graphics.LEFT);
			
			mg.setClip(0,0,128,128);
			mg.setColor(747216);
			mg.drawLine(92, 7, 92, 13);
			mg.setColor(746640);
			mg.drawLine(93, 6, 93, 15);
			mg.setColor(598592);
			mg.drawLine(94, 6, 94, 16);
			mg.setColor(4784128);
			mg.drawLine(95, 6, 95, 34);
			
			mg.drawImage(background_down,73,10,Graphics.TOP|Graphics.LEFT);
			
			mg.setClip(77,21,20,9);
			mg.drawImage(img_1,15,-45,Graphics.TOP|Graphics.LEFT);
			
			mg.setClip(73,72,50,50);
			mg.drawImage(snow_blue,73,72,Graphics.TOP|Graphics.LEFT);
			
			mg.setClip(98,73,48,50);
			mg.drawImage(img_2,58,73,Graphics.TOP|Graphics.LEFT);
			
			mg.setClip(0,0,128,128);
			mg.drawImage(snow_man,104,49,Graphics.TOP|Graphics.LEFT);
			
			mg.setClip(21,10,85,66);
			mg.drawImage(img_1,21,10,Graphics.TOP|Graphics.LEFT);
								
			mg.setClip(0,0,128,128);
			mg.drawImage(temp_a,2,113,Graphics.TOP|Graphics.LEFT);
			mg.drawImage(temp_b,85,115,Graphics.TOP|Graphics.LEFT);						
		
			mg.setColor(16777215);
			mg.drawString("V1.0.1", 79, 2,Graphics.TOP|Graphics.LEFT );
			
			// The title advances to the menu by itself once count exceeds 25, doing the same steps
			// as a key press in state 0.
			if(count>25)
			{
				ws.stopSound();
				scroll_1=0;
				load_img(0);
				game_state=1;
				draw_Base();
			}
			
		}
		else if(game_state==1)
	    {
			
			mg.drawImage(background_up,0,0,Graphics.TOP|Graphics.LEFT);
			mg.setColor(4793429);
			mg.fillRect(0,80,128,48);
			
			mg.setClip(85,13,45,109);
			mg.drawImage(img_1,85,13,Graphics.TOP|Graphics.LEFT);
			
			mg.setClip(104,56,20,20);
			mg.drawImage(img_1,30,56,Graphics.TOP|Graphics.LEFT);
			
			mg.setClip(0,0,128,128);
			mg.setColor(16767744);		
			
			// Without a save there are six rows 20 px apart, alternating between x 19 and x 37,
			// and the cursor sits at y 13 + 20*scroll_1. With a save there are seven rows 15 px
			// apart and the cursor sits at y 17 + 15*scroll_1.
			if(my_score[5][1]==0)
	        {
				for(i=0;i<3;i++)
				{
					mg.drawImage(snow_blue,19,13+(40*i), Graphics.TOP|Graphics.LEFT);
				}
				for(i=0;i<3;i++)
				{
					mg.drawImage(snow_blue,37,33+(40*i), Graphics.TOP|Graphics.LEFT);
				}
				
	    	  	switch(scroll_1)
	    	  	{
	    	  		case 0: case 2: case 4:
	    	  		{
	    	  			mg.drawImage(snow_red,19,13+(scroll_1*20), Graphics.TOP|Graphics.LEFT);			  	  					  			
					  	mg.drawImage(img_2,5,7+(scroll_1*20), Graphics.TOP|Graphics.LEFT);
	    	  		}break;
	    	  		case 1: case 3: case 5:
	    	  		{
		    	  		mg.drawImage(snow_red,37,13+(scroll_1*20), Graphics.TOP|Graphics.LEFT);
					  	mg.drawImage(img_2,23,7+(scroll_1*20), Graphics.TOP|Graphics.LEFT);
	    	  		}break;
	    	  	}
	    	  	
	    	  	// k and fox_su are the x offsets of the two columns, lion_su the y of New Game and
	    	  	// nanjang_su the row step. Without a save New Game lands at (28,7) and Scores at
	    	  	// (46,27).
	    	  	k=24;
	    	  	fox_su=42;
	      	   
	    	  	lion_su=2;
	        	nanjang_su=20;
	        }
	        else
	        {
				for(i=0;i<4;i++)
				{
					mg.drawImage(snow_blue,19,17+(30*i), Graphics.TOP|Graphics.LEFT);
				}
				for(i=0;i<3;i++)
				{
					mg.drawImage(snow_blue,37,32+(30*i), Graphics.TOP|Graphics.LEFT);
				}
				
				switch(scroll_1)
	    	  	{
	    	  		case 0: case 2: case 4: case 6:
	    	  		{
	    	  			mg.drawImage(snow_red,19,17+(scroll_1*15), Graphics.TOP|Graphics.LEFT);
					  	mg.drawImage(img_2,5,11+(scroll_1*15), Graphics.TOP|Graphics.LEFT);
	    	  		}break;
	    	  		case 1: case 3: case 5:
	    	  		{
	    	  		  	mg.drawImage(snow_red,37,17+(scroll_1*15), Graphics.TOP|Graphics.LEFT);
					  	mg.drawImage(img_2,23,11+(scroll_1*15), Graphics.TOP|Graphics.LEFT);
	    	  		}break;
	    	  	}
	        	
	    	  	// With a save the columns swap sides and the list moves down to make room for
	    	  	// Continue, so New Game lands at (46,26) and Scores at (28,41).
	    	  	k=42;
	      	   	
	    	  	fox_su=24;
	    	  	lion_su=21;
	    	  	
	        	nanjang_su=15;
	        	mg.drawString("Continue",28,11,Graphics.TOP|Graphics.LEFT);
	        }
	          
	        mg.drawString("New Game",4+k,5+lion_su,Graphics.TOP|Graphics.LEFT);
	        mg.drawString("Scores",4+fox_su,5+lion_su+nanjang_su, Graphics.TOP|Graphics.LEFT); 
	        mg.drawString("Instructions",4+k,5+lion_su+(nanjang_su*2), Graphics.TOP|Graphics.LEFT);
		   
			mg.drawString("Setup",4+fox_su,5+lion_su+(nanjang_su*3), Graphics.TOP|Graphics.LEFT);
	        mg.drawString("About",4+k,5+lion_su+(nanjang_su*4), Graphics.TOP|Graphics.LEFT);
	      
			mg.drawString("Exit",4+fox_su,5+lion_su+(nanjang_su*5), Graphics.TOP|Graphics.LEFT);
	        
	 
	         mg.setClip(0,0,128,128);
	         mg.setColor(16767744);			      
	         mg.fillRect(3,113,17,13);
	         mg.drawRect(1,111,20,16);
	         mg.setColor(0);
	         mg.drawString("OK",3,114,Graphics.TOP|Graphics.LEFT); 
	         
		}	
	    else if((game_state==9)||(game_state==10)||(game_state==11))
		{	    		  		
			// Screens opened from the pause menu draw over plain black with a border and use the
			// temp_ images. From the main menu they draw over the title background with slices of
			// img_1.
			if(scroll_1>100)
			{
				  mg.setColor(0);					  
				  mg.fillRect(0,0,128,128);

				  mg.setColor(16777215);
				  mg.drawRect(1,1,126,126);				 								
			}
			else
			{
				mg.setColor(0);					  
			    mg.fillRect(0,0,128,128);
			    
			    mg.drawImage(background_up,0,0,Graphics.TOP|Graphics.LEFT);
				
				mg.setColor(4793429);
				mg.fillRect(0,80,128,48);
				
				mg.setClip(85,13,45,109);
				mg.drawImage(img_1,85,13,Graphics.TOP|Graphics.LEFT);
				
				mg.setClip(104,56,20,20);
				mg.drawImage(img_1,30,56,Graphics.TOP|Graphics.LEFT);
				
				mg.setClip(0,0,128,128);
			}
		      
			mg.setColor(16767744);
			
			if(game_state==9)
			{
				if(scroll_1>100)
				{
					mg.drawImage(temp_a,5,32+(36*scroll_2),Graphics.TOP|Graphics.LEFT);
					   
					mg.drawImage(temp_b,42,49,Graphics.TOP|Graphics.LEFT);
					mg.drawImage(temp_c,80,49,Graphics.TOP|Graphics.LEFT);	
				}
				else
				{
					mg.drawImage(img_2,5,32+(36*scroll_2),Graphics.TOP|Graphics.LEFT);
					  
					mg.setClip(42,49,6,10);					
					mg.drawImage(img_1,-32,29,Graphics.TOP|Graphics.LEFT);
					mg.setClip(80,49,6,10);					
					mg.drawImage(img_1,0,29,Graphics.TOP|Graphics.LEFT);
				}
							      
		         mg.setClip(0,0,128,128);
		          
				 mg.setColor(7190271);
		         mg.drawString("VOLUME",22,32,Graphics.TOP|Graphics.LEFT);
		         mg.drawString("SPEED",22,68,Graphics.TOP|Graphics.LEFT);
		         
		         mg.setColor(16777215);
		         if(sound_ok)
		         {
		        	 mg.drawString("ON",54,46,Graphics.TOP|Graphics.LEFT);
		         }
		         else
		         {
		        	 mg.drawString("OFF",52,46,Graphics.TOP|Graphics.LEFT);
		         }
		         
		         // The arrows around the speed label move outward for the longer NORMAL label (29
		         // and 94 instead of 35 and 87).
		         if(game_speed==1)
		         {
		        	 mg.drawString("SLOW",47,82,Graphics.TOP|Graphics.LEFT);
		        	 
		        	 if(scroll_1>100)
		        	 {		        		 
		        		 mg.drawImage(temp_b,35,85,Graphics.TOP|Graphics.LEFT);
		        		 mg.drawImage(temp_c,87,85,Graphics.TOP|Graphics.LEFT);		        		 
		        	 }
		        	 else
		        	 {		        		 
		        		 mg.setClip(35,85,6,10);					
						 mg.drawImage(img_1,-39,65,Graphics.TOP|Graphics.LEFT);
				         mg.setClip(87,85,6,10);					
				         mg.drawImage(img_1,7,65,Graphics.TOP|Graphics.LEFT);		        		 
		        	 }
		         }
		         else if(game_speed==2)
		         {
		        	 mg.drawString("NORMAL",39,82,Graphics.TOP|Graphics.LEFT);
		        	 
		        	 if(scroll_1>100)
		        	 {		        		 
		        		 mg.drawImage(temp_b,29,85,Graphics.TOP|Graphics.LEFT);
		        		 mg.drawImage(temp_c,94,85,Graphics.TOP|Graphics.LEFT);		        		 
		        	 }
		        	 else
		        	 {		        		 
		        		 mg.setClip(29,85,6,10);					
		        		 mg.drawImage(img_1,-45,65,Graphics.TOP|Graphics.LEFT);
		        		 mg.setClip(94,85,6,10);					
		        		 mg.drawImage(img_1,14,65,Graphics.TOP|Graphics.LEFT);
		        	 }
		         }
		         else
		         {
		        	 mg.drawString("FAST",47,82,Graphics.TOP|Graphics.LEFT);
		        	 
		       	 	 if(scroll_1>100)
		       	 	 {
		       	 		mg.drawImage(temp_b,35,85,Graphics.TOP|Graphics.LEFT);
		        		mg.drawImage(temp_c,87,85,Graphics.TOP|Graphics.LEFT);		        		 
		        	 }
		        	 else
		        	 {		        		 
		        		 mg.setClip(35,85,6,10);					
		        		 mg.drawImage(img_1,-39,65,Graphics.TOP|Graphics.LEFT);
		        		 mg.setClip(87,85,6,10);					
		        		 mg.drawImage(img_1,7,65,Graphics.TOP|Graphics.LEFT);
		        	 }
		         }		         
			}
			else if(game_state==10)
			{
			      mg.setColor(7190271);	
			      mg.drawString("Arrow:Move",4,10,Graphics.TOP|Graphics.LEFT);			      
			      mg.drawString("5:Auto Fire",4,23,Graphics.TOP|Graphics.LEFT);
			      mg.drawString("0:Bomb",4,36,Graphics.TOP|Graphics.LEFT);			      			      
			      
			      mg.drawString("e-mail:info@",4,57,Graphics.TOP|Graphics.LEFT);			      
			      mg.drawString("frostgate.example",4,70,Graphics.TOP|Graphics.LEFT);	
			      
			      mg.drawString("URL:http://www.",4,83,Graphics.TOP|Graphics.LEFT);
			      mg.drawString("frostgate.example",4,96,Graphics.TOP|Graphics.LEFT);
			}
			else if(game_state==11)
	        {
				mg.setColor(7190271);
				switch(scroll_2)
				{
					case 0:
					{
						mg.drawString("Published by :",3,8,Graphics.TOP|Graphics.LEFT);
						mg.drawString(" Frostgate",3,23,Graphics.TOP|Graphics.LEFT);
						mg.drawString("Developed by :",3,38,Graphics.TOP|Graphics.LEFT);
						mg.drawString(" Pinecraft",3,53,Graphics.TOP|Graphics.LEFT);
						mg.drawString("Version:1.0.1",3,68,Graphics.TOP|Graphics.LEFT);
						mg.drawString("Date:16 Sep 2004",3,83,Graphics.TOP|Graphics.LEFT);
						mg.drawString("Copyright(c)2004,",3,98,Graphics.TOP|Graphics.LEFT);
						
						mg.setColor(16730368);
						mg.fillRect(66, 120, 3, 5);
						mg.fillRect(64, 120, 2, 2);
						mg.fillRect(69, 120, 2, 2);
						mg.drawLine(65, 122, 69, 122);
						mg.drawLine(67, 124, 67, 125);	
					}break;
					case 1:
					{
						mg.drawString("Frostgate GmbH.",3,8,Graphics.TOP|Graphics.LEFT);
						mg.drawString("All rights",3,23,Graphics.TOP|Graphics.LEFT);
						mg.drawString("reserved.",3,38,Graphics.TOP|Graphics.LEFT);
						mg.drawString("Support URL :",3,53,Graphics.TOP|Graphics.LEFT);
						mg.drawString("www.frostgate",3,68,Graphics.TOP|Graphics.LEFT);
						mg.drawString(".example",3,83,Graphics.TOP|Graphics.LEFT);
						
						mg.setColor(16730368);
						mg.fillRect(66, 120, 3, 5);
						mg.fillRect(64, 123, 2, 2);
						mg.fillRect(69, 123, 2, 2);
						mg.drawLine(65, 122, 69, 122);
						mg.drawLine(67, 120, 67, 119);
					}break;
				}		               			         
		         
		    }
			
			mg.setClip(0,0,128,128);
	        mg.setColor(16777215);
	        mg.drawString("Back",98,114,Graphics.TOP|Graphics.LEFT); 
	        
		}
		else if(game_state==14)
		{
			mg.setClip(0,0,128,128);
			mg.setColor(0);
			mg.fillRect(0,0,128,128);
			
			mg.setColor(16777215);
			mg.drawString("Loading...",34,60,Graphics.TOP|Graphics.LEFT);
		}
	    else if(game_state==2)
		{     	  
	       mg.setClip(0,0,128,128);
	       
		    // Auto-fire spawns on ticks where count is a multiple of 4, and only while the player
		    // has control and no cutscene runs. Level 1 fires one shot from (x+20, y+8) and level
		    // 2 two shots at y+3 and y+11. Shots are Enemy objects with type 0 and mode 0.
		    if (auto_shoot &&(main_control)&&(animation_state ==0))
		    {
		      switch (main_missile_level)
		      {
		         case 1:
		         {
		            if ((count % 4) == 0)
		            {
		               enemy = new Enemy();
		               enemy.x_point = main_x+20;
		               enemy.y_point = main_y+8;
		               enemy.type = 0;
		               enemy.mode = 0;
		               
		               main_Missile.addElement(enemy);
		               main_Missile_index++;
		               
		               enemy = null;
		            }
		         }break;
		         case 2:
		         {
		            if ((count % 4) == 0)
		            {
		               enemy = new Enemy();
		               enemy.x_point = main_x+22;
		               enemy.y_point = main_y+3;
		               enemy.type = 0;
		               enemy.mode = 0;
		               
		               main_Missile.addElement(enemy);		               
		               main_Missile_index++;
		               
		               enemy = null;

		               enemy = new Enemy();
		               enemy.x_point = main_x+22;
		               enemy.y_point = main_y+11;
		               enemy.type = 0;
		               enemy.mode = 0;
		               
		               main_Missile.addElement(enemy);
		               
		               main_Missile_index++;
		               
		               enemy = null;
                    
		            }
		         }break;
		      }			      
		   }  	  
	   
	       // A row spawns while count lies in [its start, next row's start), and create_Enemy then
	       // advances scenario_index. Example: rows at 30 and 45 mean row 0 spawns on the first
	       // frame with count 30 to 44. Rows sharing a start tick can never pass this test, so
	       // they must be reached through the chain field of the row before them.
	       if ((count >= current_scenario[scenario_index][0])&&(count < current_scenario[scenario_index +1][0]))
	       {
	          create_Enemy(current_scenario[scenario_index][1],current_scenario[scenario_index][2],
	          current_scenario[scenario_index][3],current_scenario[scenario_index][4]);                         
                         
	       }
           
		   // Drawing order sets the layering: background, enemies, player, hit sparks, player
		   // shots, enemy missiles, status, then any cutscene on top.
		   api.draw_BackGround();
		   
		   midlet.draw_Enemy();
		   
		    move_MainChar();

	        // With no recent hit the sprite alternates two frames on count parity. While
	        // shoot_count is nonzero it is drawn only on even ticks, so the player blinks.
	        if (shoot_count == 0)
	        {
	           if ((count % 2) == 0)
	           {	                  
	              mg.setClip(main_x,main_y,19,20);
	              mg.drawImage(img_1,main_x,main_y,Graphics.TOP|Graphics.LEFT);
	           }
	           else
	           {
	              mg.setClip(main_x-1,main_y,20,20);
	              mg.drawImage(img_1,main_x-20,main_y,Graphics.TOP|Graphics.LEFT);
	           }
	        }
	        else
	        {
	           if ((count % 2) == 0)
	           {	                  
	              mg.setClip(main_x,main_y,19,20);
	              mg.drawImage(img_1,main_x,main_y,Graphics.TOP|Graphics.LEFT);
	           }
	        }
	        
	        if(use_shield)
	        {
	        	mg.setClip(main_x-8,main_y-7,34,34);
				mg.drawImage(img_1,main_x-8,main_y-43,Graphics.TOP|Graphics.LEFT);
	        }

		   // shoot_count runs a hit sequence: 1 to 3 draw sparks, 4 returns control if no cutscene
		   // runs, 5 to 12 only count, and 13 resets to 0. After a hit, control returns on the
		   // fourth paint and the hit test, which needs 0, reopens on the thirteenth.
		   switch (shoot_count)
		   {
		      case 0:
		      {

		      }
		      break; 
		      case 1:
		      {		         		         
		         mg.setClip(main_x-3,main_y-5,14,15);
		         mg.drawImage(img_1,main_x-92,main_y-25,Graphics.TOP|Graphics.LEFT);
		        
		         mg.setClip(main_x+10,main_y+11,14,15);
		         mg.drawImage(img_1,main_x-79,main_y-9,Graphics.TOP|Graphics.LEFT);
		        
		         mg.setClip(main_x,main_y+10,14,15);
		         mg.drawImage(img_1,main_x-75,main_y-10,Graphics.TOP|Graphics.LEFT);
	
		         mg.setClip(main_x+11,main_y,14,15);
		         mg.drawImage(img_1,main_x-64,main_y-20,Graphics.TOP|Graphics.LEFT);
	
		         shoot_count++;
		      }
		      break;
		      case 2:
		      {		         
		         mg.setClip(main_x-3,main_y-5,14,15);
		         mg.drawImage(img_1,main_x-92,main_y-25,Graphics.TOP|Graphics.LEFT);
		        
		         mg.setClip(main_x+10,main_y+11,14,15);
		         mg.drawImage(img_1,main_x-79,main_y-9,Graphics.TOP|Graphics.LEFT);
		        
		         mg.setClip(main_x,main_y+10,14,15);
		         mg.drawImage(img_1,main_x-89,main_y-10,Graphics.TOP|Graphics.LEFT);
		        
		         mg.setClip(main_x+11,main_y,14,15);
		         mg.drawImage(img_1,main_x-78,main_y-20,Graphics.TOP|Graphics.LEFT);
	
		         shoot_count++;
		      }
		      break;
		      case 3:
		      {		         		         
		         mg.setClip(main_x,main_y+10,14,15);
		         mg.drawImage(img_1,main_x-89,main_y-10,Graphics.TOP|Graphics.LEFT);
		        
		         mg.setClip(main_x+11,main_y,14,15);
		         mg.drawImage(img_1,main_x-78,main_y-20,Graphics.TOP|Graphics.LEFT);		        
	
		         shoot_count++;
		      }
		      break;
		      case 4:
		      {
		         if (animation_state == 0){ main_control = true; }
		         
		         shoot_count++;
		         break;
		      }
		      case 13: { shoot_count = 0; } break;
		      default: { shoot_count++; }
		   }

		   api.draw_Missile();
		   draw_Enemy_Missile();
		   
		   drawStatus();
			                            
		   if (animation_state != 0)
		   {
		      api.draw_Animation();
		   }

		   mg.setClip(0,0,128,128);
		   	      	
		   mg.setColor(16730368); 	
		      	
   		   mg.fillRect(5, 120,3,5);
   		   mg.fillRect(3, 120,2,2);
   		   mg.fillRect(8, 120,2,2);
   		   mg.drawLine(4, 122, 8, 122);
   		   mg.drawLine(6, 124, 6, 125);
			
		      
		}
		else if(game_state==3)
		{
			// Game over: the music stops at tick 10, the player sprite falls by e_speed_1+3 per
			// frame until it leaves the screen, and after tick 30 the scores are sorted and the
			// ranking opens.
			if(count==10)
		    {
				ws.stopSound();		
		    }

		  	api.draw_BackGround();
	
		  midlet.draw_Enemy();
		  
		  draw_Enemy_Missile();
		  mg.setClip(main_x,main_y,23,20);
	      mg.drawImage(img_1,main_x-79,main_y,Graphics.TOP|Graphics.LEFT);			             			                    
	                          
	      mg.setClip(0,0,128,128);		
			     
	      mg.setColor(56319);
	      mg.drawString("GAME OVER",27,128-(animation_scroll*e_speed_1+3), Graphics.TOP|Graphics.LEFT);
	    
	 	  if(main_y<128)
		  {
	         main_y+=e_speed_1+3;	             
		  }
	      // The text rises while its y stays above 42. With e_speed_1 5, step 16 gives 128 - 83 =
	      // 45, so one more step; step 17 gives 40 and stops, leaving the text at y 40.
	      if((128-(animation_scroll*e_speed_1+3))>42)
		  {
	        animation_scroll++;
		  }
	         
		 drawStatus();
	 	  
	 	 if(count>30)
		 {   
			 ws.stopSound();
			 api.sort_Score();
			 
			 game_state=7;
		     draw_Base();
		 } 
	      
		}
		else if(game_state==4)
	    {
			// Stage-end walk: the player can still move, the hit sequence finishes, and once count
			// passes 10 the result screen opens. remove_Enemy zeroed count when the boss fell.
			api.draw_BackGround();
	     	
			move_MainChar();

	        if (shoot_count == 0)
	        {
				mg.setClip(main_x,main_y,20,20);
	            mg.drawImage(img_1,main_x-102,main_y,Graphics.TOP|Graphics.LEFT);      
	        }
	        else
	        {
	           if ((count % 2) == 0)
	           {	                  
	        	   mg.setClip(main_x,main_y,20,20);
	        	   mg.drawImage(img_1,main_x-102,main_y,Graphics.TOP|Graphics.LEFT);
	           }
	        }
	        
	        switch (shoot_count)
		   {
		      case 0:
		      {

		      }
		      break; 
		      case 1:
		      {		         		         
		         mg.setClip(main_x-3,main_y-5,14,15);
		         mg.drawImage(img_1,main_x-92,main_y-25,Graphics.TOP|Graphics.LEFT);
		        
		         mg.setClip(main_x+10,main_y+11,14,15);
		         mg.drawImage(img_1,main_x-79,main_y-9,Graphics.TOP|Graphics.LEFT);
		        
		         mg.setClip(main_x,main_y+10,14,15);
		         mg.drawImage(img_1,main_x-75,main_y-10,Graphics.TOP|Graphics.LEFT);
	
		         mg.setClip(main_x+11,main_y,14,15);
		         mg.drawImage(img_1,main_x-64,main_y-20,Graphics.TOP|Graphics.LEFT);
	
		         shoot_count++;
		      }
		      break;
		      case 2:
		      {		         
		         mg.setClip(main_x-3,main_y-5,14,15);
		         mg.drawImage(img_1,main_x-92,main_y-25,Graphics.TOP|Graphics.LEFT);
		        
		         mg.setClip(main_x+10,main_y+11,14,15);
		         mg.drawImage(img_1,main_x-79,main_y-9,Graphics.TOP|Graphics.LEFT);
		        
		         mg.setClip(main_x,main_y+10,14,15);
		         mg.drawImage(img_1,main_x-89,main_y-10,Graphics.TOP|Graphics.LEFT);
		        
		         mg.setClip(main_x+11,main_y,14,15);
		         mg.drawImage(img_1,main_x-78,main_y-20,Graphics.TOP|Graphics.LEFT);
	
		         shoot_count++;
		      }
		      break;
		      case 3:
		      {		         		         
		         mg.setClip(main_x,main_y+10,14,15);
		         mg.drawImage(img_1,main_x-89,main_y-10,Graphics.TOP|Graphics.LEFT);
		        
		         mg.setClip(main_x+11,main_y,14,15);
		         mg.drawImage(img_1,main_x-78,main_y-20,Graphics.TOP|Graphics.LEFT);		        
	
		         shoot_count++;
		      }
		      break;
		      case 4:
		      {
		         if (animation_state == 0){ main_control = true; }
		         
		         shoot_count++;
		         break;
		      }
		      case 13: { shoot_count = 0; } break;
		      default: { shoot_count++; }
		   }
	     
	        drawStatus();
	     
	     	if(count>10)
		    {
		    	game_state=5;
		     	draw_Base();
		    }
	    }
	    else if(game_state==5)
	    {		
	    	// Result screen. The continue count sits beside the Continue label. draw_Number
	    	// returns the x of each number's last digit, which places the glyph after the kills,
	    	// then the enemy total, and the glyph after the percentage.
	    	int end_x=0;
                    
	    	api.draw_BackGround();
	    	
	    	drawStatus();
	             
			mg.setColor(16767744);
		  	mg.drawString("STAGE",14,20,Graphics.TOP|Graphics.LEFT);
		  	mg.drawString(""+stage,80,20,Graphics.TOP|Graphics.LEFT);
		  	
	      	mg.drawString("CLEAR",69,39,Graphics.TOP|Graphics.LEFT);	      	
	      	mg.drawString("KILL",14,58,Graphics.TOP|Graphics.LEFT);
	      	
	      	mg.drawString("Continue",14,94,Graphics.TOP|Graphics.LEFT);	      			      	
	      
	      	k=draw_Number(my_score[6][0],84,101);
	    	  
	    	end_x=draw_Number(stage_kill,53,63);
	    	  	    	  
	    	mg.setClip(end_x+8,61,5,13);   				
			mg.drawImage(img_1,end_x-107,-17,Graphics.TOP|Graphics.LEFT);
			    
			k=draw_Number(stage_enemy_number,end_x+13,67);
			    
			end_x=draw_Number(animation_count,84,81);
			
			mg.setClip(end_x+10,79,13,11);   				
			mg.drawImage(img_1,end_x-39,-19,Graphics.TOP|Graphics.LEFT);
			
			mg.setClip(0,0,128,128);
	      		      
	      // Tier 0 shows only "no Bonus". From tick 6 a bonus text blinks on count%4, alternating
	      // "Bonus!!!" with the reward for the tier.
	      if(animation_scroll==0)
	      {
	    	  mg.drawString("no Bonus",14,75,Graphics.TOP|Graphics.LEFT); 
	      }
	      else if(count>5)
	      {
	    	  if(count%4>2)
	    	  {
	    		  mg.drawString("Bonus!!!",14,75,Graphics.TOP|Graphics.LEFT);
	    		  
	    		  
	    	  }
	    	  else
	    	  {	    		 
	    		  switch(animation_scroll)
		    	  {
		    	  	case 70:
		    	  	{
		    	  		mg.drawString("HP+3",14,75,Graphics.TOP|Graphics.LEFT);
		    	  	}break;	    		  
		    	  	case 80:
		    	  	{
		    	  		mg.drawString("HP+5",14,75,Graphics.TOP|Graphics.LEFT);
		    	  	}break;
		    	  	case 90:
		    	  	{
		    	  		mg.drawString("HP100%",14,75,Graphics.TOP|Graphics.LEFT);
		    	  	}break;	    	  	
		    		case 100:
		    	  	{
		    	  		mg.drawString("HP100%+",14,75,Graphics.TOP|Graphics.LEFT);
		    	  		
		    	  		mg.setClip(71,82,10,8);   				
						mg.drawImage(img_1,9,-16,Graphics.TOP|Graphics.LEFT);
		    	  	}break;
		    	  }
	    	  }
	    	  
	    	  // The reward is applied on the frame where count equals 6, so it is given once per
	    	  // visit. Tiers 70 and 80 add 3 and 5 life capped at 10, tier 90 refills life, and
	    	  // tier 100 also sets the bombs to 3.
	    	  if(count==6)
	    	  {
	    		  switch(animation_scroll)
		    	  {
		    	  	case 70:
		    	  	{
		    	  		main_life+=3;
		    	  		
		    	  		if(main_life>10)
		    	  		{
		    	  			main_life=10;
		    	  		}
		    	  	}break;	    		  
		    	  	case 80:
		    	  	{
		    	  		main_life+=5;
		    	  		
		    	  		if(main_life>10)
		    	  		{
		    	  			main_life=10;
		    	  		}
		    	  	}break;
		    	  	case 90:
		    	  	{
		    	  		main_life=10;
		    	  	}break;	    	  	
		    		case 100:
		    	  	{
		    	  		main_life=10;
		    			main_bomb_index=3;
		    	  	}break;
		    	  }
	    	  }
	      }
	                    
		  mg.setClip(0,0,128,128);
          mg.setColor(16767744);			      
          mg.fillRect(3,113,17,13);
          mg.drawRect(1,111,20,16);
          mg.setColor(0);
          mg.drawString("OK",3,114,Graphics.TOP|Graphics.LEFT); 
	        
	    }	  	
	    else if(game_state==6)
	    {
			
	      mg.setClip(0,0,128,128);  
	      
		  mg.setColor(4793429);
		  mg.fillRect(0,80,128,10);  
		  
		  // Each background layer is drawn twice side by side to cover the width; back_scroll_1
		  // and back_scroll_2 set the offsets of the two copies.
		  mg.drawImage(background_up,-(back_scroll_1*2),0,Graphics.TOP|Graphics.LEFT);
		  mg.drawImage(background_up,(64-(back_scroll_1))*2,0,Graphics.TOP|Graphics.LEFT);
		  mg.drawImage(background_down,-(back_scroll_2*8),73,Graphics.TOP|Graphics.LEFT);		  
		  mg.drawImage(background_down,(16-back_scroll_2)*8,73,Graphics.TOP|Graphics.LEFT);		 

          if ((count % 2) == 0)
		  {
			 mg.setClip(main_x,main_y,19,20);	                  
			 mg.drawImage(img_1,main_x,main_y,Graphics.TOP|Graphics.LEFT);
		  }
		  else
		  {
			 mg.setClip(main_x-1,main_y,20,20);
			 mg.drawImage(img_1,main_x-20,main_y,Graphics.TOP|Graphics.LEFT);
		  }		            
		  mg.setClip(0,0,128,128);
		  // img_2 is drawn at the x kept in animation_state, which the phases below move.
		  mg.drawImage(img_2,animation_state,28,Graphics.TOP|Graphics.LEFT);
		  
		  switch(animation_scroll)
		  {
		  		case 0:
		  		{
		  			// Phase 0 closes the gap: the player moves right by e_speed_1+3 and the figure
		  			// left by e_speed_1+1 until the player is within 40 px. With e_speed_1 5 this
		  			// takes 8 frames: the player at 44 and the figure at 80.
		  			if(main_x>(animation_state-40))
		  			{
		  				animation_scroll++;
		  				animation_count=0;		  				
		  			}
		  			else
		  			{
		  				main_x+=(e_speed_1+3);
		  				animation_state-=(e_speed_1+1);
		  			}
		  		}break;
		  		case 1:
		  		{
		  			drawTextBox();
		  			
		  			mg.setColor(7152895);
		  			mg.drawString("Red Bonnet",5,66,Graphics.TOP|Graphics.LEFT);
		  			
		  			mg.setColor(0);
		  			mg.drawString("Grandma~~",2,80,Graphics.TOP|Graphics.LEFT);
		  			
		  			// Phase 1 shows the dialog box; animation_count, raised at the end of every
		  			// ending frame, moves on after 14 frames.
		  			if(animation_count>13)
		  			{
		  				animation_scroll++;
		  				animation_count=0;
		  			}
		  		}break;
		  		case 2:
		  		{
		  			// Phase 2 walks both right together. Once the player passes x 128 the progress
		  			// row is filled as in the save paths, the scores are sorted, and the ranking
		  			// opens. all_game_clear later makes the save prompt clear the saved stage.
		  			if(main_x>128)
		  			{
		  				ws.stopSound();
		  				
		  				my_score[5][0]=(short)(total_score-stage_score);
			    		my_score[5][1]=stage;
			    		api.sort_Score();
						
						game_state=7;
		     			draw_Base();
		  			}
		  			else
		  			{
		  				main_x+=(e_speed_1+3);
		  				animation_state+=(e_speed_1+3);
		  			}
		  		}break;
		  }	            		  			  		
          animation_count++;
	      mg.setClip(0,0,128,128);
	      
	    }	    
	    else if(game_state==84)
		{ 
			// Confirmation dialogs: 84 asks about exit, and 85 and 86 share the save prompt. Their
			// keys are handled in keyPressed.
			mg.setColor(7199743); 
			mg.drawRect(14, 30, 101, 63);
		    
			mg.setColor(37631);
			mg.fillRect(16, 32, 97, 59);
		    
			mg.setColor(16777215); 
			mg.drawString("Are you sure",22,35,Graphics.TOP|Graphics.LEFT);
			mg.drawString("you want to",22,49,Graphics.TOP|Graphics.LEFT);
			mg.drawString("exit?",22,63,Graphics.TOP|Graphics.LEFT);
			mg.drawString("1.Yes  2.No",26,77,Graphics.TOP|Graphics.LEFT);		
			
		}
	    else if((game_state==85)||(game_state==86))
		{ 
			mg.setColor(7199743); 
			mg.drawRect(14, 30, 101, 63);
		    
			mg.setColor(37631);
			mg.fillRect(16, 32, 97, 59);
		    
			mg.setColor(16777215); 
			mg.drawString("Save data",22,37,Graphics.TOP|Graphics.LEFT);
			mg.drawString("before exit?",22,55,Graphics.TOP|Graphics.LEFT);			
			mg.drawString("1.Yes  2.No",26,73,Graphics.TOP|Graphics.LEFT);			
			
		}		
	}	
	
	/**
	 * Adds an enemy missile aimed from (x_point,y_point) at the target, set up for integer
	 * Bresenham stepping in draw_Enemy_Missile. mode picks the speed and look there. The three
	 * trail slots start empty at 0.
	 */
	public void create_Enemy_Missile(int x_point,int y_point,int target_x,int target_y,byte mode)
	{
		// At most four enemy missiles exist at once: a request with the counter already above 3 is
		// dropped.
		if(enemy_Missile_index>3)
		{
			return;
		}
		
		int E_dx,E_dy,E_pk=0;    	      
		
  	    enemy = new Enemy();
		enemy.mode=mode;		    	
		enemy.width=0;
		enemy.shoot_limit=0;
		enemy.temp1=0;
		
		// Bresenham setup: type is the direction quadrant, hp=1 when y is the major axis
		if((y_point<target_y)&&(x_point>target_x))
		{
		  // Example: from (100,20) aimed at (40,50) gives type 0 with E_dx 60 and E_dy 30. x is
		  // the major axis, so hp=0, pk = 60 - 60 = 0, dx=60 and dy=-60. In draw_Enemy_Missile y
		  // then steps on every second x step.
		  E_dx=x_point-target_x;
		  E_dy=target_y-y_point;
		  
		  if(E_dy > E_dx)
		  {
			E_pk=2*E_dx-E_dy;
			enemy.x_point=x_point;
			enemy.y_point=y_point;
			enemy.type=0;
			enemy.pk = (short)E_pk;
			enemy.dx = (short)(2*E_dx);
			enemy.dy = (short)(2*(E_dx-E_dy));
			enemy.hp=1;
		  } 
		  else
		  { 
			E_pk=2*E_dy-E_dx;
			enemy.x_point=x_point;
			enemy.y_point=y_point;
			enemy.type=0;
			enemy.pk = (short)E_pk;
			enemy.dx = (short)(2*E_dy);
			enemy.dy = (short)(2*(E_dy-E_dx));
			enemy.hp=0;
		  }	        
		}
		else if((y_point>=target_y)&&(x_point>target_x))
		{
		  // A target level with the start (y_point equal to target_y) falls into this upward
		  // quadrant with E_dy 0, so the missile moves along x only.
		  E_dx=x_point-target_x;
		  E_dy=y_point-target_y;   	       
		  
		  if(E_dy > E_dx) 
		  {
			E_pk=2*E_dx-E_dy;
			enemy.x_point=x_point;
			enemy.y_point=y_point;
			enemy.type=1;
			enemy.pk = (short)E_pk;
			enemy.dx = (short)(2*E_dx);
			enemy.dy = (short)(2*(E_dx-E_dy));  	                       	         
		   	enemy.hp=1;
		  } 
		  else 
		  {
			E_pk=2*E_dy-E_dx;
			enemy.x_point=x_point;
			enemy.y_point=y_point;
			enemy.type=1;
			enemy.pk = (short)E_pk;
			enemy.dx = (short)(2*E_dy);
			enemy.dy = (short)(2*(E_dy-E_dx));     	          	                       	         
		   	enemy.hp=0;
		  }	
		}
		else if((y_point<target_y)&&(x_point<=target_x)) 
		{
		  // x_point equal to target_x falls into the rightward quadrants, where E_dx is 0 and y is
		  // the major axis, so the missile moves straight along y.
		  E_dx=target_x-x_point;
		  E_dy=target_y-y_point;           

		  if(E_dy > E_dx) 
		  {
			E_pk=2*E_dx-E_dy;
			enemy.x_point=x_point;
			enemy.y_point=y_point;
			enemy.type=2;
			enemy.pk = (short)E_pk;
			enemy.dx = (short)(2*E_dx);
			enemy.dy = (short)(2*(E_dx-E_dy));  	                       	        
		   	enemy.hp=1;
		  } 
		  else
		  {
			E_pk=2*E_dy-E_dx;
			enemy.x_point=x_point;
			enemy.y_point=y_point;
			enemy.type=2;
			enemy.pk = (short)E_pk;
			enemy.dx = (short)(2*E_dy);
			enemy.dy = (short)(2*(E_dy-E_dx));	                       	        
		   	enemy.hp=0;
		  }		
		}
		else if((y_point>=target_y)&&(x_point<=target_x))
		{
		  E_dx=target_x-x_point;
		  E_dy=y_point-target_y;
		  
		  if(E_dy > E_dx)
		  {
			E_pk=2*E_dx-E_dy;
			enemy.x_point=x_point;
			enemy.y_point=y_point;
			enemy.type=3;
			enemy.pk = (short)E_pk;
			enemy.dx = (short)(2*E_dx);
			enemy.dy = (short)(2*(E_dx-E_dy));
			enemy.hp=1;
		  } 
		  else
		  {
			E_pk=2*E_dy-E_dx;
			enemy.x_point=x_point;
			enemy.y_point=y_point;
			enemy.type=3;
			enemy.pk = (short)E_pk;
			enemy.dx = (short)(2*E_dy);
			enemy.dy = (short)(2*(E_dy-E_dx));
			enemy.hp=0;
		  }
		}	       
	    
	    // The counter rises with every add and feeds both the loop in draw_Enemy_Missile and the
	    // cap above.
	    enemy_Missile.addElement(enemy);
	    enemy_Missile_index++;
	    
	    enemy=null;
		
	}
	
	/**
	 * Draws and moves every enemy missile once per frame. It removes the missiles that leave the
	 * screen or hit the shield or the player, and applies damage.
	 */
	public void draw_Enemy_Missile()
	{
		int i,a1;
		
		int x_point,y_point,last;
		
		short enemy_type,hp,E_pk,E_dx,E_dy;
	  	byte mode,step=0;
		
	  	if(!enemy_Missile.isEmpty())
	  	{
	  		// Removing an entry moves the last missile into slot i and decrements i, so the moved
	  		// missile is processed in the same pass.
	  		for(i=0;i<enemy_Missile_index;i++)
	  		{
	  			x_point=((Enemy)enemy_Missile.elementAt(i)).x_point;
	  			y_point=((Enemy)enemy_Missile.elementAt(i)).y_point;
	  			enemy_type=((Enemy)enemy_Missile.elementAt(i)).type;
				E_pk=((Enemy)enemy_Missile.elementAt(i)).pk;
				E_dx=((Enemy)enemy_Missile.elementAt(i)).dx;
				E_dy=((Enemy)enemy_Missile.elementAt(i)).dy;
				hp=((Enemy)enemy_Missile.elementAt(i)).hp;
				mode=((Enemy)enemy_Missile.elementAt(i)).mode;
				last=enemy_Missile_index-1;
				
				// Missiles are dropped once outside x -7..135 or y -7..128.
				if((x_point<-7)||(y_point<-7)||(x_point>135)||(y_point>128)) 
	            {
	            	// remove by moving the last missile into this slot
	            	((Enemy)enemy_Missile.elementAt(i)).x_point=((Enemy)enemy_Missile.elementAt(last)).x_point;
	               	((Enemy)enemy_Missile.elementAt(i)).y_point=((Enemy)enemy_Missile.elementAt(last)).y_point;
	               	((Enemy)enemy_Missile.elementAt(i)).type=((Enemy)enemy_Missile.elementAt(last)).type;
	               	((Enemy)enemy_Missile.elementAt(i)).pk=((Enemy)enemy_Missile.elementAt(last)).pk;
	           	    ((Enemy)enemy_Missile.elementAt(i)).dx=((Enemy)enemy_Missile.elementAt(last)).dx;
	           	    ((Enemy)enemy_Missile.elementAt(i)).dy=((Enemy)enemy_Missile.elementAt(last)).dy;
	               	((Enemy)enemy_Missile.elementAt(i)).hp=((Enemy)enemy_Missile.elementAt(last)).hp;
	               	((Enemy)enemy_Missile.elementAt(i)).mode=((Enemy)enemy_Missile.elementAt(last)).mode;	               	
	               	
	               	((Enemy)enemy_Missile.elementAt(i)).width=((Enemy)enemy_Missile.elementAt(last)).width;
	               	((Enemy)enemy_Missile.elementAt(i)).height=((Enemy)enemy_Missile.elementAt(last)).height;
	               	
	               	((Enemy)enemy_Missile.elementAt(i)).shoot_limit=((Enemy)enemy_Missile.elementAt(last)).shoot_limit;
	               	((Enemy)enemy_Missile.elementAt(i)).fire=((Enemy)enemy_Missile.elementAt(last)).fire;
	               	((Enemy)enemy_Missile.elementAt(i)).temp1=((Enemy)enemy_Missile.elementAt(last)).temp1;
	               	((Enemy)enemy_Missile.elementAt(i)).temp2=((Enemy)enemy_Missile.elementAt(last)).temp2;
	               	
	               	enemy_Missile.removeElementAt(last);
	            
	               	i--;
	               	
	               	enemy_Missile_index--;
	               	if(enemy_Missile_index == 0){enemy_Missile.removeAllElements();}	                	              
	            }
	            else
				{		  			   
		  		   // A shield hit costs one shield point and removes the missile; the shield drops
		  		   // once shield falls below 0.
		  		   if (use_shield &&(x_point > (main_x-8))&&(x_point < (main_x+26))&&(y_point >(main_y-7))&&(y_point<(main_y+27)))
                   {
                   		// The shield zone is 34 px square around the player, the same area the
                   		// shield sprite is clipped to. Each block costs one shield point, and the
                   		// shield drops when the points run below zero.
                   		shield--;
                      	
			   			((Enemy)enemy_Missile.elementAt(i)).x_point=((Enemy)enemy_Missile.elementAt(last)).x_point;
			   			((Enemy)enemy_Missile.elementAt(i)).y_point=((Enemy)enemy_Missile.elementAt(last)).y_point;
			   			((Enemy)enemy_Missile.elementAt(i)).type=((Enemy)enemy_Missile.elementAt(last)).type;
			   			((Enemy)enemy_Missile.elementAt(i)).pk=((Enemy)enemy_Missile.elementAt(last)).pk;
			   		    ((Enemy)enemy_Missile.elementAt(i)).dx=((Enemy)enemy_Missile.elementAt(last)).dx;
			   		    ((Enemy)enemy_Missile.elementAt(i)).dy=((Enemy)enemy_Missile.elementAt(last)).dy;
			   			((Enemy)enemy_Missile.elementAt(i)).hp=((Enemy)enemy_Missile.elementAt(last)).hp;
			   			((Enemy)enemy_Missile.elementAt(i)).mode=((Enemy)enemy_Missile.elementAt(last)).mode;	               	
			   			
			   			((Enemy)enemy_Missile.elementAt(i)).width=((Enemy)enemy_Missile.elementAt(last)).width;
			   			((Enemy)enemy_Missile.elementAt(i)).height=((Enemy)enemy_Missile.elementAt(last)).height;
			   			
			   			((Enemy)enemy_Missile.elementAt(i)).shoot_limit=((Enemy)enemy_Missile.elementAt(last)).shoot_limit;
			   			((Enemy)enemy_Missile.elementAt(i)).fire=((Enemy)enemy_Missile.elementAt(last)).fire;
			   			((Enemy)enemy_Missile.elementAt(i)).temp1=((Enemy)enemy_Missile.elementAt(last)).temp1;
			   			((Enemy)enemy_Missile.elementAt(i)).temp2=((Enemy)enemy_Missile.elementAt(last)).temp2;
			   			
			   			enemy_Missile.removeElementAt(last);
			   		    
			            i--;
			            
			            enemy_Missile_index--;
			            if(enemy_Missile_index == 0){enemy_Missile.removeAllElements();}
			            			            
			            if(shield<0)
			            {
			            	use_shield=false;
			            }
                  	}
	   	          	else if ((x_point > main_x)&&(x_point < (main_x+13))&&(y_point >(main_y+3))&&(y_point<(main_y+17))&&(shoot_count==0))
                  	{                   		                      		                      	                       
                     // The player hit box is x in (main_x, main_x+13) and y in (main_y+3,
                     // main_y+17), tested only while shoot_count is 0. A hit costs one life, stops
                     // movement and starts the hit sequence in paint.
                     shoot_count = 1;  
                     main_direction=0;
                     main_control=false;
                     
                     main_life--;
                     
                     if(main_life<0)
                     {
                    	 ws.stopSound(); 
                    	 count=0;
                       	 main_Missile.removeAllElements();
                       	 main_Missile_index=0;
						 
                       	 // Game over: in state 3 paint does not advance shoot_count, so 55 keeps
                       	 // the hit test off while the missiles keep drawing. draw_Base for state 2
                       	 // sets it back to 0.
                       	 shoot_count = 55; 
                       	 
                       	 animation_scroll=0;
                       	 
                       	 game_state = 3;
                       	 draw_Base();
                     }
                     else
                     {		                                     
		                mg.setClip(main_x-3,main_y-5,14,15);
		                mg.drawImage(img_1,main_x-78,main_y-25,Graphics.TOP|Graphics.LEFT);
		               
		                mg.setClip(main_x+10,main_y+11,14,15);
		                mg.drawImage(img_1,main_x-65,main_y-9,Graphics.TOP|Graphics.LEFT);		               
                     }                    
		             
		             ((Enemy)enemy_Missile.elementAt(i)).x_point=((Enemy)enemy_Missile.elementAt(last)).x_point;
		             ((Enemy)enemy_Missile.elementAt(i)).y_point=((Enemy)enemy_Missile.elementAt(last)).y_point;
		             ((Enemy)enemy_Missile.elementAt(i)).type=((Enemy)enemy_Missile.elementAt(last)).type;
		             ((Enemy)enemy_Missile.elementAt(i)).pk=((Enemy)enemy_Missile.elementAt(last)).pk;
		             ((Enemy)enemy_Missile.elementAt(i)).dx=((Enemy)enemy_Missile.elementAt(last)).dx;
		             ((Enemy)enemy_Missile.elementAt(i)).dy=((Enemy)enemy_Missile.elementAt(last)).dy;
		             ((Enemy)enemy_Missile.elementAt(i)).hp=((Enemy)enemy_Missile.elementAt(last)).hp;
		             ((Enemy)enemy_Missile.elementAt(i)).mode=((Enemy)enemy_Missile.elementAt(last)).mode;	               	
		               		               	
		             ((Enemy)enemy_Missile.elementAt(i)).width=((Enemy)enemy_Missile.elementAt(last)).width;
		             ((Enemy)enemy_Missile.elementAt(i)).height=((Enemy)enemy_Missile.elementAt(last)).height;
		               	
		             ((Enemy)enemy_Missile.elementAt(i)).shoot_limit=((Enemy)enemy_Missile.elementAt(last)).shoot_limit;
		             ((Enemy)enemy_Missile.elementAt(i)).fire=((Enemy)enemy_Missile.elementAt(last)).fire;
		             ((Enemy)enemy_Missile.elementAt(i)).temp1=((Enemy)enemy_Missile.elementAt(last)).temp1;
		             ((Enemy)enemy_Missile.elementAt(i)).temp2=((Enemy)enemy_Missile.elementAt(last)).temp2;
		               	
		             enemy_Missile.removeElementAt(last);
		               
		             i--;
		               	
		             enemy_Missile_index--;
		             if(enemy_Missile_index == 0){enemy_Missile.removeAllElements();}			                   
                  	}			
	   	          	else
		            {
	   	          		// mode sets the steps per frame and the look. 10, 11 and 13 take e_speed_1
	   	          		// plus 1, 3 or 6 steps with a three-point trail, 12 takes plus 6 with a
	   	          		// streak drawn below, and 66 takes plus 10 with a trail. 60 to 65 wait
	   	          		// without moving.
	   	          		switch(mode)
                 	   	{
		                   case 10: case 11: case 13:
		                   {
		                	   if(mode==10)
		                	   {
		                		    step=(byte)(e_speed_1+1);
		                	   }
		                       else if(mode==11)
		                       {
		                    	    step=(byte)(e_speed_1+3);
		                       }
		                       else
		                       {
		                    	   step=(byte)(e_speed_1+6);
		                       }
		                	   
		                	   mg.setClip(0,0,128,128);
							   mg.drawImage(snow_red,x_point-3,y_point-3,Graphics.TOP|Graphics.LEFT); 
							   
							   // trail: width/height, shoot_limit/fire and temp1/temp2 hold the last three positions
							   if(((Enemy)enemy_Missile.elementAt(i)).width!=0)
							   {
								   // The trail slots hold the last three positions (width/height,
								   // shoot_limit/fire, temp1/temp2). A slot with x 0 counts as
								   // empty and is skipped. After drawing, each position shifts one
								   // slot older.
								   mg.setClip(((Enemy)enemy_Missile.elementAt(i)).width-1,((Enemy)enemy_Missile.elementAt(i)).height-1,3,3);
								   mg.drawImage(img_1,((Enemy)enemy_Missile.elementAt(i)).width-109,((Enemy)enemy_Missile.elementAt(i)).height-67,Graphics.TOP|Graphics.LEFT);
							   }
							   if(((Enemy)enemy_Missile.elementAt(i)).shoot_limit!=0)
							   {
								   mg.setClip(((Enemy)enemy_Missile.elementAt(i)).shoot_limit-1,((Enemy)enemy_Missile.elementAt(i)).fire-1,3,3);
								   mg.drawImage(img_1,((Enemy)enemy_Missile.elementAt(i)).shoot_limit-109,((Enemy)enemy_Missile.elementAt(i)).fire-67,Graphics.TOP|Graphics.LEFT);
							   }
							   if(((Enemy)enemy_Missile.elementAt(i)).temp1!=0)
							   {
								   mg.setClip(((Enemy)enemy_Missile.elementAt(i)).temp1-1,((Enemy)enemy_Missile.elementAt(i)).temp2-1,3,3);
								   mg.drawImage(img_1,((Enemy)enemy_Missile.elementAt(i)).temp1-112,((Enemy)enemy_Missile.elementAt(i)).temp2-67,Graphics.TOP|Graphics.LEFT);
							   }
							   
							   ((Enemy)enemy_Missile.elementAt(i)).temp1=((Enemy)enemy_Missile.elementAt(i)).shoot_limit;
							   ((Enemy)enemy_Missile.elementAt(i)).temp2=(short)((Enemy)enemy_Missile.elementAt(i)).fire;
							   
							   ((Enemy)enemy_Missile.elementAt(i)).shoot_limit=((Enemy)enemy_Missile.elementAt(i)).width;
							   ((Enemy)enemy_Missile.elementAt(i)).fire=((Enemy)enemy_Missile.elementAt(i)).height;
							   
							   ((Enemy)enemy_Missile.elementAt(i)).width=(byte)x_point;
							   ((Enemy)enemy_Missile.elementAt(i)).height=(byte)y_point;
		                   }break;
		                   case 12:
		                   {
		                	   step=(byte)(e_speed_1+6);
		                	   
		                	   mg.setClip(0,0,128,128);
		                	   mg.drawImage(snow_red,x_point-3,y_point-3,Graphics.TOP|Graphics.LEFT);
						       
		                	   mg.setClip(x_point-1,y_point+3,3,15);
		                	   mg.drawImage(img_1,x_point-116,y_point-60,Graphics.TOP|Graphics.LEFT);
		                   }break;
		                   case 66: 
		                   {
		                	   step=(byte)(e_speed_1+10);
		                	   mg.setClip(0,0,128,128);
							   mg.drawImage(snow_red,x_point-3,y_point-3,Graphics.TOP|Graphics.LEFT); 
							   
							   if(((Enemy)enemy_Missile.elementAt(i)).width!=0)
							   {
								   mg.setClip(((Enemy)enemy_Missile.elementAt(i)).width-1,((Enemy)enemy_Missile.elementAt(i)).height-1,3,3);
								   mg.drawImage(img_1,((Enemy)enemy_Missile.elementAt(i)).width-109,((Enemy)enemy_Missile.elementAt(i)).height-67,Graphics.TOP|Graphics.LEFT);
							   }
							   if(((Enemy)enemy_Missile.elementAt(i)).shoot_limit!=0)
							   {
								   mg.setClip(((Enemy)enemy_Missile.elementAt(i)).shoot_limit-1,((Enemy)enemy_Missile.elementAt(i)).fire-1,3,3);
								   mg.drawImage(img_1,((Enemy)enemy_Missile.elementAt(i)).shoot_limit-109,((Enemy)enemy_Missile.elementAt(i)).fire-67,Graphics.TOP|Graphics.LEFT);
							   }
							   if(((Enemy)enemy_Missile.elementAt(i)).temp1!=0)
							   {
								   mg.setClip(((Enemy)enemy_Missile.elementAt(i)).temp1-1,((Enemy)enemy_Missile.elementAt(i)).temp2-1,3,3);
								   mg.drawImage(img_1,((Enemy)enemy_Missile.elementAt(i)).temp1-112,((Enemy)enemy_Missile.elementAt(i)).temp2-67,Graphics.TOP|Graphics.LEFT);
							   }
							   
							   ((Enemy)enemy_Missile.elementAt(i)).temp1=((Enemy)enemy_Missile.elementAt(i)).shoot_limit;
							   ((Enemy)enemy_Missile.elementAt(i)).temp2=(short)((Enemy)enemy_Missile.elementAt(i)).fire;
							   
							   ((Enemy)enemy_Missile.elementAt(i)).shoot_limit=((Enemy)enemy_Missile.elementAt(i)).width;
							   ((Enemy)enemy_Missile.elementAt(i)).fire=((Enemy)enemy_Missile.elementAt(i)).height;
							   
							   ((Enemy)enemy_Missile.elementAt(i)).width=(byte)x_point;
							   ((Enemy)enemy_Missile.elementAt(i)).height=(byte)y_point;
							   
		                   }break;
		                   // Waiting modes move 0 steps and count up each frame, so a missile made
		                   // with mode 60 becomes mode 66 after six frames and then flies fast
		                   // with a trail.
		                   case 60: case 61: case 62: case 63: case 64: case 65:
		                   {
		                	   mg.setClip(0,0,128,128);
							   mg.drawImage(snow_red,x_point-3,y_point-3,Graphics.TOP|Graphics.LEFT);
							        
							   ((Enemy)enemy_Missile.elementAt(i)).mode++;
							   step=0;
		                   }break;
		             	}
		             		             
		             	// hp 0 means x is the major axis: each step moves x by one, then either
		             	// adds E_dx to pk (pk negative) or steps y and adds the negative E_dy. The
		             	// quadrant type sets the signs, with 0 left-down, 1 left-up, 2 right-down
		             	// and 3 right-up.
		             	if(hp==0)
		             	{
			 	             switch(enemy_type)
			 	             {
				              	case 0:
				              	{
				              		for(a1=0;a1<step;a1++)
				              		{		              			
				              			x_point--;
				              			
				              			if(E_pk < 0) 
					              		{
					              			E_pk+=E_dx;		          
					                  	}
				              			else
				              			{		              				
				              				y_point++;		              				
					              			E_pk+=E_dy;		          		             		                
					                  	}	
				              		}				              							             
				               		
				              	} break;
				              	case 1:
				              	{
				              		for(a1=0;a1<step;a1++)
				              		{		              			
			             				x_point--;
			             				
			             				if(E_pk < 0) 
			             				{
			             					E_pk+=E_dx;     		                
			                          	}
			             				else
			             				{		              				
			             					y_point--;		              				
				             				E_pk+=E_dy;     		                     		                
			                          	}	
				              		}				              							             
								} break;
				              	case 2:
				              	{
				              		for(a1=0;a1<step;a1++)
				              		{		              			
			             				x_point++;
			             				
			             				if(E_pk < 0) 
			             				{
			             					E_pk+=E_dx;		          
			                       	   	}
			             				else
			             				{		              				
			             					y_point++;		              				
				             				E_pk+=E_dy;		          		             		                
			                       	   	}	
				              		}				              							             
								} break;
				              	case 3:
				              	{		
				              		for(a1=0;a1<step;a1++)
				              		{		              			
			             				x_point++;
			             				
			             				if(E_pk < 0) 
			             				{
			             					E_pk+=E_dx;		          
			                       	   	}
			             				else
			             				{		              				
			             					y_point--;
				             				E_pk+=E_dy;              		                
			                       	   	}	
									}				              							             
				              	} break;
				              }
				            }
				            else
				            {
				            	// hp 1 is the same stepping with the axes swapped: y moves every
				            	// step and x moves when pk is not negative.
				            	switch(enemy_type)
				                {
				                   case 0:
				                   {						                	    
				                	    for(a1=0;a1<step;a1++)
				              		    {	
				              		    	y_point++;             		                    
				                    	   if(E_pk < 0) 
				                    	   {    
				                    		   E_pk+=E_dx;                     
				                    	   }
				                    	   else
				                    	   {     
				                    		   x_point--;
				                    		   E_pk+=E_dy;                     		                      
				                    	   }
				                    	}
				                   } break;
				                   case 1:
				                   {    
				                	    for(a1=0;a1<step;a1++)
					              		{                    	  
					                    	y_point--;                                
					                    	if(E_pk < 0) 
					                    	{                           
					                    		E_pk+=E_dx;                   
					                       	}
					                    	else
					                    	{ 
					                    		x_point--;                       
					                    		E_pk+=E_dy;   
					                       	}	               
				                    	}
				                   } break;
				                   case 2:
				                   {
				                	    for(a1=0;a1<step;a1++)
				              		    {								                    	
					                    	y_point++;
					                    	
					                    	if(E_pk < 0) 
					                    	{
					                    		E_pk+=E_dx; 
					                       	}
					                    	else
					                    	{   
					                    		x_point++; 
					                    		E_pk+=E_dy;
					                       	}               	
				                    	}				                    	
				                   } break;
				                   case 3:
				                   {       
				                	 for(a1=0;a1<step;a1++)
				              		 {       
				                		y_point--;
				                											                    		
					                	if(E_pk < 0) 
				                        {
					                		E_pk+=E_dx;  
				                        }
					                	else
					                	{  
					                		x_point++;  
					                		E_pk+=E_dy;
				                        }                  
				                	}
				                   } break;
				                }      
				            	
				            	
				            }
	   	          		
	   	          		// New positions and pk are stored only outside cutscenes and the pause
	   	          		// redraw (76), so missiles freeze in place during those while still being
	   	          		// drawn.
	   	          		if((animation_state==0)&&(game_state!=76))
	                  	{		                                   	                                                               		
	                  		((Enemy)enemy_Missile.elementAt(i)).x_point=x_point;
	                  		((Enemy)enemy_Missile.elementAt(i)).y_point=y_point;
	                  		((Enemy)enemy_Missile.elementAt(i)).pk=E_pk;
	             	   	}	  	          		
		            }
				}	            		       		            
			    	            
		    } 
		}		  
	  	
	  	mg.setClip(0,0,128,128);
	}
	
	/**
	 * Spawns the enemy in scenario row scenario_index; chain!=0 also spawns the next row at once.
	 * Bosses (10-20) ignore the cap of five on-screen enemies.
	 */
	public void create_Enemy(short type,int offset_x,int offset_y,int chain)
	{
		// dx, dy and pk are used only by type 5, to aim its first bomb point.
		int dx,dy,pk=0;
	   
	   	// Bosses (10 to 20) always spawn. Other types spawn only while the group holds at most 4
	   	// entries. A blocked row is still consumed by the else branch, but it does not raise
	   	// stage_enemy_number, so it does not count against the clear percentage.
	   	if(((type>=10)&&(type<=20))||(enemy_Group.size() <= 4))
	   	{	   		
		   	enemy = new Enemy();
		   	
		   	switch(type)
		   	{	   		         	          
		   		case 0:
		        {		        
		        	// offset_x 0 spawns at the right edge (x 128), otherwise that far beyond it.
		        	// offset_y 0 picks a random y, otherwise 16*(offset_y-1); for example offset_y
		        	// 3 gives y 32.
		        	if(offset_x==0)
		        	{
		        		enemy.x_point = 128;
		        	}
				   	else
				   	{
				   		enemy.x_point = 128+offset_x;
				   	}
		        	
		        	if(offset_y==0)
		        	{
		        		// rand(9) returns 0 to 8, so the random y is one of 0, 14, ..., 112.
		        		enemy.y_point = 14*rand(9);
		        	}
		        	else
		        	{
		        		enemy.y_point = 16*(offset_y-1);
		        	}
		        	
		        	enemy.type = type;
		            enemy.width = 20;
		            enemy.height = 20;
		            enemy.hp=1;
		            enemy.mode=(byte)rand(3);
		            enemy.temp2=0;
		            
		            enemy_Group.addElement(enemy);
		            
		            enemy_Group_index++;		            		        	
		        	
		            enemy=null;
		        }break;
		        case 1:
		     	{
		        	if(offset_x==0)
		        	{
		        		enemy.x_point = 128;
		        	}
				   	else
				   	{
				   		enemy.x_point = 128+offset_x;
				   	}
		        	
		        	if(offset_y==0)
		        	{
		        		enemy.y_point = 14*rand(9);
		        	}
		        	else
		        	{
		        		enemy.y_point = 16*(offset_y-1);
		        	}
		        	
		        	enemy.type = type;
		            enemy.width = 20;
		            enemy.height = 19;
		            enemy.hp=2;
		           		            
		            enemy.shoot_limit=1;
		            enemy.fire=rand(10);
		            
		            enemy.temp2=0;
		            
		            enemy_Group.addElement(enemy);
		            
		            enemy_Group_index++;
		            
		            enemy=null;
		     	}break;
		        case 2:
		     	{
		        	if(offset_x==0)
		        	{
		        		enemy.x_point = 128;
		        	}
				   	else
				   	{
				   		enemy.x_point = 128+offset_x;
				   	}
		        	
				   	// Type 2 always starts at y 113 whatever offset_y says, and mode is chosen at
				   	// random as 0 or 3.
				   	enemy.y_point=113;
				   	
		        	enemy.type = 2;
		            enemy.width = 30;
		            enemy.height = 20;
		            enemy.hp=3;
		            // fire starts at 0, 3 or 6 depending on count%3, so enemies spawned on nearby
		            // ticks do not all start with the same value.
		            enemy.fire=(count%3)*3;
		            
		            if(rand(2)==0)
		            {
		               enemy.mode=0;
		            }
		            else 
		            {
		               enemy.mode=3;
		            }
		            
		            enemy.temp2=0;

		            enemy_Group.addElement(enemy);
		            
		            enemy_Group_index++;
		            
		            enemy=null;
		     	}break;
		        case 3:
		     	{		
		        	// At most four type 3 enemies live at once. A capped spawn decrements
		        	// stage_enemy_number to cancel the increment after the switch, so it is not
		        	// counted.
		        	if(lion_su>3)
				   	{
				   		stage_enemy_number--;
				   	      
				   		break;
				   	}
					lion_su ++;
		        	if(offset_x==0)
		        	{
		        		enemy.x_point = 128;
		        	}
				   	else
				   	{
				   		enemy.x_point = 128+offset_x;
				   	}
		        	
		        	if(offset_y==0)
		        	{
		        		// 14*rand(7)+30 keeps this type between y 30 and 114.
		        		enemy.y_point = 14*rand(7)+30;
		        	}
		        	else
		        	{
		        		enemy.y_point = 16*(offset_y-1);
		        	}
		        	
		        	enemy.type = type;
		            enemy.width = 30;
		            enemy.height = 20;
		            enemy.hp=3;
		            enemy.mode=0;
		            enemy.temp2=0;
		            
		            enemy_Group.addElement(enemy);
		            
		            enemy_Group_index++;
		            
		            enemy=null;
		     	}break;
		        case 4:
		     	{
		        	if(offset_x==0)
		        	{
		        		enemy.x_point = 128;
		        	}
				   	else
				   	{
				   		enemy.x_point = 128+offset_x;
				   	}
		        	
		        	if(offset_y==0)
		        	{
		        		enemy.y_point = 14*rand(9);
		        	}
		        	else
		        	{
		        		enemy.y_point = 16*(offset_y-1);
		        	}
		        	
		        	enemy.type = type;
		        	enemy.width = 20;
		            enemy.height = 20;
		            enemy.hp=2;
		            enemy.mode=0;
		            enemy.temp2=0;
		            enemy.fire=rand(2);
		           		            
		            enemy_Group.addElement(enemy);
		            
		            enemy_Group_index++;
		            
		            enemy=null;
		     	}break;
		        case 5:
		     	{
		        	// At most five type 5 enemies live at once, capped the same way as type 3.
		        	if(fox_su>4)
				   	{
				   		stage_enemy_number--;
				   	      
				   		break;
				   	}
					fox_su ++;
		        	if(offset_x==0)
		        	{
		        		enemy.x_point = 128;
		        	}
				   	else
				   	{
				   		enemy.x_point = 128+offset_x;
				   	}		        	
		        	
		        	if(offset_y==0)
		        	{
		        		enemy.y_point = 14*rand(9);
		        	}
		        	else
		        	{
		        		enemy.y_point = 16*(offset_y-1);
		        	}		        	  
		        	
		        	enemy.type = type; 
		            enemy.width = 20;
		            enemy.height = 30;
		            enemy.hp=2;
			  		enemy.mode=0;
			  		
			  		// bomb1 is a random point within (0..102, 0..107), and the Bresenham setup
			  		// aims from x 128 at the spawn y toward it, whatever offset_x says.
			  		// shoot_limit records the direction (0 when the point lies below the spawn y,
			  		// 1 otherwise), and fire records the axis (1 when x is the major one).
			  		enemy.bomb1_x=(short)rand(103);
			  		enemy.bomb1_y=(short)rand(108);
			  		
			  		// The -1 values mark three empty link slots. remove_Enemy treats bomb2_x,
			  		// bomb2_y and bomb3_x as indexes of linked type 24 entries whose bomb1_x
			  		// points back to this one.
			  		enemy.bomb2_x=-1;
			  		enemy.bomb2_y=-1;
			  		enemy.bomb3_x=-1;
			  		
			  		enemy.temp2=0;
			  		
			  		if(enemy.y_point < enemy.bomb1_y)
			  	    {
			  	     	dx = (short)(128-enemy.bomb1_x);
			  	         dy = (short)(enemy.bomb1_y-enemy.y_point);
			  	         if(dy > dx)
			  	         {
			  	            pk=2*dx-dy;
			  	            enemy.shoot_limit=0;
			  	            enemy.fire=0;
			  	            enemy.pk = (short)pk;
			  	            enemy.dx = (short)(2*dx);
			  	            enemy.dy = (short)(2*(dx-dy));
			  	         } 
			  	         else
			  	         {
			  	            pk=2*dy-dx;
			  	            enemy.shoot_limit=0;
			  	            enemy.fire=1;
			  	            enemy.pk = (short)pk;
			  	            enemy.dx = (short)(2*dy);
			  	            enemy.dy = (short)(2*(dy-dx));
			  	        	 
			  	         }
			  	     }
			  	     else
			  	     {
			  	     	dx = (short)(128-enemy.bomb1_x);
			  	         dy = (short)(enemy.y_point-enemy.bomb1_y);
			  	         if(dy > dx)
			  	         {
			  	            pk=2*dx-dy;
			  	            enemy.shoot_limit=1;
			  	            enemy.fire=0;
			  	            enemy.pk = (short)pk;
			  	            enemy.dx = (short)(2*dx);
			  	            enemy.dy = (short)(2*(dx-dy));
			  	         } 
			  	         else
			  	         {
			  	            pk=2*dy-dx;
			  	            enemy.shoot_limit=1;
			  	            enemy.fire=1;
			  	            enemy.pk = (short)pk;
			  	            enemy.dx = (short)(2*dy);
			  	            enemy.dy = (short)(2*(dy-dx));
			  	         }
			  	     }
		            		            
		            enemy_Group.addElement(enemy);
		            
		            enemy_Group_index++;
		            
		            enemy=null;
		     	}break;	        
		        case 6:
		     	{
		        	if(offset_x==0)
		        	{
		        		enemy.x_point = 128;
		        	}
				   	else
				   	{
				   		enemy.x_point = 128+offset_x;
				   	}
		        	
				   	if(offset_y==0)
		        	{
		        		enemy.y_point = 14*rand(7)+30;
		        	}
		        	else
		        	{
		        		enemy.y_point = 16*(offset_y-1);
		        	}
		        	
		        	enemy.type = type;
		            enemy.width = 19;
		            enemy.height = 20;
		            enemy.hp=2;
		            enemy.mode=0;
		            enemy.shoot_limit=3;
		            enemy.fire=rand(5);
		            enemy.temp2=0;
		            
		            enemy_Group.addElement(enemy);
		            
		            enemy_Group_index++;
		            
		            enemy=null;
		     	}break;
		        case 7:
		     	{
		        	if(offset_x==0)
		        	{
		        		enemy.x_point = 128;
		        	}
				   	else
				   	{
				   		enemy.x_point = 128+offset_x;
				   	}
		        	
				   	if(offset_y==0)
				   	{
				   		enemy.y_point = 128;
				   	}
				   	else
				   	{
				   		enemy.y_point = 16*(offset_y-1)	;
				   	}
				   		        	
				   	// y_point is always 128 here, so the offset_y branch above does not affect
				   	// where type 7 appears.
				   	enemy.y_point=128;
				   	
		        	enemy.type = 7;
		            enemy.width = 17;
		            enemy.height = 20;		            
		            enemy.hp=1;		            
		           		            
		            enemy.temp2=0;
		            
		            int x=128;
		            int y=128;		            
		            
		            // x and y are both 128, so the else branch always runs: pk 128, dx 256, dy 0,
		            // mode 1.
		            if(y > x)
		            {
		            	pk=2*x-y;
		               enemy.pk = (short)pk;
		               enemy.dx = (short)(2*x);
		               enemy.dy = (short)(2*(x-y));
		               enemy.mode=0;
		            }
		            else
		            {
		               pk=2*y-x;
		               enemy.pk = (short)pk;
		               enemy.dx = (short)(2*y);
		               enemy.dy = (short)(2*(y-x));
		               enemy.mode=1;
		            }

		            enemy_Group.addElement(enemy);
		            
		            enemy_Group_index++;
		            
		            enemy=null;
		     	}
		     	break;
		        case 8:
		        {
		        	// Only one type 8 group exists at a time; remove_Enemy clears nanjang_su when
		        	// its head dies. The head comes with three type 9 entries 25 px apart (x 153,
		        	// 178, 203). Each has slot number 1 to 3 in bomb1_y and a random 0..39 in
		        	// bomb2_x.
		        	if(nanjang_su==1)
				   	{
				   		stage_enemy_number--;
				   	      
				   		break;
				   	}
					
		        	nanjang_su=1;
		        	
		        	if(offset_x==0)
		        	{
		        		enemy.x_point = 128;
		        	}
				   	else
				   	{
				   		enemy.x_point = 128+offset_x;
				   	}
		        	
				   	enemy.y_point=0;
				   	
		        	enemy.type = 8;
		            enemy.width = 20;
		            enemy.height = 24;
		            enemy.hp=3;
		            enemy.mode=0;
		            enemy.temp1=0;		            		            
		           		            
		            enemy.fire=54;
		            enemy.shoot_limit=54;
		            
		            enemy.dx = 0;
		            enemy.dy = enemy.shoot_limit;
		            enemy.pk = (short)(1-enemy.shoot_limit);
		            
		            enemy.temp2=0;
		            
		            enemy_Group.addElement(enemy);		            
		            enemy_Group_index++;
		            
		            enemy=null;
		            
		            enemy = new Enemy();
		            
		            enemy.x_point = 153;
		            enemy.y_point=0;
		            
		        	enemy.type = 9;
		            enemy.width = 14;
		            enemy.height = 15;
		            enemy.hp=1;
		            enemy.mode=0;
		            enemy.temp1=0;		            		            
		           		            
		            enemy.fire=54;
		            enemy.shoot_limit=54;
		            
		            enemy.dx = 0;
		            enemy.dy = enemy.shoot_limit;
		            enemy.pk = (short)(1-enemy.shoot_limit);
		            
		            enemy.bomb1_x=0;
		            enemy.bomb1_y=1;
		            enemy.bomb2_x=(short)rand(40);
		            
		            enemy.temp2=0;
		            
		            enemy_Group.addElement(enemy);		            
		            enemy_Group_index++;
		            
		            // Each extra entry raises stage_enemy_number, so the whole group counts as
		            // four spawns.
		            stage_enemy_number++;
		            
		            enemy=null;
		            
		            enemy = new Enemy();
		            
		            enemy.x_point = 178;
		            enemy.y_point=0;
		            
		        	enemy.type = 9;
		            enemy.width = 14;
		            enemy.height = 15;
		            enemy.hp=1;
		            enemy.mode=0;
		            enemy.temp1=0;		            		            
		           		            
		            enemy.fire=54;
		            enemy.shoot_limit=54;
		            
		            enemy.dx = 0;
		            enemy.dy = enemy.shoot_limit;
		            enemy.pk = (short)(1-enemy.shoot_limit);
		            
		            enemy.bomb1_x=0;
		            enemy.bomb1_y=2;
		            enemy.bomb2_x=(short)rand(40);
		            
		            enemy.temp2=0;
		            
		            enemy_Group.addElement(enemy);		            
		            enemy_Group_index++;
		            
		            stage_enemy_number++;
		            
		            enemy=null;
		            
		            enemy = new Enemy();
		            
		            enemy.x_point = 203;
		            enemy.y_point=0;
		            
		        	enemy.type = 9;
		            enemy.width = 14;
		            enemy.height = 15;
		            enemy.hp=1;
		            enemy.mode=0;
		            enemy.temp1=0;		            		            
		           		            
		            enemy.fire=54;
		            enemy.shoot_limit=54;
		            
		            enemy.dx = 0;
		            enemy.dy = enemy.shoot_limit;
		            enemy.pk = (short)(1-enemy.shoot_limit);
		            
		            enemy.bomb1_x=0;
		            enemy.bomb1_y=3;
		            enemy.bomb2_x=(short)rand(40);
		            
		            enemy.temp2=0;
		            
		            enemy_Group.addElement(enemy);		            
		            enemy_Group_index++;
		            
		            stage_enemy_number++;
		            
		            enemy=null;
		            
		        }break;		        
			    case 10:
		     	{  
		     		
		     		// Boss 10 starts cutscene 7, freezes the player and is built from four parts
		     		// (types 10 to 13) stacked at the right edge, which share the single boss_life
		     		// of 40. count_stop is not set when the player has already died.
		     		animation_state = 7;
		     		animation_scroll=0;
		     		animation_count = 0;
				    
		     		if(game_state!=3)
		     		{
		     			count_stop = true;
		     		}
				    
				    main_control = false;
				    main_direction=0;
				    
				    is_boss = 10;
				    
				    enemy.x_point = 148;
		        	enemy.y_point = 18;
		        	enemy.type = 10;
		        	enemy.width = 25;
		            enemy.height = 20;
				    enemy.mode = 0;
				    enemy.fire=(count%3)*3;
				    enemy.temp2=0;
				    
				    boss_life=40;
		            
		            enemy_Group.addElement(enemy);		            
		            enemy_Group_index++;
		            
		            enemy=null;
		            
		            enemy=new Enemy();
		            
		            enemy.x_point = 135;
			        enemy.y_point = 36;
			        enemy.type = 11;
			        enemy.width = 38;
			        enemy.height = 20;
					enemy.mode = 0;
					enemy.temp2=0;
			    
			        enemy_Group.addElement(enemy);		            
			        enemy_Group_index++;
			            
			        enemy=null;
			        
			        enemy=new Enemy();
		            
		            enemy.x_point = 130;
			        enemy.y_point = 54;
			        enemy.type = 12;
			        enemy.width = 43;
			        enemy.height = 23;
					enemy.mode = 0;
					enemy.temp2=0;
			    
			        enemy_Group.addElement(enemy);		            
			        enemy_Group_index++;
			            
			        enemy=null;
			        
			        enemy=new Enemy();
		            
		            enemy.x_point = 141;
			        enemy.y_point = 75;
			        enemy.type = 13;
			        enemy.width = 32;
			        enemy.height = 31;
					enemy.mode = 0;
					enemy.temp2=0;
			    
			        enemy_Group.addElement(enemy);		            
			        enemy_Group_index++;
			            
			        enemy=null;         			        
				}break;
			   	case 14:
		     	{			   		
				   	animation_state = 9;
				   	animation_scroll =0;
				   	animation_count = 0;
				   	
				   	if(game_state!=3)
		     		{
		     			count_stop = true;
		     		}
				   	
				   	main_control = false;
				   	 
				   	main_direction=0;
				   	
				   	is_boss = 14;
				   	
				   	enemy.x_point = 128;
		        	enemy.type = 14;
		            enemy.width = 34;
		            enemy.height = 50;
				   	// The height is set first, so (128-50)/2 centres this boss at y 39.
				   	enemy.y_point = (128-enemy.height)/2;
				   	enemy.hp=30;
				   	enemy.mode=0;
				   	enemy.temp2=0;
				   	enemy.fire=0;
				   		            		            
		            boss_life=enemy.hp;
		            
		            enemy_Group.addElement(enemy);
		          		            
		            enemy_Group_index++;		            
		            enemy=null;
		     	}break;   
			   	case 15:
		     	{
				   	animation_state = 11;
				   	animation_scroll =0;
				   	animation_count = 0;
				   	
				   	if(game_state!=3)
		     		{
		     			count_stop = true;
		     		}
				   	
				   	main_control = false;
				   	  
				   	main_direction=0;
				   	
				   	is_boss = 15;
				   		 
				   	enemy.x_point = 128;
		        	enemy.type = 15;
		            enemy.width = 28;
		            enemy.height = 40;
				   	enemy.y_point = (128-enemy.height)/2;
				   	enemy.hp=25;
				   	enemy.mode=0;
				   	enemy.temp2=0;
				   	enemy.fire=0;
				   	
				   	boss_life=enemy.hp;
		            
		            enemy_Group.addElement(enemy);
		          		            
		            enemy_Group_index++;
		            
		            enemy=null;
		                          		               
			   	}break;      
			    case 16:
			   	{
				   	animation_state = 13;
				   	animation_scroll =0;
					animation_count = 0;
					
					if(game_state!=3)
			     	{
						count_stop = true;
			     	}
					
					main_control = false;
				   	  
				   	main_direction=0;
			    		        		            
				   	is_boss = 16;
				   	    
				   	enemy.x_point = 128;
		        	enemy.type = 16;
		            enemy.width = 50;
		            enemy.height = 50;
				   	enemy.y_point = (128-enemy.height)/2;
				   	enemy.hp=40;
				   	enemy.mode=0;
				   	enemy.temp2=0;
				   	enemy.fire=0;
				   	enemy.pk=0;
				   	
				   	boss_life=enemy.hp;
		            
		            enemy_Group.addElement(enemy);
		          		            
		            enemy_Group_index++;
		            
		            enemy=null;
		            
			   	}break;
			    case 17:
			   	{
			    	animation_state = 15;
				   	animation_scroll =0;
				   	animation_count = 0;
					
				   	if(game_state!=3)
			     	{
						count_stop = true;
			     	}
				   	
				   	main_control = false;
				   	  
				   	main_direction=0;
				   	    
				   	is_boss = 17;
				   	    
				   	enemy.x_point = 128;
		        	enemy.type = 17;
		            enemy.width = 38;
		            enemy.height = 40;
				   	enemy.y_point = 128-enemy.height;
				   	enemy.hp=40;
				   	enemy.mode=0;
				   	enemy.temp2=0;
				   	enemy.fire=0;
				   	enemy.pk=0;
				   	
				   	boss_life=enemy.hp;
		            
		            enemy_Group.addElement(enemy);
		          		            
		            enemy_Group_index++;
		            
		            enemy=null;
			   	}break;   
			    case 18:
			   	{
			    	animation_state = 17;
				  	animation_scroll =0;
				   	animation_count = 0;
				  	
				   	if(game_state!=3)
			     	{
						count_stop = true;
			     	}
				  	
				  	main_control = false;
				  	   
				  	main_direction=0;
				  	    
				  	is_boss = 18;
				  	 
				  	// Boss 18 is a pair 65 px apart. boss_life2 counts the surviving halves and
				  	// boss_life is the total of both halves, 60, the same maximum drawStatus uses
				  	// for 18.
				  	boss_life2=2;
				  	    
				  	enemy.x_point = 128;
		        	enemy.type = 18;
		            enemy.width = 60;
		            enemy.height = 40;
		            enemy.y_point = 14*rand(9);
				   	enemy.hp=30;
				   	enemy.mode=0;
				   	enemy.temp2=0;
				   	enemy.fire=0;
				   	enemy.pk=0;
				   	
				   	enemy_Group.addElement(enemy);
		          		            
		            enemy_Group_index++;
		            
		            enemy=null;
		            
		            enemy=new Enemy();
		            
		            enemy.x_point = 193;
		            enemy.type = 18;
		            enemy.width = 60;
		            enemy.height = 40;
		            enemy.y_point = 14*rand(9);
				   	enemy.hp=30;
				   	enemy.mode=0;
				   	enemy.temp2=0;
				   	enemy.fire=0;
				   	enemy.pk=2;
				   	
				   	boss_life=(short)(enemy.hp*2);
		            
		            enemy_Group.addElement(enemy);
		          		            
		            enemy_Group_index++;
		            
		            enemy=null;
		            
		            // The extra increment, plus the one after the switch, makes the pair count as
		            // two spawns, matching the two stage_kill increments when the second half
		            // falls.
		            stage_enemy_number++;
			   	}break;   
			    case 19:
			   	{
			    	animation_state = 19;
				   	animation_scroll =0;
				   	animation_count = 0;
					
				   	if(game_state!=3)
			     	{
						count_stop = true;
			     	}
				   	
				   	main_control = false;
				   	  
				   	main_direction=0;
				   	    
				   	is_boss = 19;
				   		 
				   	enemy.x_point = 128;
		        	enemy.type = 19;
		            enemy.width = 40;
		            enemy.height = 76;
				   	enemy.y_point = (128-enemy.height)/2;
				   	enemy.hp=60;
				   	enemy.mode=0;
				   	enemy.temp2=0;
				   	enemy.fire=0;
				   	enemy.pk=0;
				   	
				   	boss_life=enemy.hp;
		            
		            enemy_Group.addElement(enemy);
		          		            
		            enemy_Group_index++;
		            
		            enemy=null;
			   	}break; 
			    case 20:
			   	{
			    	animation_state = 23;
				   	animation_scroll =0;
				  	animation_count = 0;
				  	
				  	if(game_state!=3)
			     	{
						count_stop = true;
			     	}
				  	
				  	main_control = false;
				  	  
				  	main_direction=0;
				  	    
				  	is_boss = 20;
				  	 
				  	enemy.x_point = 128;
		        	enemy.type = 20;
		            enemy.width = 49;
		            enemy.height = 50;
		            enemy.y_point = 128-enemy.height;
				   	enemy.hp=80;
				   	enemy.mode=0;
				   	enemy.temp2=0;
				   	enemy.fire=0;
				   	enemy.pk=0;
				   	
				   	boss_life=enemy.hp;
		            
		            enemy_Group.addElement(enemy);
		          		            
		            enemy_Group_index++;
		            
		            enemy=null;
			   	}break;    
			    case 22:
		     	{
			    	// Types 22 and 23 decrement stage_enemy_number to cancel the later increment,
			    	// so they never count toward the clear percentage, and remove_Enemy gives no
			    	// points for them.
			    	stage_enemy_number--;			   		
			   		
			   		if(offset_x==0)
		        	{
		        		enemy.x_point = 128;
		        	}
				   	else
				   	{
				   		enemy.x_point = 128+offset_x;
				   	}
		        	
		        	if(offset_y==0)
		        	{
		        		enemy.y_point = 14*rand(9);
		        	}
		        	else
		        	{
		        		enemy.y_point = 16*(offset_y-1);
		        	}
		        	
		        	enemy.type = 22;
				    enemy.width = 20;
				    enemy.height = 20;
				    enemy.mode = 0;				    
				    enemy.temp2=0;
				    
				    enemy_Group.addElement(enemy);		            
				    enemy_Group_index++;
				            
				    enemy=null;
		        }break;
		        case 23:
		     	{
		        	stage_enemy_number--;
			   		
			   		if(offset_x==0)
		        	{
		        		enemy.x_point = 128;
		        	}
				   	else
				   	{
				   		enemy.x_point = 128+offset_x;
				   	}
		        	
		        	if(offset_y==0)
		        	{
		        		enemy.y_point = 14*rand(7)+30;
		        	}
		        	else
		        	{
		        		enemy.y_point = 16*(offset_y-1);
		        	}
		        	
		        	enemy.type = 23;
		        	enemy.width = 20;
		            enemy.height = 25;
		            enemy.mode=0;
			  		
			  		enemy.temp2=0;
		            		            
		            enemy_Group.addElement(enemy);
		            
		            enemy_Group_index++;
		            
		            enemy=null;
		        }break;
		   	}						
		   	
			// The index moves past this row even when the type matches no case or a cap blocked
			// it.
			scenario_index++;
			
			stage_enemy_number++;
		   						
			// A nonzero chain spawns the next row in the same call through recursion, which is how
			// rows sharing a start tick are reached. A chain of n rows nests n calls deep, and the
			// row after each chained row must exist.
			if(chain!=0)
			{
		        	create_Enemy(current_scenario[scenario_index][1],current_scenario[scenario_index][2],
		                 current_scenario[scenario_index][3],current_scenario[scenario_index][4]);                       
			}
	   	}
	   	else
	   	{
			scenario_index++;
			
			if(chain!=0)
			{
				create_Enemy(current_scenario[scenario_index][1],current_scenario[scenario_index][2],
		                 current_scenario[scenario_index][3],current_scenario[scenario_index][4]);                      
			}	   		
	   	}		
	}
	
	/**
	 * Removes enemy_index by copying the last entry into it; links held by type 5 and type 24
	 * entries are cleared first, then re-pointed to the moved entry's new index. killed==1
	 * marks a kill that scores.
	 */
	public void remove_Enemy(int enemy_index,short kind,int killed)
	{		
		int last;
		
		// last is taken from the counter before anything changes, and the entry there moves into
		// enemy_index. When enemy_index equals last, the copy is onto itself and the removal below
		// drops it.
		last=enemy_Group_index-1;
		
	    // Lowering the live counts lets create_Enemy spawn more of types 3 and 5 and a new type 8
	    // group.
	    if(kind == 3)
	    {
	    	lion_su--;
	   	}
	    else if(kind == 8)
	    {
	    	nanjang_su=0;
	   	}
	    else if(kind == 5)
	    {
	    	fox_su--;
	    	
	    	// A dying type 5 sets bomb1_x to -1 in each linked entry, so none of them still points
	    	// at a removed index.
	    	if(((Enemy)enemy_Group.elementAt(enemy_index)).bomb2_x >=0)
	    	{	    		
	    		((Enemy)enemy_Group.elementAt(((Enemy)enemy_Group.elementAt(enemy_index)).bomb2_x)).bomb1_x=-1;
	    	}
	    	
	    	if(((Enemy)enemy_Group.elementAt(enemy_index)).bomb2_y >=0)
	    	{	    		
	    		((Enemy)enemy_Group.elementAt(((Enemy)enemy_Group.elementAt(enemy_index)).bomb2_y)).bomb1_x=-1;
	    	}
	    	
	    	if(((Enemy)enemy_Group.elementAt(enemy_index)).bomb3_x >=0)
	    	{	    		
	    		((Enemy)enemy_Group.elementAt(((Enemy)enemy_Group.elementAt(enemy_index)).bomb3_x)).bomb1_x=-1;
	    	}
	   	}
		else if(kind == 24)
		{
			// A dying type 24 clears its own link from its parent; bomb1_y picks the parent slot,
			// with 1 for bomb2_x, 2 for bomb2_y and anything else for bomb3_x.
			if(((Enemy)enemy_Group.elementAt(enemy_index)).bomb1_x>=0)
			{
				if(((Enemy)enemy_Group.elementAt(enemy_index)).bomb1_y==1)
	    		{
	    			((Enemy)enemy_Group.elementAt(((Enemy)enemy_Group.elementAt(enemy_index)).bomb1_x)).bomb2_x = -1;
	    		}
	    		else if(((Enemy)enemy_Group.elementAt(enemy_index)).bomb1_y==2)
	    		{
	    			((Enemy)enemy_Group.elementAt(((Enemy)enemy_Group.elementAt(enemy_index)).bomb1_x)).bomb2_y = -1;
	    		}
	    		else
	    		{
	    			((Enemy)enemy_Group.elementAt(((Enemy)enemy_Group.elementAt(enemy_index)).bomb1_x)).bomb3_x = -1;	    			
	    		}
			}
		}
	    	                 
		// move the last enemy into the freed slot
		((Enemy)enemy_Group.elementAt(enemy_index)).x_point=((Enemy)enemy_Group.elementAt(last)).x_point;
		((Enemy)enemy_Group.elementAt(enemy_index)).y_point=((Enemy)enemy_Group.elementAt(last)).y_point;
		((Enemy)enemy_Group.elementAt(enemy_index)).type=((Enemy)enemy_Group.elementAt(last)).type;
		((Enemy)enemy_Group.elementAt(enemy_index)).width=((Enemy)enemy_Group.elementAt(last)).width;
		((Enemy)enemy_Group.elementAt(enemy_index)).height=((Enemy)enemy_Group.elementAt(last)).height;
		((Enemy)enemy_Group.elementAt(enemy_index)).hp=((Enemy)enemy_Group.elementAt(last)).hp;
		((Enemy)enemy_Group.elementAt(enemy_index)).mode=((Enemy)enemy_Group.elementAt(last)).mode;
		
		((Enemy)enemy_Group.elementAt(enemy_index)).shoot_limit=((Enemy)enemy_Group.elementAt(last)).shoot_limit;
		((Enemy)enemy_Group.elementAt(enemy_index)).fire=((Enemy)enemy_Group.elementAt(last)).fire;
		((Enemy)enemy_Group.elementAt(enemy_index)).pk=((Enemy)enemy_Group.elementAt(last)).pk;
		((Enemy)enemy_Group.elementAt(enemy_index)).dx=((Enemy)enemy_Group.elementAt(last)).dx;
		((Enemy)enemy_Group.elementAt(enemy_index)).dy=((Enemy)enemy_Group.elementAt(last)).dy;
		
		((Enemy)enemy_Group.elementAt(enemy_index)).temp1=((Enemy)enemy_Group.elementAt(last)).temp1;
		((Enemy)enemy_Group.elementAt(enemy_index)).temp2=((Enemy)enemy_Group.elementAt(last)).temp2;
		((Enemy)enemy_Group.elementAt(enemy_index)).temp3=((Enemy)enemy_Group.elementAt(last)).temp3;
      
      ((Enemy)enemy_Group.elementAt(enemy_index)).bomb1_x=((Enemy)enemy_Group.elementAt(last)).bomb1_x;
      ((Enemy)enemy_Group.elementAt(enemy_index)).bomb1_y=((Enemy)enemy_Group.elementAt(last)).bomb1_y;
      ((Enemy)enemy_Group.elementAt(enemy_index)).bomb2_x=((Enemy)enemy_Group.elementAt(last)).bomb2_x;
      ((Enemy)enemy_Group.elementAt(enemy_index)).bomb2_y=((Enemy)enemy_Group.elementAt(last)).bomb2_y;
      ((Enemy)enemy_Group.elementAt(enemy_index)).bomb3_x=((Enemy)enemy_Group.elementAt(last)).bomb3_x;
      ((Enemy)enemy_Group.elementAt(enemy_index)).bomb3_y=((Enemy)enemy_Group.elementAt(last)).bomb3_y;
      
      ((Enemy)enemy_Group.elementAt(enemy_index)).circle_point[0][0]=((Enemy)enemy_Group.elementAt(last)).circle_point[0][0];
      ((Enemy)enemy_Group.elementAt(enemy_index)).circle_point[1][0]=((Enemy)enemy_Group.elementAt(last)).circle_point[1][0];
      ((Enemy)enemy_Group.elementAt(enemy_index)).circle_point[2][0]=((Enemy)enemy_Group.elementAt(last)).circle_point[2][0];
      
      // point linked enemies at the moved entry's new index; when the last slot is removed, nothing moved
      if(((Enemy)enemy_Group.elementAt(enemy_index)).type == 5 && enemy_index!=last)
      {    	  
    	  if(((Enemy)enemy_Group.elementAt(enemy_index)).bomb2_x >=0)
    	  {	    		
    		  ((Enemy)enemy_Group.elementAt(((Enemy)enemy_Group.elementAt(enemy_index)).bomb2_x)).bomb1_x=(short)enemy_index;
    	  }
    	  
    	  if(((Enemy)enemy_Group.elementAt(enemy_index)).bomb2_y >=0)
    	  {	    		
    		  ((Enemy)enemy_Group.elementAt(((Enemy)enemy_Group.elementAt(enemy_index)).bomb2_y)).bomb1_x=(short)enemy_index;
    	  }
    	  
    	  if(((Enemy)enemy_Group.elementAt(enemy_index)).bomb3_x >=0)
    	  {	    		
    		  ((Enemy)enemy_Group.elementAt(((Enemy)enemy_Group.elementAt(enemy_index)).bomb3_x)).bomb1_x=(short)enemy_index;
    	  }
      }
      else if(((Enemy)enemy_Group.elementAt(enemy_index)).type == 24)
      {
    	  if(enemy_index!=last)
    	  {
	    	  if(((Enemy)enemy_Group.elementAt(enemy_index)).bomb1_x>=0)
	  		  {
	  			if(((Enemy)enemy_Group.elementAt(enemy_index)).bomb1_y==1)
	    		{
	    			((Enemy)enemy_Group.elementAt(((Enemy)enemy_Group.elementAt(enemy_index)).bomb1_x)).bomb2_x = (short)enemy_index;
	    		}
	    		else if(((Enemy)enemy_Group.elementAt(enemy_index)).bomb1_y==2)
	    		{
	    			((Enemy)enemy_Group.elementAt(((Enemy)enemy_Group.elementAt(enemy_index)).bomb1_x)).bomb2_y = (short)enemy_index;
	    		}
	    		else
	    		{
	    			((Enemy)enemy_Group.elementAt(((Enemy)enemy_Group.elementAt(enemy_index)).bomb1_x)).bomb3_x = (short)enemy_index;	    			
	    		}	  			
	   		  }
    	  }
      }      
      
	  // The last slot is dropped after its data has been copied down, and the counter follows.
	  enemy_Group.removeElementAt(last);
	            
	  enemy_Group_index--;
	  if(enemy_Group_index == 0){enemy_Group.removeAllElements();}                 
      // killed 1 scores. Kills made after the player died skip the boss branches but still score
      // regular kinds.
      if (killed == 1)
      {
    	 // Bosses 14, 16 and 20 end the stage: everything is cleared, count restarts, and cutscene
    	 // 10, 14 or 24 runs; skipping it in keyPressed goes to the stage-end walk. They are worth
    	 // 3, 7 and 35 points.
    	 if ((main_life >= 0)&&
    	 			((kind == 14)||
						(kind == 16)||
							(kind == 20)))
         {         		 
    		 enemy_Group.removeAllElements();
     		 enemy_Missile.removeAllElements();
     		 main_Missile.removeAllElements();        	  
     		 
			 main_Missile_index=0;
			 enemy_Group_index=0;
		     enemy_Missile_index=0;
     		 
            stage_kill ++;                        
            count = 0;
                        
            is_boss = 0;
                        
            animation_scroll =0;
            animation_count = 0;
                        
            if(game_state!=3)
            {
       		 	count_stop = true;
            }
                        
            main_control = false;
                        
            main_direction=0;

            switch(kind)
            {
               case 14: { animation_state = 10; total_score+=3; stage_score+=3; } break;
               case 16: { animation_state = 14; total_score+=7; stage_score+=7; } break;
               case 20: { animation_state = 24; total_score+=35; stage_score+=35; } break;
            }
         }
         else if ((main_life >= 0)&&(kind == 18))
      	 {
            // Boss 18 ends the stage only when its second half falls. The first removal only
            // lowers boss_life2 and leaves the other half alone.
            boss_life2--;
                             
            if(boss_life2 == 0)
            {
               enemy_Group.removeAllElements();
               enemy_Missile.removeAllElements();
               main_Missile.removeAllElements();
               
               main_Missile_index=0;
		       enemy_Group_index=0;
		       enemy_Missile_index=0;
               
               // Two kills are recorded because the pair counted as two spawns in create_Enemy.
               stage_kill ++;
                                
               stage_kill ++;
                       
               count = 0;

               total_score+=10;
               stage_score+=10;
                             
               is_boss = 0;

               animation_scroll =0;
               animation_count = 0;
                            
               if(game_state!=3)
               {
            	   count_stop = true;
               }
                            
               main_control = false;
                            
               main_direction=0;

               animation_state = 18;                        
            }
         }
         else if ((main_life >= 0)&&
        		 ((kind == 10)||
					(kind == 15)||
						(kind == 17)||
  			   				(kind == 19)))
  					{
                         // Bosses 10, 15, 17 and 19 fall mid-stage: everything is cleared, the
                         // type caps reset, play resumes after cutscene 8, 12, 16 or 20, and
                         // scenario_index skips one more row. Only kind 10 scores for the
                         // four-part boss; parts 11 to 13 end nothing.
                         enemy_Missile.removeAllElements();
                         main_Missile.removeAllElements();
                         enemy_Group.removeAllElements();
                 		 
                 		 main_Missile_index=0;
               		     enemy_Group_index=0;
               		     enemy_Missile_index=0;

                         lion_su=0;
                         fox_su=0;
                         nanjang_su=0;
                         
                         stage_kill ++;
                         
                         count = 0;
                         scenario_index++;

                         is_boss = 0;

                         animation_scroll =0;
                         animation_count = 0;
                         
                         if(game_state!=3)
                         {
                         	count_stop = true;
                         }
                         
                         main_control = false;
                         
                         main_direction=0;
                         
                         switch(kind)
                         {
                            case 10: { animation_state = 8; total_score+=1; stage_score+=1; } break;                        
                            case 15: { animation_state = 12; total_score+=5; stage_score+=5; } break;
                            case 17: { animation_state = 16; total_score+=8; stage_score+=8; } break;
                            case 19: { animation_state = 20; total_score+=13; stage_score+=13; } break;
                         }
  					}
                     
                     else
                     {
                        // Regular kinds 0 to 9 add their points to both scores and count a kill.
                        // Other kinds fall through with no points and no kill.
                        switch (kind)
      	               {
      	                  case 0: { stage_score +=1; total_score+=1; stage_kill ++; } break;
      	                  case 1: { stage_score +=2; total_score+=2; stage_kill ++; } break;
      	                  case 2: { stage_score +=3; total_score+=3; stage_kill ++; } break;
                          case 3: { stage_score +=4; total_score+=4; stage_kill ++; } break;
                          case 4: { stage_score +=5; total_score+=5; stage_kill ++; } break;
           	              case 5: { stage_score +=6; total_score+=6; stage_kill ++; } break;
           	              case 6: { stage_score +=10; total_score+=10; stage_kill ++; } break;
           	              case 7: { stage_score +=11; total_score+=11; stage_kill ++; } break;
           	              case 8: { stage_score +=12; total_score+=12; stage_kill ++; } break;
           	              case 9: { stage_score +=13; total_score+=13; stage_kill ++; } break; 
      	               }   
                    }
	           	}
	}
	
	/**
	 * Acts only in play (state 2), so calls made during the pause redraw, where game_state is 76,
	 * never move the player.
	 */
	public void move_MainChar()
	{
		if (game_state==2)
		{
			switch (main_direction)
		   	{
		      case 1: 
		      {
		         // Each bound is checked before the step, so the player can end up past it by up
		         // to the step size. With e_speed_1 5 the step is 6, and main_x 105 moves to 111.
		         if (main_x<108)
		         { 
		        	 main_x+=e_speed_1+1;
		         }
		      }
		      break;
		      case 2: 
		      {
		         if (main_x>-3)
		         { 
		        	 main_x-=e_speed_1+1;
		         }
		      }
		      break;
		      case 3: 
		      {
		         if (main_y>-5)
		         {
		        	 main_y-=e_speed_1+1;
		         }
		      }
		      break;
		      case 4: 
		      {
		         if (main_y<111)
		         {
		        	 main_y+=e_speed_1+1;
		         }
		      }
		      break;
		   	}
		}		
	}
	
	/**
	 * Shared dialog frame across the lower half of the screen (y 65 to 125), used behind the
	 * ending's lines.
	 */
	public void drawTextBox()
	{		
		mg.setClip(0,0,128,128);
		mg.setColor(4784213);
		mg.drawRect(1,66,127,60);		
		mg.setColor(14417919);
		mg.fillRect(1,65,126,60);		
		mg.setColor(16767744);
		mg.drawRect(0,65,128,60);				
	}
	
	/**
	 * Draws the life bar (10 cells, 5 px each, from x 15), the score, the boss bar while a boss
	 * has life, the shot level icon and one icon per bomb, then resets the clip.
	 */
	public void drawStatus()
	{		     	     
		int s,boss_max_life=0;
        
		// Below zero life, all ten cells are drawn empty, since main_life cannot bound the loops.
		if(main_life<0)
		{
			for(s=0;s<10;s++)
			{
				mg.setClip(15+(s*5),1,5,3);
	        	mg.drawImage(img_1,4+(s*5)-92,-65,Graphics.TOP|Graphics.LEFT);
		    }
		}
		else
		{
			for(s=0;s<main_life;s++)
		    {
		    	mg.setClip(15+(s*5),1,5,3);
	        	mg.drawImage(img_1,4+(s*5)-87,-65,Graphics.TOP|Graphics.LEFT);
		    }
			
			for(s=main_life;s<10;s++)
		    {
		    	mg.setClip(15+(s*5),1,5,3);
	        	mg.drawImage(img_1,4+(s*5)-92,-65,Graphics.TOP|Graphics.LEFT);
		    }
		}
         
	
		draw_Number(total_score,15,5);
	
	
		// Boss bar cells run right to left from x 108, 20 per row, with each further row 4 px
		// higher. Cell 23 lands in column 3 of row 1 at (93,120). Filled cells go up to boss_life
		// and empty ones up to the boss's maximum.
		if ((is_boss != 0)&&(boss_life > 0))
		{
			switch(is_boss)
			{		
				case 10: boss_max_life=40; break;
				case 14: boss_max_life=30; break;
				case 15: boss_max_life=25; break;
				case 16: boss_max_life=40; break;
				case 17: boss_max_life=40; break;
				case 18: boss_max_life=60; break;
				case 19: boss_max_life=60; break;
				case 20: boss_max_life=80; break;
			}
			
			s = 0;
		
			while(s < boss_life)
			{
				mg.setClip(108-(5*(s%20)),124-((s/20)*4),5,3);				
				mg.drawImage(img_1,4-(5*(s%20))+6,128-((s/20)*4)-70,Graphics.TOP|Graphics.LEFT);
			      
				s++;
			}
			while(s < boss_max_life)
			{
				mg.setClip(108-(5*(s%20)),124-((s/20)*4),5,3);				
				mg.drawImage(img_1,4-(5*(s%20))+1,128-((s/20)*4)-70,Graphics.TOP|Graphics.LEFT);
			      
				s++;
			}		
		}  
		mg.setClip(0,0,128,128);
		
		mg.setColor(7171413);
		mg.drawRect(73,2,50,12);
		mg.setColor(16767744);
		mg.drawRect(72,1,51,12);
		mg.drawLine(86,2,86,12);
		
		// Only levels 1 and 2 have an icon; any other level draws none.
		switch (main_missile_level)
	   	{
	    	case 1:
	      	{
	    		mg.setClip(78, 3, 4,8);  		
	    		mg.drawImage(img_1,-40,-17,Graphics.TOP|Graphics.LEFT);
	  		}break;
	    	case 2:
	      	{
	    		mg.setClip(76, 3, 7,8);  		
	    		mg.drawImage(img_1,-32,-81,Graphics.TOP|Graphics.LEFT);
	      	}break;
	   	}
		
		for(s=0;s<main_bomb_index;s++)
		{
			mg.setClip(89+(11*s),3,10,8);
			mg.drawImage(img_1,27+(11*s),-95,Graphics.TOP|Graphics.LEFT);
		}
		mg.setClip(0,0,128,128);
	}
	
	// draws num digit by digit from the sprite sheet and returns the x of the last digit
	int draw_Number(int num,int pos_x,int pos_y)
	{
		// Digits are cut from img_1 and drawn left to right 7 px apart. Example: 47 counts 2
		// digits with j=10, draws 4 at pos_x and 7 at pos_x+7, and returns pos_x+7.
		int i,j,k=1,power=1,digits=0;
		
		// Zero gets its own path because the digit loop would count no digits for it; it draws one
		// glyph and returns pos_x.
		if(num==0)
		{
			mg.setClip(pos_x,pos_y,6,6);
	   		mg.drawImage(img_1,pos_x-87,pos_y-106,Graphics.TOP|Graphics.LEFT);
	   		
	   		return pos_x;
		}
		
		
		// Counts decimal digits. Example: 305 stops at power=10000 with digits=4, so digits is 3
		// after the decrement and j=100.
		while(k!=0)
	    {
		  k = num/power;
		  digits++;
	      power*=10;
	    }
		
	    digits--;
		j = power/100;
	
		// Each pass takes the top digit with num/j, keeps the rest with num%j and moves j down one
		// place. A negative num gives negative digits, which match no case, so nothing is drawn.
		for(i=0;i<digits;i++)
		{
			k=(num/j);
			num%=j;
			j=j/10;
			
				mg.setClip(pos_x+(7*i),pos_y,6,6);
			   		
			   	switch(k)
			   	{
			   		case 0:
			   		{
			   			mg.drawImage(img_1,pos_x+(7*i)-87,pos_y-106,Graphics.TOP|Graphics.LEFT);
			   		}break;
			   		case 1:
			   		{
			   			mg.drawImage(img_1,pos_x+(7*i)-81,pos_y-106,Graphics.TOP|Graphics.LEFT);
			   		}break;
			   		case 2:
			   		{
			   			mg.drawImage(img_1,pos_x+(7*i)-111,pos_y-100,Graphics.TOP|Graphics.LEFT);
			   		}break;
			   		case 3:
			   		{
			   			mg.drawImage(img_1,pos_x+(7*i)-105,pos_y-100,Graphics.TOP|Graphics.LEFT);
			   		}break;
			   		case 4:
			   		{
			   			mg.drawImage(img_1,pos_x+(7*i)-99,pos_y-100,Graphics.TOP|Graphics.LEFT);
			   		}break;
			   		case 5:
			   		{
			   			mg.drawImage(img_1,pos_x+(7*i)-93,pos_y-100,Graphics.TOP|Graphics.LEFT);
			   		}break;
			   		case 6:
			   		{
			   			mg.drawImage(img_1,pos_x+(7*i)-87,pos_y-100,Graphics.TOP|Graphics.LEFT);
			   		}break;
			   		case 7:
			   		{
			   			mg.drawImage(img_1,pos_x+(7*i)-81,pos_y-100,Graphics.TOP|Graphics.LEFT);
			   		}break;
			   		case 8:
			   		{
			   			mg.drawImage(img_1,pos_x+(7*i)-99,pos_y-106,Graphics.TOP|Graphics.LEFT);
			   		}break;
			   		case 9:
			   		{
			   			mg.drawImage(img_1,pos_x+(7*i)-93,pos_y-106,Graphics.TOP|Graphics.LEFT);
			   		}break;			   			   		
			   	}	
		}
	      
		i--;
		
		mg.setClip(0,0,128,128);
		
		return pos_x+(7*i);
	}
	
	
	/**
	 * Swaps image sets by screen: 0 and 4/20 the menu set, 1/10 the game set, 2 the stage images,
	 * 3 the ending, 21 the temp_ images for pause sub-screens, and 30 releases those. Old
	 * references are nulled before loading, and a failed load swallows the IOException, so a
	 * missing image leaves its field null.
	 */
	public void load_img(int state)
	{
	  switch(state)
	  {
	  	case 0:
	  	{
	  		background_down=null;
			img_1=null;
			snow_red=null;
			snow_blue=null;
			snow_man=null;
			temp_a=null;
			temp_b=null;			
	  			  		
	  		try
			{	
	  			
	  			img_1=Image.createImage("/winter_img/img_1.png");
	  			snow_blue=Image.createImage("/winter_img/snow_blue.png");
				snow_red=Image.createImage("/winter_img/snow_red.png");
				img_2=Image.createImage("/winter_img/little_icon1.png");
				
			}
	  		catch(IOException e){}	  			  		
	  	}break;
	  	// The game set always loads img_1, snow_man and the snow_ images, then picks backgrounds
	  	// and img_2 by stage (1 to 4). Any other stage leaves those three null.
	  	case 1: case 10:
	  	{
	  		background_up=null;
			background_down=null;
			img_1=null;
			img_2=null;
			snow_red=null;
			snow_blue=null;
			snow_man=null;
						
			mg.setColor(16777215); 
			mg.drawString("bbbbbbbbbbb",20,20,Graphics.TOP|Graphics.LEFT);
			
			try
			{
					img_1=Image.createImage("/winter_img/img_game.png"); 
					snow_man=Image.createImage("/winter_img/snow_man.png");
					snow_blue=Image.createImage("/winter_img/snow_blue.png");
						  
					snow_red=Image.createImage("/winter_img/snow_red.png");				
					
				
					switch(stage)
					{
						case 1:
						{				   
							background_up=Image.createImage("/winter_img/background_up1.png");
							background_down=Image.createImage("/winter_img/background_down2.png");
						   
							img_2=Image.createImage("/winter_img/img_1.png");
							
						}break;
						case 2:
						{				   
							background_up=Image.createImage("/winter_img/background_up1.png");
							background_down=Image.createImage("/winter_img/background_down1.png");
						   
							img_2=Image.createImage("/winter_img/img_2.png");
							
						}break;
						case 3:
						{				   
							background_up=Image.createImage("/winter_img/background_up2.png");
							background_down=Image.createImage("/winter_img/background_down2.png");
						   
							img_2=Image.createImage("/winter_img/img_3.png");
							
						}break;
						case 4:
						{				   
							background_up=Image.createImage("/winter_img/background_up2.png");
							background_down=Image.createImage("/winter_img/background_down1.png");
						   
							img_2=Image.createImage("/winter_img/img_4.png");
							
						}break;
					}										
			  
			}
			catch(IOException e){}		            
	  	}break;
	  	// Only the stage-dependent images change here. Stage 1 has no case, so the three fields
	  	// stay null for it.
	  	case 2:
	  	{
	  		background_up=null;
			background_down=null;						
			img_2=null;
						
			
			try
			{				   
				switch(stage)
				{
					case 2:
					{				   
						background_up=Image.createImage("/winter_img/background_up1.png");
						background_down=Image.createImage("/winter_img/background_down1.png");
					   
						img_2=Image.createImage("/winter_img/img_2.png");
						
					}break;
					case 3:
					{				   
						background_up=Image.createImage("/winter_img/background_up2.png");
						background_down=Image.createImage("/winter_img/background_down2.png");
					   
						img_2=Image.createImage("/winter_img/img_3.png");
						
					}break;
					case 4:
					{				   
						background_up=Image.createImage("/winter_img/background_up2.png");
						background_down=Image.createImage("/winter_img/background_down1.png");
					   
						img_2=Image.createImage("/winter_img/img_4.png");
						
					}break;
				}			
			}
			catch(IOException e){}			
	  	}break;
	  	case 3:
	  	{
	  		background_up=null;
			background_down=null;						
			img_2=null;
								
			try
			{
					background_up=Image.createImage("/winter_img/background_up1.png");
					background_down=Image.createImage("/winter_img/background_down2.png");				   
					
					img_2=Image.createImage("/winter_img/grandmother.png");	
			  
			}
			catch(IOException e){}		
	  	}break;
	  	case 4: case 20:
	  	{
	  	    background_up=null;
			img_1=null;
			snow_blue=null;
			snow_red=null;
			img_2=null;			
			
			try			
			{
				background_up=Image.createImage("/winter_img/background_up2.png");
				img_1=Image.createImage("/winter_img/img_1.png");
				snow_blue=Image.createImage("/winter_img/snow_blue.png");
				snow_red=Image.createImage("/winter_img/snow_red.png");
			    img_2=Image.createImage("/winter_img/little_icon1.png");
			  
			}
			catch(IOException e){}			
	  	}break;
	  	// Loads over the existing temp_ fields without nulling them first; case 30 releases them
	  	// again.
	  	case 21:
	  	{
	  		try
			{	
					temp_a=Image.createImage("/winter_img/little_icon1.png");
					temp_b=Image.createImage("/winter_img/arrow_left.png");
					temp_c=Image.createImage("/winter_img/arrow_right.png");
			
			}
	  		catch(IOException e){}
	  	}break;
	  	case 30:
	  	{
	  		temp_a=null;
			temp_b=null;
			temp_c=null;
	  	}break;
	  }					  
	}
	
	/**
	 * Maps game_speed 1, 2, 3 to e_speed_1 3, 5, 7. Any other value leaves e_speed_1 as it was.
	 */
	public void set_Speed()
	{
		switch(game_speed)
		{			
			case 1: e_speed_1=3; break;
			case 2: e_speed_1=5; break;
			case 3: e_speed_1=7; break;
		}
	}
	
	/**
	 * Parses the stage file into current_scenario rows of (start tick, type, offset_x, offset_y,
	 * chain).
	 */
	public void load_Data()
	{				
	  mg.setColor(16777215);
	  mg.drawString("aaaaaaaa",10,10,Graphics.TOP|Graphics.LEFT);
	  
	  int i,j=0;
	  int l=0,m=0;
	  String str = "";
	  	  
      StringBuffer b = new StringBuffer();
	     	     
	  // Parsing happens only in play, where stage selects the file and the table size. Stages 1 to
	  // 3 get 75 rows and stage 4 gets 85, and unused rows stay zero.
	  if(game_state==2)
	  {	    	  
	  	switch(stage)
		{
			case 1: str="/winter_data/stage1.dat";break;
			case 2: str="/winter_data/stage2.dat";break;
			case 3: str="/winter_data/stage3.dat";break;
			case 4: str="/winter_data/stage4.dat";break;
		}			
		
		switch(stage)
		{
			case 1:
			case 2: 
			case 3: current_scenario = new short[75][5]; break;
			case 4: current_scenario = new short[85][5]; break;
		}
				
	    try
		{		  	 
			int ch;
			
			is = this.getClass().getResourceAsStream(str);
			
			// With no resource, current_scenario stays all zeros.
			if(is==null){return;}
					
			// The stream is read byte by byte into b and closed in finally. Each byte becomes one
			// char, so the file should hold only single-byte characters.
			while ((ch = is.read()) != -1)
			{
				b.append((char)ch);
			}
		}
		catch(IOException e1){}											
		finally{try{if(is!=null)is.close();}catch(IOException e2){}}
		
        String out = b.toString();
	    	     
	    // each row holds five '|'-terminated values; the data ends at 'E'
	    for(;;)
	    {	    	
	    	// 'E' is checked only at the start of a row, so it must directly follow the last '|'.
	    	// Without it the scan runs past the end of the string.
	    	if(out.charAt(m)=='E')
	    	{
	    		break;
	    	}
	    	
	    	// Example: "30|0|0|3|0|45|1|20|0|1|E" gives row (30,0,0,3,0) and row (45,1,20,0,1).
	    	// Each value must be plain decimal text with no spaces or line breaks, since
	    	// parseShort rejects anything else, including an empty value between two '|'.
	    	for(i=0;i<5;i++) 
             	{
	    	    	for(;;)
	        	{    	
	            	if(out.charAt(m)=='|')
	                {
	                	break;
	                }
	            	
	            	m++;                	
	         	}
	    	    	current_scenario[l][i] = Short.parseShort(out.substring(j,m));	                    	
	    	    m++; j = m;	                  
	    	}

	    // l is the row being filled; a file with more rows than the table holds would index past
	    // its end.
	    l++;
	    }

	    out = null;	                      
	    		  	  	
	  }
	}
	
	/**
	 * Returns 0 to seed-1 by taking the remainder of a random int and flipping its sign if
	 * negative. Example: rand(9) gives 0 to 8. seed must be positive.
	 */
	public int rand(int seed)
	{
		int _rand=0;
		
		_rand=(rnd.nextInt()%seed);
		if(_rand < 0){_rand*=-1;}
		return _rand;		
	}
	
	/**
	 * Sleeps the calling thread and ignores an interrupt, so the call may return early.
	 */
	public void delay(int set_sleep_time)
	{
		try
		{
			Thread.sleep(set_sleep_time);
		}catch(InterruptedException e){}
	}
}
