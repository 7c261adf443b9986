/**
 * Waits through sc.delay(30), then loads images for its type. It sets game_state to 2 for types 1,
 * 2 and 10, or 1 for type 4, redraws, and clears sc.thread.
 */
public class WinterStoryThread extends Thread{
	
	private WinterStoryCanvas sc;
	public int type;
	
	public WinterStoryThread(WinterStoryCanvas sc,int type){
		this.sc = sc;
		this.type=type;
	}
	
	public void run() {
		sc.delay(30);
		
		switch(type){
			case 1:
			case 10:
				sc.load_img(1);
				sc.game_state=2;//切換遊戲狀態
				break;
			case 2:
				sc.load_img(2);
				sc.game_state=2;
				break;
			case 4:
				sc.load_img(4);
				sc.game_state=1;
				break;
		}
		
		sc.draw_Base();//畫面重繪
		
		sc.thread=null;//關閉執行序
	}
	
}
