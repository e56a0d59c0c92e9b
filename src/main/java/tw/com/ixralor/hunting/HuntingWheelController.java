/*
 * Shows a single-wheel picker dialog when a row is tapped, and remembers which entry the user
 * chose. wheel() builds one touch listener per row. That listener highlights the row, and on a tap
 * it either passes the row position to the registered listener or parses the row's JSON into
 * parallel label and value arrays, loads them into the wheel and shows the dialog. The wheel
 * change listener keeps NewValue and selction in step with the wheel. Callers read the result
 * afterwards through getWheelText, getWheelValue, getWheelPos and getNewValue, and mAction decides
 * which entry starts preselected.
 */
package tw.com.ixralor.hunting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.R;

public class HuntingWheelController {

    private LinearLayout layout;
    private Dialog dialog;
    private WheelView wheel1;
    private TextView w_title;
    private Button setting;
    /**
     * Maximum vertical travel between finger down and up, in the event's pixel units, for a touch
     * to count as a tap.
     */
    int press_y = 10;
    private Context mContext;
    /**
     * Only "invite" and "notifyReply" change behavior here: each chooses a different way to
     * preselect the wheel's starting item.
     */
    private String mAction;
    /**
     * Resume key that "invite" mode preselects; it is compared as is, so the default only matches
     * an identical key.
     */
    private String def_resume_id = "";
    private int wheel_pos;
    /**
     * Last index reported by the change listener; "notifyReply" mode reuses it as the starting
     * item, so reopening the picker restores the previous choice.
     */
    private int selction = 0;
    /**
     * Index of the chosen entry in both wheel arrays; getWheelText and getWheelValue use it
     * directly as an array index.
     */
    private int NewValue = 0;
    /**
     * wheel_array holds the labels shown on the wheel, and wheel_array_v holds the matching values
     * at the same indexes.
     */
    private String[] wheel_array;
    private String[] wheel_array_v;
    private View.OnClickListener mSettingOnClickListener = null;

    private HuntingWheelControllerListener huntingWheelControllerListener = null;

    public interface HuntingWheelControllerListener {
        public void OnSelfRecommedation(int wheelPos);
    }

    /**
     * Inflates the picker layout and prepares a dialog with a transparent window anchored at
     * offset 0,0, but does not show it. The layout becomes the dialog content only once a tap
     * opens the dialog, and the setting button keeps a null handler until
     * setSettingOnClickListener is called.
     */
    public HuntingWheelController(Context ctx, String action) {
        mContext=ctx;
        mAction = action;
        layout = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.main, null);
        dialog = new AlertDialog.Builder(ctx).create();
        Window localWindow = dialog.getWindow();
        localWindow.setBackgroundDrawableResource(R.color.transparent);
        localWindow.setWindowAnimations(R.style.Transparent);
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        localLayoutParams.x = 0;
        localLayoutParams.y = 0;
        dialog.onWindowAttributesChanged(localLayoutParams);
        wheel1 = (WheelView) layout.findViewById(R.id.p1);
        setting = (Button) layout.findViewById(R.id.setting);
        w_title = (TextView) layout.findViewById(R.id.title);
        setting.setOnClickListener(mSettingOnClickListener);
    }

    public int getNewValue(){
        return NewValue;
    }

    public String getW_Title(){
        return w_title.getText().toString();
    }

    public void setDefResumeId(String resume_id){
        def_resume_id = resume_id;
    }

    public int getWheelPos(){
        return wheel_pos;
    }

    /**
     * Rebinds the setting button at once, so it works whether the dialog has been shown or not.
     */
    public void setSettingOnClickListener(View.OnClickListener settingOnClickListener) {
        this.mSettingOnClickListener = settingOnClickListener;
        setting.setOnClickListener(mSettingOnClickListener);
    }

    public void setHuntingWheelControllerListener(HuntingWheelControllerListener l) {
        this.huntingWheelControllerListener = l;
    }

    public void dismissDialog(){
        dialog.dismiss();
    }

    /**
     * Returns "" when no list has been loaded or the index lies past the current list, e.g.
     * NewValue 3 with a two-entry list.
     */
    public String getWheelValue(){

        if(wheel_array_v!=null && wheel_array_v.length>NewValue){
            return wheel_array_v[NewValue];
        }else{
            return "";
        }
    }

    public String getWheelText(){

        if(wheel_array!=null && wheel_array.length>NewValue){
            return wheel_array[NewValue];
        }else{
            return "";
        }
    }

    /**
     * Each returned listener is bound to one row's title, position and JSON string, and that
     * position is what getWheelPos reports once the picker opens. Every touch is consumed, because
     * both exits return true.
     */
    public View.OnTouchListener wheel(final String title, final int pos, final String res){
        return new View.OnTouchListener(){
            float xD;
            float xU;

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        xD = event.getY();
                        // The row shows the pressed color while the finger is down or moving, and
                        // turns transparent again on cancel or release.
                        v.setBackgroundColor(mContext.getResources().getColor(R.color.itemClick));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setBackgroundColor(mContext.getResources().getColor(R.color.itemClick));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                        break;
                    case MotionEvent.ACTION_UP:

                        v.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                        // Only vertical travel is measured: down at y 100 and up at y 108 differ
                        // by 8, within press_y 10, so it is a tap; up at y 115 differs by 15 and
                        // the gesture is ignored.
                        xU = event.getY();

                        // treat as a tap only when the finger barely moved
                        if (Math.abs(xU - xD)<=press_y) {
                            // For this fixed label no picker opens; only the row position goes to
                            // the listener, and nothing happens if none is registered.
                            if(title.equals("自我推薦函：")) {

                                if(huntingWheelControllerListener!=null){

                                    huntingWheelControllerListener.OnSelfRecommedation(pos);
                                }

                            }else if(title.equals("應徵履歷：")) {
                                // Expects res to be a JSON array whose first object maps resume
                                // keys to display names. Keys become values and names become
                                // labels, in the object's key iteration order. A JSONException is
                                // only printed, and the dialog is then not shown.
                                wheel_pos = pos;
                                w_title.setText(title.replace("：", ""));
                                try {
                                    JSONArray array = new JSONArray(res);
                                    JSONObject values = array.optJSONObject(0);
                                    int i=0;
                                    Iterator<?> keys = values.keys();
                                    String key;
                                    int[] cResume_arry = new int[values.length()];
                                    wheel_array = new String[values.length()];
                                    wheel_array_v = new String[values.length()];
                                    while (keys.hasNext()) {
                                        key = keys.next().toString();
                                        wheel_array_v[i] = key;
                                        wheel_array[i] = values.optString(key);
                                        i++;
                                    }
                                    wheel1.setViewAdapter(new ArrayWheelAdapter<String>(mContext, wheel_array));
                                    wheel1.setVisibleItems(2);
                                    // In "invite" mode the entry whose key equals def_resume_id is
                                    // preselected. If several entries match, the last one wins; if
                                    // none match, NewValue keeps its earlier value.
                                    if(mAction.equals("invite")) {
                                        for (int a = 0; a < wheel_array_v.length; a++) {
                                            if (wheel_array_v[a].equals(def_resume_id)) {
                                                wheel1.setCurrentItem(a);
                                                NewValue = a;
                                            }
                                        }
                                    }
                                    wheel1.addChangingListener(changedListener);
                                    wheel1.addScrollingListener(scrolledListener);
                                    // The layout is installed after show(), because an AlertDialog
                                    // builds its own content while it is being shown, which would
                                    // replace content set earlier.
                                    dialog.show();
                                    dialog.getWindow().setContentView(layout);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }else{
                                // Here each value of the first object is itself an object: its
                                // "sort" field places it in the arrays, "title" becomes the label
                                // and "description" the value.
                                wheel_pos = pos;
                                w_title.setText(title.replace("：", ""));
                                try {
                                    JSONArray array = new JSONArray(res);
                                    JSONObject values = array.optJSONObject(0);
                                    Iterator<?> keys = values.keys();
                                    String key;
                                    int[] cResume_arry = new int[values.length()];
                                    wheel_array = new String[values.length()];
                                    wheel_array_v = new String[values.length()];
                                    while (keys.hasNext()) {
                                        key = keys.next().toString();
                                        JSONObject js=values.optJSONObject(key);
                                        // "sort" is 1-based
                                        int sort=Integer.parseInt(js.optString("sort"));
                                        // Example: an entry with sort "2" fills index 1. A sort
                                        // that is not a number, or lies outside 1 to the entry
                                        // count, throws an exception that the JSONException
                                        // handler does not catch.
                                        wheel_array_v[sort-1] = js.optString("description");
                                        wheel_array[sort-1] = js.optString("title");
                                    }
                                    wheel1.setViewAdapter(new ArrayWheelAdapter<String>(mContext, wheel_array));
                                    wheel1.setVisibleItems(2);
                                    // In "notifyReply" mode the wheel reopens on the index last
                                    // reported by the change listener, which is 0 before any
                                    // change.
                                    if(mAction.equals("notifyReply")) {
                                        wheel1.setCurrentItem(selction);
                                        NewValue = selction;
                                    }

                                    wheel1.addChangingListener(changedListener);
                                    wheel1.addScrollingListener(scrolledListener);
                                    dialog.show();
                                    dialog.getWindow().setContentView(layout);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                        return true;
                    default:
                        break;

                }

                return true;
            }

        };
    };

    /**
     * Copies the wheel's new index into both selction and NewValue, but only while wheelScrolled
     * is false.
     */
    private final OnWheelChangedListener changedListener  = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if (!wheelScrolled)
            {
                selction = newValue;
                NewValue = newValue;
            }
        }
    };

    /**
     * Set by onScrollStarts and cleared by onScrollEnds below; while it is true, index changes are
     * not recorded.
     */
    private boolean wheelScrolled = false;

    OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }
        @Override
        public void onScrollingFinished(WheelView wheel) {
        }
        public void onScrollStarts(WheelView wheel) {
            wheelScrolled = true;
        }
        public void onScrollEnds(WheelView wheel) {
            wheelScrolled = false;
        }
    };
}
