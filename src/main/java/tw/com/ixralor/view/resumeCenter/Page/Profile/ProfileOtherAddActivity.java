/*
 * Shows a resume's other work entries in a list and lets the user open one for editing. onCreate
 * reads the launch extras, asks ProfileOtherViewModel to fetch only when addAction, addApiName and
 * resumeId are all non-empty, observes its errorResult, and attaches an OtherWorkAdapter built
 * with this activity. An edit request records the row position and starts ProfileOtherEditActivity
 * with request code 300; when that returns result code 304, onActivityResult copies its "isCheck"
 * flag onto the recorded row. Leaving through back sets result code 300 for the caller.
 */
package tw.com.ixralor.view.resumeCenter.Page.Profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseProfileActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NotImplementedError;

import factory.ViewModelFactory;

import kotlin.jvm.functions.Function0;

import injection.ActivityInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import listener.OtherWorkItemListener;

import profile.OtherAddObserver;

import kotlin.text.StringsKt;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse;

import viewmodel.ProfileOtherViewModel;

import work.OtherWorkAdapter;

public final class ProfileOtherAddActivity
   extends BaseProfileActivity
    implements OtherWorkItemListener {

    public static final int STABLE;
    /**
     * Row whose edit was last requested; onActivityResult applies the returned check state at this
     * index.
     */
    public int editPosition;
    public HashMap viewCache;
    public final Lazy viewModelDelegate;
    public final Lazy adapterDelegate;
    public String addAction = "";
    public String addApiName = "";
    public String resumeId = "";
    public String jobTypeValue = "";

    static {
        STABLE = 0;
    }

    /**
     * The view model and the adapter are both created lazily on first getValue, once the activity
     * is running, not while it is being constructed.
     */
    public ProfileOtherAddActivity() {
        // looks up the view model in the activity's store, creating it when missing
        final class ViewModelLookup extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ComponentActivity activity = ProfileOtherAddActivity.this;
                ViewModelFactory viewModelFactory = ViewModelFactory.Holder.INSTANCE;
                return new ViewModelProvider(activity, viewModelFactory).get(ProfileOtherViewModel.class);
            }

            public ViewModelLookup() {
                super(0);
            }
        }
        viewModelDelegate = LazyKt.lazy(new ViewModelLookup());
        final class AdapterFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new OtherWorkAdapter(ProfileOtherAddActivity.this);
            }

            public AdapterFactory() {
                super(0);
            }
        }
        adapterDelegate = LazyKt.lazy(new AdapterFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_other_add);
        ActivityInjector.inject(this);

        Intent intent = getIntent();
        // Missing extras become "", which the fetch condition below treats as absent.
        if (intent != null) {
            String addActionExtra = intent.getStringExtra("addAction");
            addAction = addActionExtra == null ? "" : addActionExtra;
            String addApiNameExtra = intent.getStringExtra("addApiName");
            addApiName = addApiNameExtra == null ? "" : addApiNameExtra;
            String resumeIdExtra = intent.getStringExtra("resumeID");
            resumeId = resumeIdExtra == null ? "" : resumeIdExtra;
            String jobTypeValueExtra = intent.getStringExtra("jobTypeValue");
            jobTypeValue = jobTypeValueExtra == null ? "" : jobTypeValueExtra;
        }

        // All three values are needed; if any is "", no fetch request is made here.
        if (!Intrinsics.areEqual(addAction, "") && !Intrinsics.areEqual(addApiName, "") && !Intrinsics.areEqual(resumeId, "")) {
            ((ProfileOtherViewModel) viewModelDelegate.getValue()).fetch(addAction, addApiName, resumeId);
        }
        ((ProfileOtherViewModel) viewModelDelegate.getValue()).errorResult.observe(this, new OtherAddObserver<>(this));
        RecyclerView addOtherWorkList = (RecyclerView) findCachedViewById(R.id.addOtherWorkList);
        addOtherWorkList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) findCachedViewById(R.id.addOtherWorkList)).setAdapter(getAdapter());
        ((ImageButton) findCachedViewById(R.id.addOtherWorkExpBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Goes through onBackPressed so the on-screen button also sets result code 300.
                onBackPressed();
            }
        });
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final OtherWorkAdapter getAdapter() {
        return (OtherWorkAdapter) adapterDelegate.getValue();
    }

    @Override
    public void onEditRequested(String editApi, int position) {
        // The position is stored even when editApi is empty and nothing is launched.
        editPosition = position;
        if (!Intrinsics.areEqual(editApi, "")) {
            // editApi has the form "action:apiName" (also split on ",")
            List result = StringsKt.split(editApi, new String[]{":", ","}, false, 0);
            // Only the first and last pieces are used: "a:b" gives action "a" and apiName "b",
            // "a:b,c" gives "a" and "c", and a string with neither separator gives the same value
            // for both.
            String action = (String) CollectionsKt.first(result);
            String apiName = (String) CollectionsKt.last(result);
            Intent intent = new Intent(this, ProfileOtherEditActivity.class);
            intent.putExtra("action", action);
            intent.putExtra("apiName", apiName);
            intent.putExtra("resumeID", resumeId);
            intent.putExtra("jobTypeValue", jobTypeValue);
            // Request code 300 is the value onActivityResult checks for.
            startActivityForResult(intent, 300);
        }
    }

    @Override
    public void onResumeItemDelete(WorkExpEditOtherDataResponse.ResumeData resume, int position, TextView textView) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onResumeDataChanged(
        ArrayList<WorkExpEditOtherDataResponse.ResumeData> data,
        int lastApplyPosition,
        TextView textView
    ) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onResumeItemClick(WorkExpEditOtherDataResponse.ResumeData resume, int position, TextView textView) {
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(300, intent);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a 304 result for request 300 that carries data is handled; every other result goes
        // straight to super.
        if (requestCode == 300 && resultCode == 304 && data != null) {
            boolean isCheck = data.getBooleanExtra("isCheck", false);
            // The bounds check skips the update when the list has shrunk below the stored
            // position, but the list is refreshed either way.
            if (editPosition < getAdapter().items.size()) {
                getAdapter().items.get(editPosition).setCheck(isCheck);
            }
            getAdapter().notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
