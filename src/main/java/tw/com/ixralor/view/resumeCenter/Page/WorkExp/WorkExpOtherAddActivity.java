/*
 * Shows a list of optional work-experience sections for one resume and opens the matching edit
 * screen for an item. onCreate reads the action, api name, resume id and job type from the
 * starting intent. It asks the lazily created view model to load only when the first three are
 * non-empty, and it binds the lazily created adapter to the list. startEdit comes in through the
 * ResumeItemCallback this activity implements and launches WorkExpOtherEditActivity with request
 * code 300. onActivityResult takes the id and check flag that come back into selectedId, apiName
 * and the adapter item, and onBackPressed hands selectedId back to the caller.
 */
package tw.com.ixralor.view.resumeCenter.Page.WorkExp;

import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.WorkExpOtherAdapter;

import kotlin.jvm.functions.Function0;

import injection.ActivityInjector;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callbacks.ResumeItemCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import common.BaseActivity;
import common.ResponseObserver;

import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse;

import viewmodel.WorkExpOtherAddViewModel;

import androidx.lifecycle.ViewModelProvider;

import factory.ViewModelFactory;

import kotlin.collections.CollectionsKt;

public final class WorkExpOtherAddActivity extends BaseActivity implements ResumeItemCallback {
    public static final int defaultCode = 0;
    /**
     * Filled lazily by findViewCached, mapping each view id to the view found for it.
     */
    public HashMap viewCache;
    public String action;
    public String apiName;
    public String resumeId;
    public String jobTypeValue;
    /**
     * Id returned by the edit screen. It stays empty until one comes back, and it is then used
     * both to build the next edit api name and as the result on back.
     */
    public String selectedId;
    /**
     * Index of the item last passed to startEdit, so onActivityResult knows which adapter item to
     * update.
     */
    public int position;
    /**
     * Both delegates put off creation until the first getValue, which happens in onCreate. By then
     * the activity is attached, which the view model store needs.
     */
    public final Lazy<WorkExpOtherAddViewModel> viewModel$delegate;
    public final Lazy<WorkExpOtherAdapter> adapter$delegate;

    public WorkExpOtherAddActivity() {
        super();
        // Looks the view model up in the activity's store and creates it on first use.
        final class ViewModelInitializer extends Lambda<WorkExpOtherAddViewModel> implements Function0<WorkExpOtherAddViewModel> {
            @Override
            public WorkExpOtherAddViewModel invoke() {
                ComponentActivity activity = WorkExpOtherAddActivity.this;
                ViewModelFactory factory = ViewModelFactory.Holder.INSTANCE;
                // One WorkExpOtherAddViewModel per activity store, made through the factory the first time.
                WorkExpOtherAddViewModel viewModel = new ViewModelProvider(activity, factory).get(WorkExpOtherAddViewModel.class);
                return (WorkExpOtherAddViewModel) viewModel;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
        final class AdapterInitializer extends Lambda<WorkExpOtherAdapter> implements Function0<WorkExpOtherAdapter> {
            @Override
            public WorkExpOtherAdapter invoke() {
                // The adapter receives this activity as its ResumeItemCallback.
                return new WorkExpOtherAdapter(WorkExpOtherAddActivity.this);
            }

            public AdapterInitializer() {
                super(0);
            }
        }
        this.adapter$delegate = LazyKt.lazy(new AdapterInitializer());
        // Empty strings stand for "not given". onCreate, startEdit and onActivityResult test
        // against "" rather than null.
        this.action = "";
        this.apiName = "";
        this.resumeId = "";
        this.jobTypeValue = "";
        this.selectedId = "";
    }

    /**
     * The first call creates the adapter and later calls return the same instance, so the items
     * changed in onActivityResult are the ones the list shows.
     */
    public final WorkExpOtherAdapter getAdapter() {
        Object object = this.adapter$delegate.getValue();

        return (WorkExpOtherAdapter)object;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(tw.com.ixralor.R.layout.activity_work_exp_other_add);
        ActivityInjector.inject(this);
        Intent intent = this.getIntent();
        if(intent != null) {
            String addActionStringExtra = intent.getStringExtra("addAction");
            // A missing extra becomes "", which the load check below treats as absent.
            this.action = addActionStringExtra == null ? "" : addActionStringExtra;
            String addApiNameStringExtra = intent.getStringExtra("addApiName");
            this.apiName = addApiNameStringExtra == null ? "" : addApiNameStringExtra;
            String resumeIDStringExtra = intent.getStringExtra("resumeID");
            this.resumeId = resumeIDStringExtra == null ? "" : resumeIDStringExtra;
            String jobTypeValueStringExtra = intent.getStringExtra("jobTypeValue");
            this.jobTypeValue = jobTypeValueStringExtra == null ? "" : jobTypeValueStringExtra;
        }

        // action, apiName and resumeId must all be non-empty. Otherwise nothing is loaded, though
        // the observer, list and back button are still set up.
        if(!Intrinsics.areEqual(this.action, "") && !Intrinsics.areEqual(this.apiName, "") && !Intrinsics.areEqual(this.resumeId, "")) {
            ((WorkExpOtherAddViewModel) this.viewModel$delegate.getValue()).load(this.action, this.apiName, this.resumeId);
        }

        ((WorkExpOtherAddViewModel) this.viewModel$delegate.getValue()).getResponse().observe(this, new ResponseObserver(this));
        ((RecyclerView)this.findViewCached(tw.com.ixralor.R.id.addOtherWorkList)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((RecyclerView)this.findViewCached(tw.com.ixralor.R.id.addOtherWorkList)).setAdapter(this.getAdapter());
        ((ImageButton)this.findViewCached(tw.com.ixralor.R.id.addOtherWorkExpBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View it) {
                // The back arrow takes the same path as system back, so selectedId is returned
                // either way.
                WorkExpOtherAddActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void startEdit(final String editApi, final int position) {
        // The index is stored before the empty check, so even an empty editApi updates the index
        // onActivityResult uses.
        this.position = position;
        if(!Intrinsics.areEqual(editApi, "")) {
            // The split uses both ":" and ",". For example, "a:b,c" gives [a, b, c], so the action
            // is "a" and the last piece "c" is the api name base.
            List infoList = StringsKt.split(editApi, new String[]{":", ","}, false, 0);
            String action = (String)CollectionsKt.first(infoList);
            Object item$iv = CollectionsKt.last(infoList);
            // With a selected id, the first four characters of the last piece are kept and the id
            // is appended: "2-a-5" with selectedId "17" becomes "2-a-17". That piece must then
            // have at least four characters. Without a selected id, the last piece is used whole.
            String apiName = !Intrinsics.areEqual(this.selectedId, "") ? ((String)item$iv).subSequence(0, 4) + this.selectedId : ((String)item$iv);
            Intent intent = new Intent(this, WorkExpOtherEditActivity.class);
            intent.putExtra("action", action);
            intent.putExtra("apiName", apiName);
            intent.putExtra("resumeID", this.resumeId);
            intent.putExtra("jobTypeValue", this.jobTypeValue);
            // 300 is the request code that onActivityResult matches.
            this.startActivityForResult(intent, 300);
        }
    }

    @Override
    public void onItemsSelected(final ArrayList<WorkExpEditOtherDataResponse.ResumeData> data, final int position, final TextView btn) {
        String message = "An operation is not implemented: " + "Not yet implemented";
        throw new kotlin.NotImplementedError(message);
    }

    @Override
    public void onItemClick(final WorkExpEditOtherDataResponse.ResumeData data, final int position, final TextView btn) {
        String message = "An operation is not implemented: " + "Not yet implemented";
        throw new kotlin.NotImplementedError(message);
    }

    @Override
    public void onItemCheck(final WorkExpEditOtherDataResponse.ResumeData data, final int position, final TextView btn) {
        String message = "An operation is not implemented: " + "Not yet implemented";
        throw new kotlin.NotImplementedError(message);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only result code 304 with a data intent, answering the request above, is handled.
        // Anything else goes straight to super.
        if(requestCode == 300 && resultCode == 304 && data != null) {
            String idStringExtra = data.getStringExtra("id");
            String id = idStringExtra == null ? "" : idStringExtra;
            this.selectedId = id;
            // An api name whose part after "-" is "0" gets the returned id appended instead.
            if(Intrinsics.areEqual((String) StringsKt.split(this.apiName, new String[]{"-"}, false, 0).get(1), "0")) {
                // For example, "x-0" splits to [x, 0], so the last character is dropped and the id
                // appended, giving "x-17" for id "17". apiName must contain a "-" so that get(1)
                // exists.
                String droppedApiName = StringsKt.dropLast(this.apiName, 1);
                this.apiName = droppedApiName + this.selectedId;
            }

            boolean isCheckBooleanExtra = data.getBooleanExtra("isCheck", false);
            // Skips the update when the index stored by startEdit is outside the current items.
            if(this.position < this.getAdapter().getItems().size()) {
                this.getAdapter().getItems().get(this.position).setCheck(isCheckBooleanExtra);
            }

            // Redraws the whole list so the changed check state appears.
            this.getAdapter().notifyDataSetChanged();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Intent value = new Intent();
        value.putExtra("id", this.selectedId);
        // Result code 300 carries selectedId, which is "" if no edit has returned an id.
        this.setResult(300, value);
        // The result is set first, so it is in place before the dispatcher's back handling runs.
        this.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Each id is looked up with findViewById once and then served from the map. A null lookup is
     * stored too, but because get then returns null, it is retried on the next call.
     */
    public View findViewCached(final int iId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(iId);
        if(view == null) {
            view = this.findViewById(iId);
            this.viewCache.put(iId, view);
        }

        return view;
    }
}
