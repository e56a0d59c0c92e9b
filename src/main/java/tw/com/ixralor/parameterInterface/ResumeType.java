package tw.com.ixralor.parameterInterface;

/**
 * Shares names with PublicType but not every value: POP_MENU is 6 here and 8 there, and
 * VERIFY_INPUT is 7 here and 10 there.
 */
public interface ResumeType {
	public static final int INPUT=1;//input 推薦人輸入
	public static final int WHEEL=2;//wheel 推薦人選擇生日
	public static final int VIEW=5; //view 推薦人輸入完成
	public static final int MENU_VIEW=3;//popup view  推薦人輸入
	public static final int WHEEL_MENU=4;//wheel popup view 推薦人選擇生日
	public static final int POP_MENU=6;//popup sel
	public static final int VERIFY_INPUT=7;
	public static final int RESUME_EDIT_OTHER_ADDVIEW=8; //編輯履歷 其他程度 除外語 電腦
	
}
