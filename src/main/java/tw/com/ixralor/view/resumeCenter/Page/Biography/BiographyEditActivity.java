/*
 * Loads one biography part through BiographyEditViewModel, puts the value whose field name matches
 * apiName into the content box, and saves the typed text through the save action named in the load
 * reply. onCreate reads the extras, wires the back and save buttons, observes editData and
 * saveResult, then requests the load. show stores saveApi from the reply, and save sends nothing
 * until it is set. saved toasts the reply's message and closes the page with the resume id only
 * when the result reads "true" or "1".
 */
package tw.com.ixralor.view.resumeCenter.Page.Biography;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import factory.ViewModelFactory;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.BiographyEditData;
import tw.com.ixralor.model.data.requestParameter.SaveBiographyEditData;
import tw.com.ixralor.model.data.responseData.BiographyEditResponse;
import tw.com.ixralor.model.data.responseData.SaveBiographyResponse;

import viewmodel.BiographyEditViewModel;

/**
 * Edits one part of the resume's biography (the list's row handed its edit action as apiAction and
 * the part as apiName). A saved part goes back with the resume's id, which the list reloads by.
 */
public final class BiographyEditActivity extends BaseActivity {
    public String apiAction = "";
    public String apiName = "";
    public String resumeId = "";
    public String saveApi = "";

    /**
     * Each call asks the provider again, but for the same activity the provider returns the same
     * view model, so the observers and the load and save calls all use one instance.
     */
    public BiographyEditViewModel getViewModel() {
        return new ViewModelProvider(this, ViewModelFactory.Holder.instance).get(BiographyEditViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biography_edit);
        Intent intent = getIntent();
        // A missing extra becomes an empty string through extra, so neither the load request nor
        // the save carries null.
        apiAction = extra(intent, "apiAction");
        apiName = extra(intent, "apiName");
        resumeId = extra(intent, "resumeID");
        ((TextView) findViewById(R.id.biographyEditTitle)).setText(extra(intent, "title"));
        findViewById(R.id.biographyEditBack).setOnClickListener(view -> finish());
        findViewById(R.id.biographyEditSave).setOnClickListener(view -> save());
        getViewModel().editData.observe(this, this::show);
        getViewModel().saveResult.observe(this, this::saved);
        getViewModel().load(new BiographyEditData("", "", "", apiAction, apiName, resumeId));
    }

    private static String extra(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    private void show(BiographyEditResponse response) {
        saveApi = response.getReData().getSave_api();
        // Every row of every content block is checked, so when several rows match apiName, the
        // last match's value ends up in the box.
        for (BiographyEditResponse.ResumeContent content : response.getReData().getResume_content()) {
            for (BiographyEditResponse.ResumeData data : content.getResume_data()) {
                if (data.getField_name().equals(apiName)) {
                    ((EditText) findViewById(R.id.biographyEditContent)).setText(data.getValue());
                }
            }
        }
    }

    /** The part's save action ("action:part"); without one (the read failed) nothing is sent. */
    private void save() {
        if (saveApi.isEmpty()) {
            return;
        }
        // The limit of 2 keeps everything after the first colon as the part, so "a:b:c" gives
        // action "a" and part "b:c". A value with no colon gives one element, and apiName is then
        // used as the part.
        String[] api = saveApi.split(":", 2);
        String content = ((EditText) findViewById(R.id.biographyEditContent)).getText().toString();
        getViewModel().save(new SaveBiographyEditData("", "", api[0], resumeId, api.length > 1 ? api[1] : apiName, content, ""));
    }

    private void saved(SaveBiographyResponse result) {
        // errmsg takes priority over msg, and when both are empty no toast appears.
        String message = result.getErrmsg().isEmpty() ? result.getMsg() : result.getErrmsg();
        if (!message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        // Only these two result strings close the page; any other result keeps the user on it with
        // the typed text intact.
        if (result.getResult().equals("true") || result.getResult().equals("1")) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("resumeID", resumeId));
            finish();
        }
    }
}
