/*
 * Edits a phone number split into an area code and a local number. The incoming "phone" extra is
 * split on "-" into the two fields. Tapping the area code opens a bottom-anchored dialog with a
 * wheel over phone_arr. The wheel's change listener writes the chosen code back into the label,
 * and exist carries the selected index between the touch handler and the wheel listeners.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravolia.ArrayWheelAdapter;
import com.dravolia.OnWheelChangedListener;
import com.dravolia.OnWheelScrollListener;
import com.dravolia.WheelView;

public class PhoneEdit extends AppPublic {
    String phone_tmp;
    String[] phone_sp;
    String phone_loc1;
    String phone1;
    private EditText phone;
    private TextView phone_loc;
    private WheelView wheely;
    private WheelView wheeld;
    private WheelView wheelm;
    private WheelView wheel1;
    private Button setting;
    LinearLayout layout,layout2;
    Dialog dialog,dialog2;
    private String wheelUsed;
    private boolean wheelScrolled = false;
    /**
     * Area codes shown on the wheel; exist indexes into this array.
     */
    private String[] phone_arr = {"02","03","035","037","039","04","049","05","06","07","070","08","082","089","0826","0827","0836"};

    /**
     * Index of the current area code in phone_arr; stays 0 ("02") when the incoming code is not
     * listed.
     */
    int exist=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContView(R.layout.resume_locphone, getIntent());
        phone = (EditText) findViewById(R.id.phone);
        phone_loc = (TextView) findViewById(R.id.phone_loc);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone_tmp = bundle.getString("phone");
            // Needs at least one "-". For "037-123456", phone_sp is {"037","123456"}, and the loop
            // below sets exist to 3.
            phone_sp=phone_tmp.split("-");


            phone_loc.setText(phone_sp[0]);
            phone.setText(phone_sp[1]);

            phone_loc1=phone_sp[0];
            phone1=phone_sp[1];

            for(int i=0;i<phone_arr.length;i++){
                if(phone_loc1.equals(phone_arr[i])){
                    exist=i;
                }
            }
        }


        layout = (LinearLayout) LayoutInflater.from(PhoneEdit.this).inflate(R.layout.main,
                null);
        dialog = new AlertDialog.Builder(PhoneEdit.this).create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);// 透明

        window.setWindowAnimations(R.style.Transparent);
        // 對話框置於畫面底部
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // A y equal to the display height pushes the dialog to the bottom edge;
        // onWindowAttributesChanged applies the edited params.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        dialog.onWindowAttributesChanged(wl);
        wheel1=(WheelView)layout.findViewById(R.id.p1);
        wheel1.addChangingListener(changedListener);
        wheel1.addScrollingListener(scrolledListener);
        setting = (Button) layout.findViewById(R.id.setting);
        setting.setOnClickListener(new Button.OnClickListener(){

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_to_login.setVisibility(View.VISIBLE);
        btn_to_login.setText("確定");
        btn_to_login.setOnClickListener(new Button.OnClickListener(){

            @Override
            public void onClick(View v) {

            }
        });




        phone_loc.setOnTouchListener(setTchListener(R.id.phone_loc));

    }
    /**
     * Highlights the view on down and move and restores white on up and cancel. Because it returns
     * true for every event, the view's other click handling is bypassed.
     */
    private View.OnTouchListener setTchListener(final int lLayoutId) {
        return new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setBackgroundColor(getResources().getColor(
                                R.color.itemClick));
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setBackgroundColor(getResources().getColor(R.color.white));
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        switch (lLayoutId) {
                            case R.id.phone_loc:
                                // The adapter is rebuilt on each tap and the wheel starts at
                                // exist, so it reopens on the last confirmed code.
                                wheel1.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), phone_arr));
                                wheel1.setVisibleItems(2);
                                wheel1.setCurrentItem(exist);
                                dialog.show();
                                // Content is set after show(): an AlertDialog builds its own
                                // content when first shown, which would replace a view set
                                // earlier.
                                dialog.getWindow().setContentView(layout);
                                break;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setBackgroundColor(getResources().getColor(
                                R.color.itemClick));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setBackgroundColor(getResources().getColor(R.color.white));
                        break;
                }
                return true;
            }
        };
    }
    /**
     * Tracks whether a drag is in progress, so changedListener can tell drag steps from other
     * changes.
     */
    OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
        public void onScrollStarts(WheelView wheel) {
            wheelScrolled = true;
        }
        public void onScrollEnds(WheelView wheel) {
            wheelScrolled = false;
            updateStatus();

        }
        public void onScrollingFinished(WheelView wheel) {
        }
        public void onScrollingStarted(WheelView wheel) {
        }
    };
    /**
     * exist moves only for changes made while no scroll is flagged. The label is always refreshed
     * to phone_arr[exist]; mid-scroll it keeps showing the previously selected code.
     */
    private final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if (!wheelScrolled) {
                exist = newValue;
                wheel.equals("wheelty");
            }
            phone_loc.setText(phone_arr[exist]);
        }
    };
    private void updateStatus() {

    }



    /**
     * Searches the activity's own layout, not the dialog's inflated layout.
     */
    private WheelView getWheel(int id) {
        return (WheelView) findViewById(id);
    }





    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
