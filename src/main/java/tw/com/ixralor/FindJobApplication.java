package tw.com.ixralor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Lazy;
import kotlin.LazyKt;
import timber.log.Timber;
import tw.com.ixralor.model.services.JsonService;
import tw.com.ixralor.view.ApplicationObserver;
import tw.com.ixralor.view.forcedUpdate.ForcedUpdateActivity;

/**
 * The app's Application: keeps the one instance and its analytics, for code that has no context
 * of its own.
 */
public class FindJobApplication extends AnalyticsApplication {
    public static FindJobApplication application;
    public static final Lazy<FindJobApplication> appLazy = LazyKt.lazy(() -> application);
    private static FirebaseAnalytics firebaseAnalytics;
    public ApplicationObserver applicationObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Chains that end in a bare subscribe() after doOnError (a refused login or SMS code) hand their error here: log it.
        RxJavaPlugins.setErrorHandler(error -> Timber.w(error));
        // The screens log app events, which the Facebook SDK refuses before it is initialised.
        FacebookSdk.sdkInitialize(this);
        // The screens that take their view models through Koin (`by viewModel()`) need it started.
        lx.FolderModuleKt.startViewModelInjection();
        // Saves the push token and device id once, and checks the app version each time the app comes to the front.
        applicationObserver = new ApplicationObserver();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(applicationObserver);
        // Downloads the menu lists the screens' pickers and filters read ("JsonMenu").
        startService(new Intent(this, JsonService.class));
    }

    /**
     * A check that found a newer version opens the update screen (a forced update offers no cancel). The main
     * screen observes the check with this, so the update screen opens over it, not under it during the splash.
     */
    public void openUpdateScreen(ApplicationObserver.UpdateState state) {
        boolean forced = state instanceof ApplicationObserver.UpdateState.ForceUpdate;
        if (forced || state instanceof ApplicationObserver.UpdateState.NormalUpdate) {
            startActivity(new Intent(this, ForcedUpdateActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(ForcedUpdateActivity.forceUpdateKey(), forced)
                    .putExtra("TITLE", forced ? ((ApplicationObserver.UpdateState.ForceUpdate) state).title : ((ApplicationObserver.UpdateState.NormalUpdate) state).title)
                    .putExtra("DESCRIPTION", forced ? ((ApplicationObserver.UpdateState.ForceUpdate) state).description : ((ApplicationObserver.UpdateState.NormalUpdate) state).description));
        }
    }

    public static FindJobApplication getInstance() {
        return application;
    }

    public static FindJobApplication getApplication() {
        return application;
    }

    public static FindJobApplication getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application.getApplicationContext();
    }

    public static synchronized FirebaseAnalytics getFirebaseAnalytics() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(application);
        }
        return firebaseAnalytics;
    }

    public static FirebaseAnalytics getAnalytics() {
        return getFirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        getFirebaseAnalytics().logEvent(name, params);
    }
}
