/*
 * Integer codes for animation effects. The twenty constants take the distinct values 1 to 20, so
 * one int can select any effect without ambiguity.
 */
package tw.com.ixralor.parameterInterface;

//動畫效果旗標
public interface Flag {
	public static final int SCROLL_RIGHT=1;		//向右捲
	public static final int SCROLL_LEFT=2;		//向左捲
	public static final int SCROLL_UP=3;		//向上捲
	public static final int SCROLL_DOWN=4;		//向下捲
	public static final int SLIDE_RIGHT_IN=5;	//右側切入
	public static final int SLIDE_LEFT_IN=6;	//左側切入
	public static final int SLIDE_TOP_IN=7;		//上方切入
	public static final int SLIDE_BOTTOM_IN=8;	//下方切入
	
	/**
	 * Slide-with-fade variants, numbered 9 to 12 in the same right, left, top, bottom order as the
	 * plain slide-ins 5 to 8.
	 */
	public static final int SLIDE_FADE_RIGHT_IN=9;
	public static final int SLIDE_FADE_LEFT_IN=10;
	public static final int SLIDE_FADE_TOP_IN=11;
	public static final int SLIDE_FADE_BOTTOM_IN=12;

	public static final int FADE_IN_OUT=13;
	public static final int ZOOM_IN_OUT=14;
	public static final int ZOOM_IN=15;			//放大效果
	public static final int ZOOM_OUT=16;		//縮小效果
	public static final int OUTER_IN_OUT=17;		//外彈出並縮小
	public static final int OUTER_IN=18;		//外彈出
	public static final int OUTER_OUT=19;		//外縮小
	public static final int SLIDE_BOTTOM_OUT=20;		//下方縮出
}
