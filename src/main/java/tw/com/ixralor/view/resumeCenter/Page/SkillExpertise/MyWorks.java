package tw.com.ixralor.view.resumeCenter.Page.SkillExpertise;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.k_2;

import base.BaseResumeActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import factory.ViewModelFactory;

import functions.NoArgFunction;

import imageloader.ImageLoader;

import injection.ActivityInjector;

import java.util.HashMap;

import lambdas.LambdaBase;

import lazy.LazyValue;

import lifecycle.KeyedModelFactory;
import lifecycle.ModelStore;
import lifecycle.RequeryFactory;
import lifecycle.StoredModel;

import request.GlideRequestListener;

import skillexpertise.MyWorksBackClickListener;
import skillexpertise.MyWorksDeleteClickListener;
import skillexpertise.MyWorksDeleteObserver;
import skillexpertise.MyWorksListener;

import target.GlideTarget;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.ResumeData;

import viewmodel.MyWorksViewModel;

/**
 * Title: MyWorks<br>
 * Description: 我的作品<br>
 */
public final class MyWorks extends BaseResumeActivity {

    /**
     * Created in the constructor but only resolved on first getValue in onCreate, because the
     * factory reads the activity's view model store.
     */
    public final LazyValue viewModelLazy;
    /**
     * Filled lazily by findCachedView; stays null until the first lookup.
     */
    public HashMap viewCache;

    /**
     * These start as empty strings so later code never sees null, even when the intent carries no
     * extras.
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
            // The review image is loaded from loadApi. On success the placeholder icon is hidden,
            // and returning false still lets Glide put the image into the target.
            ImageLoader.with(this).load(loadApi).listener(new GlideRequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, GlideTarget target, DataSource dataSource, boolean isFirstResource) {
                    Drawable bitMap = (Drawable) resource;
                    ImageView icon = (ImageView) MyWorks.this.findCachedView(R.id.my_works_icon);
                    icon.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, GlideTarget target, boolean isFirstResource) {
                    // Returning false leaves failure handling to the request, so the placeholder
                    // icon stays visible.
                    return false;
                }
            }).into((ImageView) findCachedView(R.id.my_works_review));
        }


        ((ImageView) findCachedView(R.id.my_works_header_delete)).setOnClickListener(new MyWorksDeleteClickListener(this));
        ((ImageView) findCachedView(R.id.my_works_header_back)).setOnClickListener(new MyWorksBackClickListener(this));
        ((MyWorksViewModel) viewModelLazy.getValue()).deleteResult.observe(this, new MyWorksDeleteObserver<>(this));
    }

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
     * The factory only runs on first access, which happens after the activity is attached and its
     * store exists.
     */
    public MyWorks() {
        // Looks up the view model in the activity's store, creating and storing it when missing.
        final class MyWorksViewModelFactory extends LambdaBase implements NoArgFunction {

            public MyWorksViewModelFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                ComponentActivity activity = MyWorks.this;
                ViewModelFactory factory = ViewModelFactory.Holder.INSTANCE;
                ModelStore store = activity.getViewModelStore();
                String canonicalName = MyWorksViewModel.class.getCanonicalName();
                // Local and anonymous classes have no canonical name, and the store key below
                // cannot be built without one.
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                Class<MyWorksViewModel> viewModelClass = MyWorksViewModel.class;
                // Uses the same key format as the androidx ViewModelProvider default key.
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                StoredModel existingViewModel = store.models.get(key);
                // isInstance is false for a missing (null) entry, so a missing entry falls through
                // to creation.
                if (viewModelClass.isInstance(existingViewModel)) {
                    if ((Object) factory instanceof RequeryFactory) {
                        ((RequeryFactory) (Object) factory).onRequery(existingViewModel);
                    }
                } else {
                    existingViewModel = (Object) factory instanceof KeyedModelFactory
                            ? ((KeyedModelFactory) (Object) factory).create(key, MyWorksViewModel.class)
                            : factory.create(MyWorksViewModel.class);
                    // An entry of another type under the same key is replaced, and the old model
                    // is cleared.
                    StoredModel oldViewModel = store.models.put(key, existingViewModel);
                    if (oldViewModel != null) {
                        oldViewModel.clear();
                    }
                }
                return (MyWorksViewModel) existingViewModel;
            }
        }

        this.viewModelLazy = k_2.i(new MyWorksViewModelFactory());
    }

    /**
     * Caches views by id. A null from findViewById is stored too, but reads back as null, so that
     * id is looked up again on the next call.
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
