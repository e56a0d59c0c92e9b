/*
 * Builds one skill part's form from the view model's resumeContent. show makes one row per field,
 * with its title and editable value, and keeps each row's EditText by field name in inputs. The
 * save tap reads those inputs back in row order into a map and passes it, with the shown reply's
 * save action and the resume id, to the view model. saveResult toasts any message, and only a
 * success closes the page with RESULT_OK. Load errors arrive on errorMessage and only toast.
 */
package tw.com.ixralor.view.resumeCenter.Page.SkillExpertise;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import base.BaseActivity;
import injection.ActivityInjector;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.SkillExpertiseResponse;
import viewmodel.SkillExpertiseViewModel;

/**
 * One part of the skill page (opened from ResumeSkillExpertise with its action as apiName, its title and the
 * resume): the part's fields, each typed in, saved through the part's save action.
 */
public final class SkillSubPagePublic extends BaseActivity {
    /**
     * Insertion order is kept, so the saved map lists fields in the order show added them. A
     * repeated field name keeps its first position but holds the last row's EditText.
     */
    private final Map<String, EditText> inputs = new LinkedHashMap<>();
    private String resumeId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skill_sub_page_public);
        ActivityInjector.inject(this);
        // getExtras is null when the intent carries none; an empty Bundle lets each getString
        // below fall back to its default.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        resumeId = extras.getString("resumeID", "");
        // The "title" extra is used first, then the "text" extra, then an empty string.
        String title = extras.getString("title", extras.getString("text", ""));
        ((TextView) findViewById(R.id.companyText)).setText(title);
        SkillExpertiseViewModel viewModel = new ViewModelProvider(this).get(SkillExpertiseViewModel.class);
        viewModel.resumeContent.observe(this, this::show);
        viewModel.errorMessage.observe(this, message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        viewModel.saveResult.observe(this, result -> {
            // A null or empty message shows no toast.
            if (result.getMessage() != null && !result.getMessage().isEmpty()) Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
            if (result.getSuccess()) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.backImage).setOnClickListener(v -> finish());
        findViewById(R.id.saveText).setOnClickListener(v -> {
            SkillExpertiseResponse shown = viewModel.resumeContent.getValue();
            // Before the first reply there is no save action to use, so the tap does nothing.
            if (shown == null) return;
            Map<String, String> values = new LinkedHashMap<>();
            for (Map.Entry<String, EditText> input : inputs.entrySet()) values.put(input.getKey(), input.getValue().getText().toString());
            viewModel.save(shown.getReData().getSave_api(), resumeId, values);
        });
        viewModel.loadSkillExpertise(extras.getString("apiName", ""), resumeId);
    }

    private void show(SkillExpertiseResponse response) {
        LinearLayout list = findViewById(R.id.skillSubPageList);
        // Clearing the views and inputs first means a later reply replaces the form instead of
        // adding to it, and save never reads EditTexts that are no longer shown.
        list.removeAllViews();
        inputs.clear();
        for (SkillExpertiseResponse.ResumeContent content : response.getReData().getResume_content()) {
            for (SkillExpertiseResponse.ResumeData data : content.getResume_data()) {
                View row = getLayoutInflater().inflate(R.layout.item_skill_sub_page_field, list, false);
                ((TextView) row.findViewById(R.id.txtv_title)).setText(data.getTitle());
                EditText input = row.findViewById(R.id.edit_input);
                input.setText(data.getValue());
                inputs.put(data.getField_name(), input);
                list.addView(row);
            }
        }
    }
}
