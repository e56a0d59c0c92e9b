package app.main.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import l2.r.b.e;

import tw.com.ixralor.FindJobApplication;

public abstract class BaseAnalyticsFragment extends Fragment {
    public boolean pendingVisibleResume = false;
    @NonNull
    public final l2.d analytics = h2.s.a.a_2.a(FirebaseAnalyticsProvider.instance);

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
    public void I() {
        // 標記父類別的生命週期已呼叫
        E = true;
        // A visible-resume flagged earlier runs once on the next call here or in b. Flipping a
        // true flag with ^= true clears it, so it does not repeat.
        if (pendingVisibleResume) {
            onVisibleResume();
            pendingVisibleResume ^= true;
        }
    }

    @Override
    public void b(boolean hidden) {
        // The hidden argument is not read. Only the pending flag decides whether onVisibleResume
        // runs.
        if (pendingVisibleResume) {
            onVisibleResume();
            pendingVisibleResume ^= true;
        }
    }

    @Override
    public void E() {
        E = true;
        // onFirstStart runs after E is set, so overrides see it already updated.
        onFirstStart();
    }

    public static final class FirebaseAnalyticsProvider extends e implements l2.r.a.a<FirebaseAnalytics> {
        public static final FirebaseAnalyticsProvider instance = new FirebaseAnalyticsProvider();
        public FirebaseAnalyticsProvider() {
            super(0);
        }
        @Override
        public FirebaseAnalytics a() {
            return FindJobApplication.getFirebaseAnalytics();
        }
    }
}
