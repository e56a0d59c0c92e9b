package app.job.banner;

import androidx.fragment.app.Fragment;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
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

/**
 * Dialog fragment that shows a single banner image. The close button becomes visible only after
 * the image loads.
 */
public final class JobBannerFragment extends Fragment {

    public CheckActivityJobBannerData bannerData;
    public String imageUrl = "";
    public JobFragmentCallback jobFragmentCallback;

    @Override
    public void E() {
        super.E();
        // Emptying the cache makes later findCachedView calls look up views afresh from the root.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void I() {
        super.I();
        i2.b.a.i request = Glide.with(this).a(this.imageUrl);
        // The close button only appears once the banner image has loaded
        i2.b.a.r.c_2 listener = new i2.b.a.r.c_2() {
            @Override
            public boolean a(i2.b.a.n.n.q exception, Object model, i2.b.a.r.g.h target, boolean isFirstResource) {
                // On a failed load the close button stays hidden.
                return false;
            }

            @Override
            public boolean a(Object resource, Object model, i2.b.a.r.g.h target, i2.b.a.n.a dataSource, boolean isFirstResource) {
                ImageView closeButton = (ImageView) findCachedView(ViewIds.closeButton);
                Intrinsics.checkNotNullExpressionValue(closeButton, "closeButton");
                closeButton.setVisibility(View.VISIBLE);
                return false;
            }
        };
        // Replaces any listeners on the request with a new list holding only this one.
        request.j_2 = null;
        (request.j_2 = new ArrayList<>()).add(listener);
        request.a((ImageView) findCachedView(ViewIds.bag));

        // Each null check below lets this run before the dialog, window or activity exists; the
        // step that needs the missing object is skipped.
        Dialog dialog = this.a0;
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }

        WindowManager.LayoutParams params = null;
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = this.k();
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

        if (params != null) {
            params.gravity = 1;
            // Width and height of -1 are MATCH_PARENT, so the dialog window fills the screen.
            params.width = -1;
            params.height = -1;
        }
        if (window != null) {
            window.setAttributes(params);
        }
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        } else {
            View v = inflater.inflate(R.layout.fragment_job_big_banner, container, false);
            Intrinsics.checkNotNullExpressionValue(v, "inflater.inflate(R.layou\u2026banner, container, false)");
            return v;
        }
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        V = 1;
        W = R.style.BigBannerFragmentStyle;
    }

    public HashMap viewCache;


    /**
     * Looks up each view once and memoises it by id. Returns null and caches nothing while the
     * root is null.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result;
        View cached = (View) this.viewCache.get(id);

        if (cached == null) {
            View root = this.G;
            if (root == null) {
                return null;
            }

            result = root.findViewById(id);
            // A null lookup result is stored as well, but a cached null counts as missing and is
            // searched again.
            this.viewCache.put(id, result);

        } else {
            result = cached;
        }

        return result;
    }

    /**
     * Throws when the callback was never assigned. Every banner click needs jobFragmentCallback
     * set first.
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
    public void a(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }

        // The root view, the close button and the image use modes 0, 1 and 2 of
        // BannerClickListener.
        view.setOnClickListener(new BannerClickListener(0, this));
        findCachedView(ViewIds.closeButton).setOnClickListener(new BannerClickListener(1, this));
        findCachedView(ViewIds.bag).setOnClickListener(new BannerClickListener(2, this));
    }
}
