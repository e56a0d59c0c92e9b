/*
 * Shows a job banner as a full-screen dialog. onCreate sets the dialog style and onCreateView
 * inflates the banner layout. onViewCreated attaches BannerClickListener in modes 0, 1 and 2 to
 * the root, the close button and the image. onResume loads imageUrl into the image with Glide and
 * stretches the dialog window. bannerData and jobFragmentCallback must be set before the matching
 * clicks, because BannerClickListener and getJobFragmentCallback throw when they are null, and all
 * view lookups go through the viewCache map that is emptied in onDestroyView.
 */
package app.job.banner;

import androidx.fragment.app.DialogFragment;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.ids.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.CheckActivityJobBannerData;

public final class JobBannerFragment extends DialogFragment {

    public CheckActivityJobBannerData bannerData;
    public String imageUrl = "";
    public JobFragmentCallback jobFragmentCallback;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            // Emptying the map drops the views of the destroyed hierarchy, so a later view is not
            // served stale entries.
            cache.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The image is requested again on every resume, not only the first.
        RequestBuilder<Drawable> request = Glide.with(this).load(this.imageUrl);
        // The close button only appears once the banner image has loaded
        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide; the close button is not
                // touched.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                ImageView closeButton = (ImageView) findCachedView(ViewIds.closeButton);
                Intrinsics.checkNotNullExpressionValue(closeButton, "closeButton");
                closeButton.setVisibility(View.VISIBLE);
                // Returning false also lets Glide put the drawable into the image view itself.
                return false;
            }
        };
        request = request.listener(listener);
        // bag is the banner image view; the same id gets click mode 2 in onViewCreated.
        request.into((ImageView) findCachedView(ViewIds.bag));

        Dialog dialog = this.getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }

        WindowManager.LayoutParams params = null;
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = this.getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(metrics);
                }
            }
        }

        if (window != null) {
            params = window.getAttributes();
        }

        // Each step checks for null, so with no dialog, window or attributes the layout is left
        // unchanged.
        if (params != null) {
            params.gravity = Gravity.CENTER_HORIZONTAL;
            // The dialog window fills the screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (window != null) {
            window.setAttributes(params);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            // A null inflater throws here before anything is inflated.
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View v = inflater.inflate(R.layout.fragment_job_big_banner, container, false);
            Intrinsics.checkNotNullExpressionValue(v, "inflater.inflate(R.layou\u2026banner, container, false)");
            return v;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, paired with the banner's own theme.
        setStyle(1, R.style.BigBannerFragmentStyle);
    }

    public HashMap viewCache;


    /**
     * Returns the view for id from the map; otherwise it searches under getView() and stores the
     * result. Before the view exists it returns null and stores nothing. An id that is not found
     * is stored as null, which reads back as a miss, so it is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result;
        View cached = (View) this.viewCache.get(id);

        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            result = root.findViewById(id);
            this.viewCache.put(id, result);

        } else {
            result = cached;
        }

        return result;
    }

    /**
     * Static accessor used by BannerClickListener; an unset callback throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public static final JobFragmentCallback getJobFragmentCallback(JobBannerFragment fragment) {
        JobFragmentCallback jobFragmentCallback = fragment.jobFragmentCallback;
        if (jobFragmentCallback == null){
            Intrinsics.throwUninitializedPropertyAccessException("jobFragmentCallback");
            throw null;
        } else {
            return jobFragmentCallback;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }

        // Taps on the root view that no child consumes arrive here in mode 0.
        view.setOnClickListener(new BannerClickListener(0, this));
        // findCachedView finds views here because getView() is already set when onViewCreated
        // runs.
        findCachedView(ViewIds.closeButton).setOnClickListener(new BannerClickListener(1, this));
        findCachedView(ViewIds.bag).setOnClickListener(new BannerClickListener(2, this));
    }
}
