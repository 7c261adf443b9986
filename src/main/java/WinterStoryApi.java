/*
 * Holds the per-frame drawing and bookkeeping routines that act on the shared WinterStoryCanvas
 * state. It moves and draws missiles, runs stage caption and end-of-stage wait timers, scrolls the
 * background and draws the bomb flash, ranks the total score into a high-score table, and saves
 * and loads that table with settings in a record store. Methods read and write public canvas
 * fields directly and draw into its mg graphics within a 128 by 128 area. Record access needs
 * openRecord first; readRecord and writeRecord then use that store, and closeRecord closes it.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class WinterStoryApi {
	
	WinterStoryCanvas ac;
	
	private RecordStore rs;
	private int recordID;
	
	public WinterStoryApi(WinterStoryCanvas ac){
		this.ac=ac;
	}
	
	/**
	 * Works only while animation_state is 0. Each call draws every counted missile and moves it by
	 * 6 plus e_speed_1 pixels. Mode 0 goes straight right, mode 2 also rises, and mode 3 also
	 * falls, by three less than the horizontal step. For example, with e_speed_1 at 0 a mode 2
	 * missile moves +6 in x and -3 in y. Missiles outside the area are removed.
	 */
	public void draw_Missile() {
		int last = 0;
		short type = 0;
		byte mode = 0;
		int x_point = 0;
		int y_point = 0;
		int index = 0;

		if (!ac.main_Missile.isEmpty()) {
			for (index = 0; index < ac.main_Missile_index; index++) {
				x_point = ((Enemy) ac.main_Missile.elementAt(index)).x_point;
				y_point = ((Enemy) ac.main_Missile.elementAt(index)).y_point;
				type = ((Enemy) ac.main_Missile.elementAt(index)).type;
				mode = ((Enemy) ac.main_Missile.elementAt(index)).mode;

				// Index of the last counted missile, whose data is copied over any missile that
				// leaves the area.
				last = ac.main_Missile_index - 1;
				if (ac.animation_state == 0) {
					// Coordinates from -7 to 128 on both axes count as on screen; anything outside
					// goes to the removal branch below.
					if (x_point >= -7 && x_point <= 128 && y_point >= -7
							&& y_point <= 128) {// 出介面
						switch (type) {
						default:
							ac.mg.setClip(0, 0, 128, 128);
							ac.mg.drawImage(ac.snow_blue, x_point, y_point, Graphics.TOP|Graphics.LEFT);

							// 選擇效果(直線/追蹤)
							if (mode == 0) {// 直線
								// Clips to a 15 by 3 strip left of the missile, and offsets img_1
								// so the wanted part of the sheet shows through that strip.
								ac.mg.setClip(x_point - 15, y_point + 2, 15, 3);
								ac.mg.drawImage(ac.img_1, x_point - 113,
										y_point - 61, Graphics.TOP|Graphics.LEFT);

								((Enemy) ac.main_Missile.elementAt(index)).x_point +=
										(6 + ac.e_speed_1);
							} else if (mode == 2) {// 追蹤
								// Draws three short lines behind the missile in colour 55551
								// instead of using an image region.
								ac.mg.setColor(55551);
								ac.mg.drawLine(x_point, y_point + 7,
										x_point - 5, y_point + 12);
								ac.mg.drawLine(x_point, y_point + 6,
										x_point - 3, y_point + 9);
								ac.mg.drawLine(x_point + 1, y_point + 7,
										x_point - 2, y_point + 10);
								((Enemy) ac.main_Missile.elementAt(index)).x_point +=
										(6 + ac.e_speed_1);// 移動速度
								((Enemy) ac.main_Missile.elementAt(index)).y_point -=
										(6 + ac.e_speed_1) - 3;
							} else if (mode == 3) {// 追蹤1
								ac.mg.setColor(55551);
								ac.mg.drawLine(x_point, y_point, x_point - 5,
										y_point - 5);
								ac.mg.drawLine(x_point + 1, y_point,
										x_point - 2, y_point - 3);
								ac.mg.drawLine(x_point, y_point + 1,
										x_point - 3, y_point - 2);
								((Enemy) ac.main_Missile.elementAt(index)).x_point +=
										(6 + ac.e_speed_1);
								((Enemy) ac.main_Missile.elementAt(index)).y_point +=
										(6 + ac.e_speed_1) - 3;
							}
							break;
						}

					} else {
						switch (type) {
						// Swap-remove: copies the last missile's position, type and mode into this
						// slot, drops the last element, and steps index back so the loop checks
						// the moved missile again. Example: with 3 missiles and slot 0 off screen,
						// slot 0 takes missile 2, the count drops to 2, and index returns to 0.
						default:
							((Enemy) ac.main_Missile.elementAt(index)).x_point = ((Enemy) ac.main_Missile
									.elementAt(last)).x_point;
							((Enemy) ac.main_Missile.elementAt(index)).y_point = ((Enemy) ac.main_Missile
									.elementAt(last)).y_point;
							((Enemy) ac.main_Missile.elementAt(index)).type = ((Enemy) ac.main_Missile
									.elementAt(last)).type;
							((Enemy) ac.main_Missile.elementAt(index)).mode = ((Enemy) ac.main_Missile
									.elementAt(last)).mode;
							ac.main_Missile.removeElementAt(last);
							index--;
							ac.main_Missile_index--;
							if (ac.main_Missile_index == 0) {
								ac.main_Missile.removeAllElements();
							}
							break;
						}
					}
				}
			}
		}
	}
	
    /**
     * Advances the stage transition by one frame per call. animation_state picks the sequence, and
     * animation_count, raised at the end of each call, counts its frames. Most sequences end by
     * setting animation_state back to 0, clearing count_stop and restoring main_control.
     */
    public void draw_Animation(){
		// Sets the canvas count to the parity of animation_count: 0 on even frames and 1 on odd
		// ones.
		ac.count=ac.animation_count%2;
		
		if(ac.animation_state==1){
			switch(ac.animation_scroll){
				case 0:
					// State 1 with scroll 0 moves straight on to the caption state 2 and restarts
					// the counter.
					ac.animation_state=2;
					ac.animation_scroll=0;
					ac.animation_count=0;
					break;
			}
		}else if(ac.animation_state==2||ac.animation_state==3||ac.animation_state==4||ac.animation_state==5){
			if(ac.animation_scroll==0){
				// The caption slides down 7 pixels per frame from y -18 until the test reaches 28.
				// At count 5 it is drawn at y 17, and from count 6 on it stays fixed at y 28.
				if(-14+(ac.animation_count*7)<28){
					ac.mg.setColor(0x00ffdb00);
					ac.mg.drawString("STAGE",32,(-18+(ac.animation_count*7)),Graphics.TOP|Graphics.LEFT);
					ac.mg.drawString(""+ac.stage,90,(-18+(ac.animation_count*7)),Graphics.TOP|Graphics.LEFT);
				}else{
					ac.mg.setColor(0x00ffdb00);
					ac.mg.drawString("STAGE",32,28,Graphics.TOP|Graphics.LEFT);
					ac.mg.drawString(""+ac.stage,90,28,Graphics.TOP|Graphics.LEFT);
				}
			}else{
				ac.mg.setColor(0x00ffdb00);
				ac.mg.drawString("STAGE",32,28,Graphics.TOP|Graphics.LEFT);
				ac.mg.drawString(""+ac.stage,90,28,Graphics.TOP|Graphics.LEFT);
			}
			// Once the counter passes 13, play resumes: clearing count_stop lets the timer advance
			// count again, and main_control is handed back.
			if(ac.animation_count>13){
				ac.count_stop=false;
				ac.main_control=true;
				ac.animation_state=0;
				ac.animation_scroll=0;
				ac.animation_count=0;
			}
		}else if(ac.animation_state==7||ac.animation_state==9||ac.animation_state==11||ac.animation_state==13||ac.animation_state==15||ac.animation_state==17||ac.animation_state==19||ac.animation_state==23){
			
			// These states draw nothing here; they only wait until the counter passes 18 before
			// returning to play.
			if(ac.animation_count>18){
				ac.count_stop=false;
				ac.main_control=true;
				ac.animation_state=0;
				ac.animation_scroll=0;
				ac.animation_count=0;
			}
		}else if(ac.animation_state==8||ac.animation_state==12||ac.animation_state==16||ac.animation_state==20){
			
			// Same wait as the states above, but ending after the counter passes 13.
			if(ac.animation_count>13){
				ac.count_stop=false;
				ac.main_control=true;
				ac.animation_state=0;
				ac.animation_scroll=0;
				ac.animation_count=0;
			}
		}else if(ac.animation_state==10||ac.animation_state==14||ac.animation_state==18||ac.animation_state==24){
			
			// Besides returning the animation to 0, these states stop all sound, set game_state to
			// 4 and redraw through draw_Base.
			if(ac.animation_count>13){
				ac.count_stop=false;
				ac.main_control=true;
				ac.animation_state=0;
				ac.animation_scroll=0;
				ac.animation_count=0;
				ac.ws.stopSound();
				ac.game_state=4;
				ac.draw_Base();
			}
		}
		ac.animation_count++;
	}
    
    /**
     * Inserts total_score and its stage into rows 0 to 4 of my_score, which are kept in descending
     * score order. Scanning from the top, the first row with a lower score takes the new entry.
     * Example: scores 500,300,0,0,0 and a total of 400 put 400 at row 1 and shift 300 to row 2.
     */
    public void sort_Score(){
    	
    	for(int index=0;index<5;index++){
    		if(ac.total_score>ac.my_score[index][0]){//比前一名高分
    			// Shifts rows index to 3 down by one place; the old row 4 is overwritten and lost.
    			for(int index2=3;index2>=index;index2--){
    				ac.my_score[index2+1][0]=ac.my_score[index2][0];
    				ac.my_score[index2+1][1]=ac.my_score[index2][1];
    			}
    			ac.my_score[index][0]=ac.total_score;
    			ac.my_score[index][1]=ac.stage;
    			break;
    		}else if(ac.total_score==ac.my_score[index][0]){//平分與前一名
    			// On a tie, the new entry goes first if it reached a lower stage or the stored
    			// stage is 0. An equal stage ends without inserting, and a higher stage lets the
    			// scan move on to the next row.
    			if((ac.stage<ac.my_score[index][1])||(ac.my_score[index][1]==0)){
    				for(int index2=3;index2>=index;index2--){
	    				ac.my_score[index2+1][0]=ac.my_score[index2][0];
	    				ac.my_score[index2+1][1]=ac.my_score[index2][1];
	    			}
	    			ac.my_score[index][0]=ac.total_score;
	    			ac.my_score[index][1]=ac.stage;
	    			break;
    			}else if(ac.stage==ac.my_score[index][1]){
    				break;
    			}
    		}
    	}
    }
    
    /**
     * Opens the named store into rs, creating it if absent. On failure the error is printed and rs
     * is left unchanged.
     */
    public void openRecord(String recordName){
    	try{
    		rs = RecordStore.openRecordStore(recordName, true);
    	}catch(RecordStoreException rse){
    		rse.printStackTrace();
    	}
    }
    
    /**
     * For type 1, writes the seven score rows as "score|stage|" pairs, then the sound flag,
     * vibration flag and game_speed, each ending in "|". For example, a row of 120 at stage 2
     * becomes "120|2|". In an empty store the text becomes the first record; otherwise it
     * overwrites the record whose ID is one below getNextRecordID. Store errors are ignored.
     */
    public void writeRecord(int type){
    	
    	final String s1 = "|";
    	
    	if(type==1){
    		
    		String DataCreate = Integer.toString(ac.my_score[0][0]).concat(s1).concat(Integer.toString(ac.my_score[0][1])).concat(s1);
	    	
	    	for(int index=1;index<7;index++){
	    		DataCreate = DataCreate.concat(Integer.toString(ac.my_score[index][0])).concat(s1).concat(Integer.toString(ac.my_score[index][1])).concat(s1);
	    	}
	    	if(ac.sound_ok) DataCreate=DataCreate.concat("1");
	    	else DataCreate=DataCreate.concat("0");
	    	DataCreate=DataCreate.concat(s1);
	    	if(ac.vibration_ok) DataCreate=DataCreate.concat("1");
	    	else DataCreate=DataCreate.concat("0");
	    	DataCreate=DataCreate.concat(s1);
	    	DataCreate=DataCreate.concat(Integer.toString(ac.game_speed)).concat(s1);
	    	
	    	// The text is turned into bytes with the platform default encoding, and readRecord
	    	// decodes it the same way with new String.
	    	byte[] DataCreate_Byte = DataCreate.getBytes();
	    	try{
	    		if(rs.getNumRecords()==0)
			        recordID = rs.addRecord(DataCreate_Byte, 0, DataCreate_Byte.length);
	    		else{
					recordID = rs.getNextRecordID();
				    recordID--;
			        rs.setRecord(recordID, DataCreate_Byte, 0, DataCreate_Byte.length);
				}
			}
			catch(RecordStoreException exception2){}
    		
    		DataCreate = null;
    	}
    }
    
    /**
     * For type 1, loads the score table and settings from the record one below getNextRecordID. An
     * empty store is first filled with defaults (all scores zero, sound and vibration on,
     * game_speed 2) and written, so there is always a record to read. The order of fields must
     * match writeRecord.
     */
    public void readRecord(int type){
    	
    	final char s1 = '|';
		String s="";
		int bak=0,ptr=0;
		
    	if(type==1){
	        try{
				if(rs.getNumRecords()==0){
					for(int index=0;index<7;index++){
						ac.my_score[index][0]=0;
						ac.my_score[index][1]=0;
					}
					ac.sound_ok=true;
					ac.vibration_ok=true;
					ac.game_speed=2;
					writeRecord(1);
				}
				
				recordID = rs.getNextRecordID();
		        
		        // On a fresh store the default record gets ID 1 and getNextRecordID returns 2, so
		        // record 1 is the one read.
		        if (recordID>0){
		        	recordID--;
					byte[] b=rs.getRecord(recordID);
					String s2=new String(b);
					
					for(int index=0;index<7;index++){
						for(int index2=0;index2<2;index2++){
							// Moves ptr to the next separator, takes the text from bak up to ptr,
							// then puts bak just past the separator. For "120|2|", the first field
							// is "120" and bak becomes 4.
							while(s2.charAt(ptr)!=s1){ptr++;}
							s=s2.substring(bak,ptr);
							ac.my_score[index][index2]=Short.parseShort(s);
							bak=++ptr;
						}
					}
					for(int index=0;index<3;index++){
						while(s2.charAt(ptr)!=s1){ptr++;}
						s=s2.substring(bak,ptr);
						switch(index){
							case 0:
								// A stored 1 turns a setting on; any other number turns it off.
								if(Integer.parseInt(s)==1) ac.sound_ok=true;
								else ac.sound_ok=false;
								break;
							case 1:
								if(Integer.parseInt(s)==1) ac.vibration_ok=true;
								else ac.vibration_ok=false;
								break;
							case 2:
								ac.game_speed=(byte)(Integer.parseInt(s));
								break;
						}
						bak=++ptr;
					}
					s=null;
					s2=null;
		        }
		    }catch(RecordStoreException rse){
		        rse.printStackTrace();
			}
		}
    }
    
    /**
     * Closes rs, and deletes the store by name when it has no records. The name is read before
     * closing because a closed store can no longer be queried. Any exception, including one from a
     * null rs, is swallowed.
     */
    public void closeRecord(){
		try{
		    if (rs.getNumRecords()==0){//如果為空記錄檔刪除
		        String s = rs.getName();
		        rs.closeRecordStore();
		        RecordStore.deleteRecordStore(s);
		    }else rs.closeRecordStore();
		}
		catch (Exception e) {}
	}
    
    /**
     * Draws one frame of background and any bomb effect. The upper image is drawn at
     * -2·back_scroll_1 and at (64-back_scroll_1)·2, which gives two copies 128 pixels apart moving
     * left 2 pixels per frame. For example, a value of 10 places them at -20 and 108. The lower
     * image works the same way in steps of 8.
     */
    public void draw_BackGround(){
		
		ac.back_scroll_1++;
		ac.back_scroll_2++;
		
		ac.mg.setClip(0,0,128,128);
		
		// Counters are wrapped after the increment, so drawing only ever sees 0 to 63 and 0 to 15.
		if(ac.back_scroll_1==64)
			ac.back_scroll_1=0;
		if(ac.back_scroll_2==16)
			ac.back_scroll_2=0;

		// Stages 1 and 3 draw a 10-pixel ground band at y 80, stages 2 and 4 a 9-pixel band at y
		// 71, and other stages draw no background here.
		if (ac.stage==1||ac.stage==3){
			// 產生地面background
			ac.mg.setColor(0x00492455);
			
			ac.mg.fillRect(0,80,128,10);
			
			// 產生捲動背景
			ac.mg.drawImage(ac.background_up, -(ac.back_scroll_1 * 2), 0,Graphics.TOP|Graphics.LEFT);
			ac.mg.drawImage(ac.background_up, (64 - ac.back_scroll_1) * 2, 0,Graphics.TOP|Graphics.LEFT);
			ac.mg.drawImage(ac.background_down, -(ac.back_scroll_2 * 8), ac.bg_y,Graphics.TOP|Graphics.LEFT);
			ac.mg.drawImage(ac.background_down, (16 - ac.back_scroll_2) * 8,ac.bg_y,Graphics.TOP|Graphics.LEFT);
		}else if (ac.stage==2||ac.stage==4){
			// 產生地面background
			ac.mg.setColor(0x00492455);
			
			ac.mg.fillRect(0,71,128,9);
			
			// 產生捲動背景
			ac.mg.drawImage(ac.background_up, -(ac.back_scroll_1 * 2), 0,Graphics.TOP|Graphics.LEFT);
			ac.mg.drawImage(ac.background_up, (64 - ac.back_scroll_1) * 2, 0,Graphics.TOP|Graphics.LEFT);
			ac.mg.drawImage(ac.background_down, -(ac.back_scroll_2 * 8), ac.bg_y,Graphics.TOP|Graphics.LEFT);
			ac.mg.drawImage(ac.background_down, (16 - ac.back_scroll_2) * 8,ac.bg_y,Graphics.TOP|Graphics.LEFT);
		}
		
		// use_bomb counts bomb frames. Frame 1 damages enemies, frames 1 to 4 draw the flash over
		// a 4 by 4 grid of 32-pixel cells, frames 5 to 9 only count up, and frame 10 resets to 0.
		if (ac.use_bomb!=0){
			int index=0;
			int x_point = 0;// 產生x 變數
			int y_point = 0;// 產生y 變數
			byte width = 0;
			byte height = 0;
			short type=0;
			int point_x = 0;
			int point_y = 0;
			switch(ac.use_bomb){
				case 1:
					for(index=0;index<ac.enemy_Group_index;index++){
						x_point=((Enemy)ac.enemy_Group.elementAt(index)).x_point;
						y_point=((Enemy)ac.enemy_Group.elementAt(index)).y_point;
						width=((Enemy)ac.enemy_Group.elementAt(index)).width;
						height=((Enemy)ac.enemy_Group.elementAt(index)).height;
						type = ((Enemy)ac.enemy_Group.elementAt(index)).type;
						
						// Types 10 to 13 lower only the shared boss_life by 2. Types 14 to 21
						// lower their own hp and boss_life. Types 22 and 23 are untouched, type 24
						// is removed through remove_Enemy, and every other type loses 2 hp.
						if(type==10||type==11||type==12||type==13){//BOSS
				      		ac.boss_life-=2;
				      	}else if(type>13&&type<22){//BOSS外星球
				      		((Enemy)ac.enemy_Group.elementAt(index)).hp-=2;
				      		ac.boss_life-=2;
				      	}else if(type==22||type==23){//雪球不受影響
						}else if(type==24){
							ac.remove_Enemy(index,type,0);
						}else{//一般敵人
				      		((Enemy)ac.enemy_Group.elementAt(index)).hp-=2;
				      		// An enemy left below 1 hp has two clipped regions of img_1 drawn
				      		// around its centre (x plus width/2, y plus height/2) and temp2 set to
				      		// 1.
				      		if(((Enemy)ac.enemy_Group.elementAt(index)).hp<1){
					      		ac.mg.setClip(x_point+((width)/2)-12,y_point+((height)/2)-11,14,15);
		   						ac.mg.drawImage(ac.img_1,(x_point+((width)/2)-(99-12)),y_point+(height/2)-(60-29),Graphics.TOP|Graphics.LEFT);
					      		ac.mg.setClip(x_point+((width)/2)+2,y_point+((height)/2)-9,14,15);
		   						ac.mg.drawImage(ac.img_1,(x_point+((width)/2)-73),y_point+((height)/2)-(60-31),Graphics.TOP|Graphics.LEFT);
					      		
					      		((Enemy)ac.enemy_Group.elementAt(index)).temp2=1;
				      		}
				      	}
						
					}
				// Case 1 has no break, so the damage pass is followed by the first flash frame in
				// the same call.
				case 2:
				case 3:
				case 4:
					
					ac.mg.setClip(0,0,128,128);
					int cell = 0;
					
					for(index=0;index<16;index++){
						
						// Cell index maps to column index%4 and row index/4. For example, index 6
						// gives x 64, y 32.
						cell = index%4;
						x_point = 32*cell;
						cell = index/4;
						y_point = 32*cell;
						
						// 第1、3格與第2、4格使用不同的閃光圖
						if(ac.use_bomb==1||ac.use_bomb==3){
							point_x = x_point-34;
						}else{
							point_x = x_point-66;
						}
						point_y = y_point-36;

					    ac.mg.setClip(x_point, y_point, 32, 32);
	 					ac.mg.drawImage(ac.img_1, point_x, point_y ,Graphics.TOP|Graphics.LEFT);
					}
					
					ac.use_bomb++;
					
					break;
				case 10:// 等一張閃光之后
					ac.use_bomb=0;
					ac.mg.setClip(0,0,128,128);
					break;
				default:
					ac.use_bomb++;
					ac.mg.setClip(0,0,128,128);
					break;
			}
		}
		// Leaves the full 128 by 128 clip for whatever draws next.
		ac.mg.setClip(0,0,128,128);
    }
}
