package app.main.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tw.com.ixralor.FindJobApplication;

public abstract class BaseAnalyticsFragment extends Fragment {
    public boolean pendingVisibleResume = false;
    private boolean firstStartDone = false;
    // Set by MainActivity when its tab bar shows this fragment.
    public boolean isReloadFromTab = false;
    @NonNull
    public final Lazy analytics = LazyKt.lazy(FirebaseAnalyticsProvider.instance);

    public final FirebaseAnalytics getAnalytics() {
        return (FirebaseAnalytics) analytics.getValue();
    }

    public void onFirstStart() {
    }

    public void onShow() {

    }

    public abstract void onVisibleResume();

    public void onHide() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        // 標記父類別的生命週期已呼叫
        super.onResume();
        // A visible-resume flagged earlier runs once on the next call here or in b. Flipping a
        // true flag with ^= true clears it, so it does not repeat.
        if (pendingVisibleResume) {
            onVisibleResume();
            pendingVisibleResume ^= true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The hidden argument is not read. Only the pending flag decides whether onVisibleResume
        // runs.
        if (pendingVisibleResume) {
            onVisibleResume();
            pendingVisibleResume ^= true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onFirstStart runs after the parent's onStart, so overrides see it already updated.
        if (!firstStartDone) {
            firstStartDone = true;
            onFirstStart();
        }
    }

    public static final class FirebaseAnalyticsProvider extends Lambda<FirebaseAnalytics> implements Function0<FirebaseAnalytics> {
        public static final FirebaseAnalyticsProvider instance = new FirebaseAnalyticsProvider();
        public FirebaseAnalyticsProvider() {
            super(0);
        }
        @Override
        public FirebaseAnalytics invoke() {
            return FindJobApplication.getFirebaseAnalytics();
        }
    }
}
