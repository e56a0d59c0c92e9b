/*
 * Lets the user pick one of three sort options and sends the choice back to the caller. onCreate
 * reads the current value and field name from the intent extras, greys out all three rows, then
 * highlights the row whose value matches. Each clickable view gets a listener built with this
 * activity and an index, and finishWithResult returns a picked value with the unchanged field
 * name.
 */
package tw.com.ixralor.view.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import clicklistener.JobFilterSortClickListener;

import databinding.ActivityJobFilterSortBinding;

import tw.com.ixralor.R;
import tw.com.ixralor.view.CheckAPIActivity;

import rx.RxSubscriber;

public final class JobFilterSortActivity extends CheckAPIActivity {
    public static final int DEFAULT_MODE = 0;
    public ActivityJobFilterSortBinding binding;
    public String sortType = "";
    public String fieldName = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityJobFilterSortBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ConstraintLayout constraintLayout = binding.root;
        CheckAPIActivity.setupSystemBars(this, constraintLayout, R.color.dark_blue_700_40, R.color.white, 24);
        // The index tells the shared listener class which view it serves: 0 for close, 1 to 3 for
        // the sort rows.
        binding.ivClose.setOnClickListener(new JobFilterSortClickListener(this, 0));
        binding.clJobFilterSortDefault.setOnClickListener(new JobFilterSortClickListener(this, 1));
        binding.clJobFilterSortByJobUpdate.setOnClickListener(new JobFilterSortClickListener(this, 2));
        binding.clJobFilterSortBySalary.setOnClickListener(new JobFilterSortClickListener(this, 3));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // String.valueOf turns a missing extra into the text "null", so neither field is ever
            // null; such a value matches no row.
            sortType = String.valueOf(extras.getString("value"));
            fieldName = String.valueOf(extras.getString("fieldName"));
        }
        String str = sortType;
        // Reset all options, then highlight the selected one
        TextView textView = binding.tvJobFilterSortDefault;
        RxSubscriber.setTextColorRes(textView, R.color.dark_blue_200);
        ImageView imageView = binding.ivJobFilterSortDefault;
        // INVISIBLE keeps the icon's space so the rows do not shift.
        imageView.setVisibility(View.INVISIBLE);
        TextView textView2 = binding.tvJobFilterSortBySalary;
        RxSubscriber.setTextColorRes(textView2, R.color.dark_blue_200);
        ImageView imageView2 = binding.ivJobFilterSortBySalary;
        imageView2.setVisibility(View.INVISIBLE);
        TextView textView3 = binding.tvJobFilterSortByJobUpdate;
        RxSubscriber.setTextColorRes(textView3, R.color.dark_blue_200);
        ImageView imageView3 = binding.ivJobFilterSortByJobUpdate;
        imageView3.setVisibility(View.INVISIBLE);
        // A switch on the string: each hash test is confirmed with equals, so only the exact
        // values default, jobUpdate and salary highlight a row, and any other value leaves all
        // three grey.
        int hashCode = str.hashCode();
        if (hashCode != -909719094) {
            if (hashCode != 1182809830) {
                if (hashCode == 1544803905 && str.equals("default")) {
                    RxSubscriber.setTextColorRes(textView, R.color.dark_blue_800);
                    imageView.setVisibility(View.VISIBLE);
                    // Each match returns at once, so at most one row is highlighted.
                    return;
                }
                return;
            }
            if (str.equals("jobUpdate")) {
                RxSubscriber.setTextColorRes(textView3, R.color.dark_blue_800);
                imageView3.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        if (str.equals("salary")) {
            RxSubscriber.setTextColorRes(textView2, R.color.dark_blue_800);
            imageView2.setVisibility(View.VISIBLE);
        }
    }

    // Returns the chosen sort value and the field name to the caller
    public final void finishWithResult(String str) {
        Intent intent = new Intent();
        // Uses the same extra keys the activity reads on start, so a caller can read the result
        // the way it sent the request.
        intent.putExtra("value", str);
        intent.putExtra("fieldName", fieldName);
        // fieldName is passed back exactly as it was received.
        setResult(RESULT_OK, intent);
        // setResult must come before finish so the result reaches the launching activity.
        finish();
    }
}
