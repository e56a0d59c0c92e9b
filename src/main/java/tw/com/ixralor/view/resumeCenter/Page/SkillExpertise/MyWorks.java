/*
 * Shows one uploaded work. It reads the delete endpoint, resume ID, load URL and title from the
 * launching intent, loads the image at that URL into the preview with Glide, and hides the
 * placeholder icon once the image is ready. Clicks on the header delete and back buttons go to
 * listener objects that are given this activity. The view model's deleteResult is observed for the
 * outcome of a delete, and views are looked up once and then served from a cache.
 */
package tw.com.ixralor.view.resumeCenter.Page.SkillExpertise;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import base.BaseResumeActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import factory.ViewModelFactory;

import kotlin.jvm.functions.Function0;

import injection.ActivityInjector;

import java.util.HashMap;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.RequestListener;

import skillexpertise.MyWorksBackClickListener;
import skillexpertise.MyWorksDeleteClickListener;
import skillexpertise.MyWorksDeleteObserver;
import skillexpertise.MyWorksListener;

import com.bumptech.glide.request.target.Target;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.ResumeData;

import viewmodel.MyWorksViewModel;

/**
 * Title: MyWorks<br>
 * Description: 我的作品<br>
 */
public final class MyWorks extends BaseResumeActivity {

    /**
     * Created in the constructor but resolved only on the first getValue, which happens in
     * onCreate; LazyKt.lazy without a mode synchronizes that first access.
     */
    public final Lazy viewModelLazy;
    /**
     * Maps a view ID to its View; created on first use by findCachedView.
     */
    public HashMap viewCache;

    /**
     * These start as empty strings and are overwritten in onCreate, where a missing extra is
     * mapped back to "" so later code never sees null.
     */
    public String deleteApi = "";
    public String loadApi = "";
    public String resumeId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_works);
        ActivityInjector.inject(this);

        Intent intentFromMain = getIntent();
        if (intentFromMain != null) {
            deleteApi = intentFromMain.getStringExtra("deleteApi");
            if (deleteApi == null) {
                deleteApi = "";
            }
            resumeId = intentFromMain.getStringExtra("resumeID");
            if (resumeId == null) {
                resumeId = "";
            }
            loadApi = intentFromMain.getStringExtra("loadApi");
            if (loadApi == null) {
                loadApi = "";
            }

            TextView titleTv = (TextView) findCachedView(R.id.my_works_header_title);
            String title = intentFromMain.getStringExtra("title");
            titleTv.setText(title != null ? title : "");
            // Both callbacks return false so Glide still does its default handling: on success the
            // drawable is set into my_works_review, and on failure the target's own failure
            // handling runs.
            Glide.with(this).load(loadApi).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Drawable bitMap = (Drawable) resource;
                    // The placeholder icon is hidden only after the image is ready; if loading
                    // fails it stays visible.
                    ImageView icon = (ImageView) MyWorks.this.findCachedView(R.id.my_works_icon);
                    icon.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }
            }).into((ImageView) findCachedView(R.id.my_works_review));
        }


        ((ImageView) findCachedView(R.id.my_works_header_delete)).setOnClickListener(new MyWorksDeleteClickListener(this));
        ((ImageView) findCachedView(R.id.my_works_header_back)).setOnClickListener(new MyWorksBackClickListener(this));
        ((MyWorksViewModel) viewModelLazy.getValue()).deleteResult.observe(this, new MyWorksDeleteObserver<>(this));
    }

    /**
     * These four callbacks have empty bodies, so they do nothing on this screen.
     */
    @Override
    public void onItemClicked(ResumeData data, int chapter, TextView view) {

    }

    @Override
    public void onItemEdit(ResumeData data, int chapter, TextView view) {

    }

    @Override
    public void onDeleteWork(MyWorksListener callback) {

    }

    @Override
    public void onReviewLoaded(ImageView view) {

    }

    /**
     * The local factory class captures this activity, so the deferred lookup uses this activity's
     * own ViewModelStore.
     */
    public MyWorks() {
        // Looks up the view model in the activity's store, creating and storing it when missing.
        final class MyWorksViewModelFactory extends Lambda<MyWorksViewModel> implements Function0<MyWorksViewModel> {

            public MyWorksViewModelFactory() {
                super(0);
            }

            @Override
            public MyWorksViewModel invoke() {
                ComponentActivity activity = MyWorks.this;
                ViewModelFactory factory = ViewModelFactory.Holder.INSTANCE;
                // One MyWorksViewModel per activity store, made through the factory the first time.
                MyWorksViewModel existingViewModel = new ViewModelProvider(activity, factory).get(MyWorksViewModel.class);
                return (MyWorksViewModel) existingViewModel;
            }
        }

        this.viewModelLazy = LazyKt.lazy(new MyWorksViewModelFactory());
    }

    /**
     * Returns the view for viewId and calls findViewById only on a cache miss. A null result is
     * stored too, but get then returns null, so the lookup is simply repeated next time. Keys are
     * autoboxed Integers, so equal IDs hit the same entry.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(viewId);
        if (cachedView == null) {
            cachedView = this.findViewById(viewId);
            viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }
}
