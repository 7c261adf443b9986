/*
 * Timer task: each run repaints the canvas and increments count unless count_stop is set.
 */
import java.util.TimerTask;

public class WinterStoryTimer extends TimerTask {
	
	WinterStoryCanvas ac;
	
	public WinterStoryTimer (WinterStoryCanvas ac){
		this.ac=ac;
	}
	
	public void run(){
		ac.repaint();//畫面重繪
		if(!ac.count_stop){
			ac.count++;
		}
	}
    
}
