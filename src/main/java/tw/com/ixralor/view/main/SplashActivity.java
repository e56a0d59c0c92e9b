/*
 * Splash screen that logs out of the Facebook LoginManager on creation and writes the app's
 * version code into a label that is then hidden. After a two-second delay it opens MainActivity
 * and finishes. One Handler and one Runnable are shared by all the lifecycle methods. onStart
 * schedules the navigation, while back press, leaving via home and destruction cancel it, so
 * MainActivity does not open after the user has left.
 */
package tw.com.ixralor.view.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bluekai.sdk.listeners.DataPostedListener;

import com.facebook.login.LoginManager;

import java.util.HashMap;

import timber.log.Timber;

import app.ids.ViewIds;
import tw.com.ixralor.FindJobApplication;
import tw.com.ixralor.R;

public final class SplashActivity extends FragmentActivity implements DataPostedListener {
  public Handler handler;
  public Runnable navigateRunnable;
  public HashMap viewCache;

  public SplashActivity() {
    this.handler = new Handler();
    // Finishes after launching, so pressing back in MainActivity does not return to the splash.
    this.navigateRunnable = (Runnable)(new Runnable() {
      @Override
      public final void run() {
        Intent intent = new Intent((Context)SplashActivity.this, MainActivity.class);
        SplashActivity.this.startActivity(intent);
        SplashActivity.this.overridePendingTransition(R.anim.no_change, R.anim.fade_out);
        SplashActivity.this.finish();
      }
    });
  }

  /**
   * Required by DataPostedListener; posting results are ignored.
   */
  @Override
  public void onDataPosted(boolean posted, String message) {
  }

  @Override
  public void onBackPressed() {
    this.handler.removeCallbacks(this.navigateRunnable);
    super.onBackPressed();
  }

  @Override
  public void onStart() {
    super.onStart();
    Context context = FindJobApplication.getAppContext();
    PackageManager packageManager = context.getPackageManager();
    // Stays empty if the package lookup fails, so the label then shows only its fixed text.
    String v = "";
    try {
      PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),0);
      // API 28 and above read getLongVersionCode, because the int versionCode field is deprecated
      // there.
      v = String.valueOf(Build.VERSION.SDK_INT >= 28 ?  packageInfo.getLongVersionCode() : packageInfo.versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    TextView testTag = (TextView) this.findCachedView(ViewIds.testTag);
    testTag.setText("Test Version \n Version Code : "+v);
    TextView testTag2 = (TextView) this.findCachedView(ViewIds.testTag);
    testTag2.setVisibility(View.INVISIBLE);
    // Removing before posting keeps a repeated onStart from queueing a second navigation. For
    // example, start, stop, start leaves only one pending runnable.
    this.handler.removeCallbacks(this.navigateRunnable);
    this.handler.postDelayed(this.navigateRunnable, 2000L);
  }

  @Override
  public void onUserLeaveHint() {
    Timber.d("onUserLeaveHint", new Object[0]);
    this.handler.removeCallbacks(this.navigateRunnable);
    super.onUserLeaveHint();
  }

  /**
   * Memoizes findViewById by id in a lazily created map. A null result is stored but is looked up
   * again on the next call, because null counts as a miss.
   */
  public View findCachedView(int id) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if(view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    this.setContentView(R.layout.activity_splash);
    LoginManager.getInstance().logOut();
  }

  @Override
  public void onDestroy() {
    this.handler.removeCallbacks(this.navigateRunnable);
    super.onDestroy();
  }
}
