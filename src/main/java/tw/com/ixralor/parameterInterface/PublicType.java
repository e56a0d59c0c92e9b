/*
 * Int codes for view and input types, plus tables of area keys. The codes overlap (INPUT and LOCAL
 * are 1, WHEEL and RESOURCE are 2, MENU_VIEW and TAKEAPI are 3), so a value only identifies a
 * constant within the context that reads it.
 */
package tw.com.ixralor.parameterInterface;

public interface PublicType {
	public static final int INPUT=1;//input 推薦人輸入
	public static final int WHEEL=2;//wheel 推薦人選擇生日
	public static final int VIEW=5; //view 推薦人輸入完成
	public static final int MENU_VIEW=3;//popup view  推薦人輸入
	public static final int WHEEL_MENU=4;//wheel popup view 推薦人選擇生日
	public static final int RESOURCE=2;
	public static final int POP_MENU=8;//popup sel
	public static final int LOCAL = 1;
	public static final int PHOTO=9;//宣告下方圖片的顯示type
	public static final int TAKEAPI=3;//宣告拍攝api情形
	public static final int VERIFY_INPUT=10;
	public static final int upload_photo=11;
	public static final int upload_work=12;
	public static final int ResumeUploadView=30;

	public static final int TEXTAREA=6; //detail點開後text輸入區
	public static final int NONE=7; // 所有功能皆消失
	
	
	/**
	 * Seven rows of area keys, with row lengths 6, 5, 5, 3, 4, 5 and 6. The first five rows match
	 * AREA_KEY_TW row for row, so an edit to those rows must be made in both arrays.
	 */
	public static final String AREA_KEY_World[][]={ {"3001001","3001002","3001003","3001025","3001004","3001019"},		//北部
											        	{"3001005","3001010","3001015","3001012","3001017"},				//中部
											        	{"3001009","3001006","3001026","3001013","3001014"}, 				//南部
											        	{"3001016","3001018","3001020"}, 									//東部
											        	{"3001022","3001021","3001023","3001024"}, 							//離島
											        	{"3002","3002006","3002007","3002004","3002010"},                   //亞洲
														{"3003","3004","3005","3006","3007","3008"}                         //歐美、非、中近東、大洋洲、央-北美、中-南美
	 };
	
	/**
	 * Same five rows as the start of AREA_KEY_World. The array reference is final, but its
	 * elements can still be reassigned at runtime.
	 */
	public static final String AREA_KEY_TW[][]={ {"3001001","3001002","3001003","3001025","3001004","3001019"},		//北部
		        								{"3001005","3001010","3001015","3001012","3001017"},				//中部
		        								{"3001009","3001006","3001026","3001013","3001014"}, 				//南部
		        								{"3001016","3001018","3001020"}, 									//東部
		        								{"3001022","3001021","3001023","3001024"} 							//離島
	 };
}
