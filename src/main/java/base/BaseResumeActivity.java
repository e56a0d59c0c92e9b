package base;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import skillexpertise.MyWorksListener;

import tw.com.ixralor.model.data.requestParameter.ResumeData;

/**
 * The base screen of the older resume pages that show a resume part's items: what a tapped item,
 * an item's edit, a work's delete and a loaded review image ask of the page. A page answers those
 * it has; the others do nothing.
 */
public abstract class BaseResumeActivity extends AppCompatActivity {
    public void onItemClicked(ResumeData data, int chapter, TextView view) {
    }

    public void onItemEdit(ResumeData data, int chapter, TextView view) {
    }

    public void onDeleteWork(MyWorksListener callback) {
    }

    public void onReviewLoaded(ImageView view) {
    }
}
