package base;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;

import java.util.ArrayList;

import skillexpertise.MyWorksListener;

import toast.ToastHolder;

import tw.com.ixralor.model.data.requestParameter.ResumeData;
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData;

/**
 * The base screen of the older resume pages that show a resume part's items: what a tapped item,
 * an item's edit, a work's delete and a loaded review image ask of the page, and what the basic
 * data page's rows ask (a photo, an option list, the education page, a date, a picker) and the
 * option its dialog hands back. A page answers those it has; the others do nothing.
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

    public void setWorksListener(MyWorksListener listener) {
    }

    public void onPhotoClick(ImageView imageView) {
    }

    public void onRadioItemSelected(String finalString, String tag, String value) {
    }

    public void onEducationClick(ResumeData data, int position, TextView view) {
    }

    public void onDatePickerClick(JsonArray menuOption, int position, TextView view) {
    }

    public void onMenuClick(ResumeData data, int position, TextView view) {
    }

    public void onDropDownClick(ArrayList<MenuOptionData> data, int position, String fileName) {
    }

    @Override
    protected void onDestroy() {
        ToastHolder.release(this);
        super.onDestroy();
    }
}
