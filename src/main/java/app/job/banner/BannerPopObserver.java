/*
 * Reacts to the job banner check result according to its pop style. Style "0" shows a blue toast,
 * but only while the job list fragment is the one in the fragment container. Styles "1" and "2" go
 * on to the big banner, and any other style does nothing. For the banner, the JobBannerFragment
 * held by the JobFragment receives the image URL, the callback and the data before it is shown.
 * This happens only when the result says to show and ads are enabled in AdPreferences.
 */
package app.job.banner;

import androidx.lifecycle.Observer;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.network.logging.AdPreferences;
import app.ui.toast.CustomToast;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.CheckActivityJobBannerData;

public final class BannerPopObserver implements Observer {
    public final JobFragment fragment;

    public BannerPopObserver(JobFragment jobFragment) {
        this.fragment = jobFragment;
    }

    @Override
    public void onChanged(Object o) {
        CheckActivityJobBannerData bannerData = (CheckActivityJobBannerData) o;
        JobFragment jobFragment = this.fragment;
        String fragmentName = null;
        // The switch is on a String, so a null style throws NullPointerException before any case
        // is checked.
        switch (bannerData.getActivityPopStyle()) {
            case "0": {
                boolean flag = jobFragment.getStateHolder().isVisible();
                FragmentManager fragmentManager = jobFragment.getFragmentManager();
                if (fragmentManager != null) {
                    Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
                    if (fragment != null) {
                        Class cls = fragment.getClass();
                        if (cls != null) {
                            fragmentName = cls.getSimpleName();
                        } else {
                            fragmentName = "Null";
                        }
                    } else {
                        fragmentName = "Null";
                    }
                }
                // A null name means there is no fragment manager. The toast shows only when the
                // container fragment's simple class name is exactly that of JobFragment.
                if (fragmentName == null || !fragmentName.equals(JobFragment.class.getSimpleName())) {
                    return;
                }
                // Without an attached activity no toast is shown, and the method still returns
                // without reaching the banner code below.
                Activity it = jobFragment.getActivity();
                if (it != null) {
                    CustomToast toastHelper = jobFragment.toastHelper;
                    String string = it.getString(R.string.jobCountToast);
                    // The resource string is used as a format pattern, with pageIndex as its
                    // single argument.
                    String format = String.format(string, Integer.valueOf(jobFragment.pageIndex));
                    toastHelper.showBlueToast(it, format);
                }
                return;
            }
            case "1":
            case "2":
                break;
            default:
                return;
        }
        // A result whose getShow() is false leaves the banner fragment as it is; nothing is hidden
        // here.
        if (bannerData.getShow()) {
            if (!AdPreferences.adEnabled) {
                boolean flag = jobFragment.getStateHolder().isVisible();
            } else {
                // The fields are set before the fragment is shown or re-shown, so a fragment
                // reused across emissions carries this emission's URL, callback and data.
                JobBannerFragment stateHolder = jobFragment.getStateHolder();
                stateHolder.imageUrl = bannerData.getImageUrl();
                stateHolder.jobFragmentCallback = jobFragment;
                stateHolder.bannerData = bannerData;
                if (!AdPreferences.adEnabled) {
                    boolean flag = jobFragment.getStateHolder().isVisible();
                } else {
                    FragmentManager jobBannerFm = jobFragment.getFragmentManager();
                    if (jobBannerFm != null) {
                        // Without a fragment manager nothing is shown. Otherwise isAdded() picks between
                        // committing a transaction with the fragment and showing it under the tag
                        // JobBigBannerFragment.
                        if (jobFragment.getStateHolder().isAdded()) {
                            FragmentTransaction transaction = jobBannerFm.beginTransaction();
                            transaction.show(jobFragment.getStateHolder());
                            transaction.commit();
                        } else {
                            jobFragment.getStateHolder().show(jobBannerFm, "JobBigBannerFragment");
                        }
                    }
                }
            }
        }
    }
}
