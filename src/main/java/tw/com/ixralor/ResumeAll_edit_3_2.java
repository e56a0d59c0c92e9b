/*
 * Edits one work-experience entry with two touchable rows. The job-name row opens JobSel_singe
 * with selection extras. The working-time row opens a dialog at the bottom of the screen holding a
 * wheel over cum_time. The wheel's change listener records the chosen index in tmp_time while
 * wheelScrolled is false, and the dialog's setting button writes cum_time[tmp_time] into
 * working_time and closes the dialog. The layout and dialog are built once in init and reused each
 * time the dialog opens.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravolia.ArrayWheelAdapter;
import com.dravolia.OnWheelChangedListener;
import com.dravolia.OnWheelScrollListener;
import com.dravolia.WheelView;

public class ResumeAll_edit_3_2 extends AppPublic{
	
	private TextView job_name , working_time;
	private LinearLayout lin_job_name , lin_working_time;
    private String wheelUsed;
    private WheelView wheel1;
    private Button setting;
    private WheelView wheely ,wheelm, wheeld ;
    /**
     * Holds 13 choices, so tmp_time ranges over indices 0 to 12; index 0 is the unfilled
     * placeholder shown by default.
     */
    private String[] cum_time = new String[]
            {"未填寫", "無工作經驗" , "共0-1年工作經驗" , "共1-2年工作經驗", "共2-3年工作經驗", "共3-4年工作經驗", "共4-5年工作經驗", "共5-6年工作經驗",
             "共6-7年工作經驗", "共7-8年工作經驗", "共8-9年工作經驗", "共9-10年工作經驗", "共10年以上工作經驗"  };
    /**
     * Read by changedListener, so that selection changes are ignored while it is true.
     */
    private boolean wheelScrolled = false;
    private int tmp_time= 0;
    Dialog dialog,dialog2;
    
    LinearLayout layout,layout2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_edit_3_2, getIntent());
		init();
	}
	
	private void init()
	{
		job_name = (TextView)findViewById(R.id.job_name);
		working_time = (TextView)findViewById(R.id.working_time);
		
		lin_job_name = (LinearLayout)findViewById(R.id.lin_job_name);
		lin_working_time = (LinearLayout)findViewById(R.id.lin_working_time);
		lin_job_name.setOnTouchListener(setTchListener(R.id.lin_job_name));
		lin_working_time.setOnTouchListener(setTchListener(R.id.lin_working_time));
		
		// Inflated once; it contains the wheel p1 and the setting button, and it becomes the
		// dialog content each time the dialog is shown.
		layout = (LinearLayout) LayoutInflater.from(ResumeAll_edit_3_2.this).inflate(R.layout.main, null);
		dialog = new AlertDialog.Builder(ResumeAll_edit_3_2.this).create();
		
		Window win = dialog.getWindow();
			win.setBackgroundDrawableResource(R.color.transparent);
			win.setWindowAnimations(R.style.Transparent);//设置dialog的样式
				WindowManager.LayoutParams wl = win.getAttributes();
					wl.x = 0;
					// A y offset equal to the display height pushes the dialog toward the bottom
					// edge, with x at 0.
					wl.y = getWindowManager().getDefaultDisplay().getHeight();
					dialog.onWindowAttributesChanged(wl);
		
		wheel1 = (WheelView) layout.findViewById(R.id.p1);
		wheel1.addChangingListener(changedListener);
		wheel1.addScrollingListener(scrolledListener);

		setting = (Button) layout.findViewById(R.id.setting);
		// Shows the choice held in tmp_time and closes the dialog.
		setting.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				working_time.setText(cum_time[tmp_time]);
				dialog.dismiss();

			}
		});

		
	}
	/**
	 * Highlights the row on down and move, clears it on up and cancel, and acts only on ACTION_UP
	 * according to the row id captured in lLayoutId.
	 */
	private View.OnTouchListener setTchListener(final int lLayoutId) {
		View.OnTouchListener setTchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					view.setBackgroundColor(getResources().getColor(R.color.itemClick));
					break;
				case MotionEvent.ACTION_UP:
					view.setBackgroundColor(getResources().getColor(R.color.transparent));
					switch (lLayoutId) 
					{
					case R.id.lin_job_name:
							Intent intent = new Intent(); 
							Bundle bundle = new Bundle(); 
							intent.setClass(ResumeAll_edit_3_2.this, JobSel_singe.class);
							bundle.putInt("level", 1);
							bundle.putString("KEYTYPE", "job");
							bundle.putString("sel_name", ""); 
							bundle.putString("who", "resume32");
							// Passes getLayout() as BACK_ACT alongside the level, type and caller
							// extras.
							bundle.putInt("BACK_ACT", getLayout());
							intent.putExtras(bundle);
							startActivity(intent);
							break;
					case R.id.lin_working_time:
						// Rebuilds the adapter on every open, shows 2 items, and starts at the
						// last chosen index, so reopening keeps the previous choice.
						wheel1.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), cum_time));
						wheel1.setVisibleItems(2);
				        wheel1.setCurrentItem(tmp_time);
						dialog.show();
						// Set after show(), so that the inflated layout replaces the dialog's
						// default content, which is installed on the first show.
						dialog.getWindow().setContentView(layout);
						break;
					}
					break;
				case MotionEvent.ACTION_MOVE:
					view.setBackgroundColor(getResources().getColor(R.color.itemClick));
					break;
				case MotionEvent.ACTION_CANCEL:
					view.setBackgroundColor(getResources().getColor(R.color.transparent));
					break;
				}
				// Returning true for every action keeps the later move and up events coming after
				// ACTION_DOWN.
				return true;
			}
		};
		return setTchListener;
	}

	   /**
	    * onScrollStarts and onScrollEnds toggle wheelScrolled; the overridden onScrollingStarted
	    * and onScrollingFinished leave it unchanged.
	    */
	   OnWheelScrollListener scrolledListener = new OnWheelScrollListener() 
	   {
		   public void onScrollStarts(WheelView wheel) 
		   {
			   wheelScrolled = true;
		   }
		   public void onScrollEnds(WheelView wheel) 
		   {
			   wheelScrolled = false;
		   }
		   
		   @Override
		public void onScrollingFinished(WheelView wheel) {
		}

		@Override
		public void onScrollingStarted(WheelView wheel) {
			
		}
	   };

	   
	   // remembers the selected working time while the wheel is not scrolling
	   private final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
           public void onChanged(WheelView wheel, int oldValue, int newValue) 
           {
               if (!wheelScrolled) 
               {
            	   // For example, moving the wheel from 0 to 3 sets tmp_time to 3, and pressing
            	   // setting then shows cum_time[3].
            	   tmp_time= newValue;
               }
           }
           
       };
       
       
       
}
