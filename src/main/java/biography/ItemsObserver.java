/*
 * Rebuilds the biography screen's list each time its LiveData changes. Every part becomes one
 * inflated row showing its title and the joined text of its resume_data. Tapping a row calls
 * openEditPage with that part's edit_api and title.
 */
package biography;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.ResumeBiographyResponse;
import tw.com.ixralor.view.resumeCenter.Page.Biography.AutoBiographyMoreActivity;

/** Lists the biography's parts (title and text); a tapped part opens its editor. */
public final class ItemsObserver<T> implements Observer<T> {
    private final AutoBiographyMoreActivity activity;

    public ItemsObserver(AutoBiographyMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(T value) {
        LinearLayout list = activity.findViewById(R.id.biographyMoreList);
        // Clearing first keeps a repeated emission from stacking a second copy of the rows.
        list.removeAllViews();
        // The value must be a list of ResumeContent; anything else throws ClassCastException here.
        for (ResumeBiographyResponse.ResumeContent part : (List<ResumeBiographyResponse.ResumeContent>) value) {
            StringBuilder text = new StringBuilder();
            for (ResumeBiographyResponse.ResumeData data : part.getResume_data()) {
                // Texts are joined with no separator, so pieces "A" and "B" show as "AB".
                text.append(data.getText());
            }
            View row = LayoutInflater.from(activity).inflate(R.layout.item_biography_more, list, false);
            ((TextView) row.findViewById(R.id.biographyMoreItemTitle)).setText(part.getTitle());
            ((TextView) row.findViewById(R.id.biographyMoreItemText)).setText(text);
            row.setOnClickListener(view -> activity.openEditPage(part.getEdit_api(), part.getTitle()));
            list.addView(row);
        }
    }
}
