/*
 * Handles the three clicks of the job banner dialog. The mode passed at construction picks the
 * behavior, and owner always holds the JobBannerFragment. Every handled path reads the fragment's
 * callback through getJobFragmentCallback. Each path also dismisses both the callback and the
 * dialog, except when the pop style is unrecognised. A banner-image tap branches on the pop style
 * in the banner data: it can only close, open the login screen, or open a web page through a view
 * intent built from the login key.
 */
package app.job.banner;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.url.UrlConfig;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.CheckActivityJobBannerData;
import tw.com.ixralor.view.account.subPage.LoginActivity;

public final class BannerClickListener implements View.OnClickListener {
    // 0: background tap, 1: close button, 2: banner image
    public final int mode;
    /**
     * Held as Object but cast to JobBannerFragment in every mode, so any other owner makes a click
     * throw ClassCastException.
     */
    public final Object owner;

    public BannerClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                // Modes 0 and 1 behave identically: the callback is told to dismiss, then dismiss()
                // runs.
                JobBannerFragment.getJobFragmentCallback((JobBannerFragment) this.owner).dismiss();
                ((JobBannerFragment) this.owner).dismiss();
                break;
            }
            case 1: {
                JobBannerFragment.getJobFragmentCallback((JobBannerFragment) this.owner).dismiss();
                ((JobBannerFragment) this.owner).dismiss();
                break;
            }
            case 2: {
                // bannerData must be set before the image is tapped; when it is null, the Kotlin
                // helper throws UninitializedPropertyAccessException named checkData.
                CheckActivityJobBannerData checkActivityJobBannerData = ((JobBannerFragment) this.owner).bannerData;
                if (checkActivityJobBannerData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkData");
                    throw null;
                }

                // A switch on a String calls hashCode on it, so a null pop style throws
                // NullPointerException here.
                switch (checkActivityJobBannerData.getActivityPopStyle()) {
                    // Style "0" only dismisses through the callback, then continues to the
                    // dismiss() after the switch.
                    case "0": {
                        JobBannerFragment.getJobFragmentCallback((JobBannerFragment) this.owner).dismiss();
                        break;
                    }
                    case "1": {
                        JobBannerFragment.getJobFragmentCallback((JobBannerFragment) this.owner).dismiss();
                        Fragment fragment = (Fragment) this.owner;
                        // The login screen opens with its slide-in animation only when getActivity() returns
                        // an activity. Otherwise only the dismiss happens.
                        Intent intent = new Intent(((JobBannerFragment) this.owner).getActivity(), LoginActivity.class);
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.startActivity(intent);
                            // overridePendingTransition must follow startActivity directly so that
                            // it applies to this launch.
                            activity.overridePendingTransition(R.anim.right_in, R.anim.no_change);
                        }

                        break;
                    }
                    case "2": {
                        StringBuilder builder = new StringBuilder();
                        UrlConfig.Holder holder = UrlConfig.Holder.NONE;
                        String baseUrl;
                        // A null urls field stops here with the NullPointerException from throw
                        // null, before any URL is built.
                        if (UrlConfig.Holder.INSTANCE.urls == null) {
                            throw null;
                        }

                        UrlConfig.Holder holder2 = UrlConfig.Holder.NONE;
                        // debugEnabled picks the staging base URL, otherwise the production one;
                        // both end right where the login key value goes.
                        if (UrlConfig.Holder.INSTANCE.debugEnabled) {
                            baseUrl = "https://stage.jobs.example/active-2020_unique_talent_hashtag.html?a_id=17170&login_key=";
                        } else {
                            baseUrl = "https://www.jobs.example/active-2020_unique_talent_hashtag.html?a_id=17170&login_key=";
                        }

                        StringBuilder urlBuilder = builder.append(baseUrl);
                        CheckActivityJobBannerData bannerData = ((JobBannerFragment) this.owner).bannerData;
                        if (bannerData == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("checkData");
                            throw null;
                        }

                        // For a login key of abc, the URL is the chosen base with abc appended
                        // after login_key=.
                        String url = urlBuilder.append(bannerData.getLoginKey()).toString();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // ACTION_VIEW with the parsed URI lets the system pick an app that can
                        // show it.
                        intent.setData(Uri.parse(url));
                        ((JobBannerFragment) this.owner).startActivity(intent);
                        ((JobBannerFragment) this.owner).dismiss();
                        // On this path the dialog is dismissed before the callback, the reverse of
                        // the other paths.
                        JobBannerFragment.getJobFragmentCallback((JobBannerFragment) this.owner).dismiss();
                        // Style "2" returns here, having already called dismiss(), so it skips the
                        // call after the switch.
                        return;
                    }
                    default:
                        // Any other style returns without dismissing. Only styles "0" and "1"
                        // reach the dismiss() after the switch.
                        return;
                }
                ((JobBannerFragment) this.owner).dismiss();
                break;
            }
            default:
                // Any mode other than 0, 1 and 2 reaches throw null, which raises
                // NullPointerException.
                throw null;
        }
    }
}
