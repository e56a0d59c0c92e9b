/*
 * Contract a host implements to receive job list and banner events: clicks and hides on jobs, ads
 * and positions, selection and favorite state, and dismiss. The banner listener calls only
 * dismiss().
 */
package app.job.banner;

import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.JobVacancy;

public interface JobFragmentCallback {

    void onUrlClicked(String url);

    void onJobClicked(JobVacancy job);

    void onJobHidden(JobVacancy job);

    void onAdClicked(int i, AD ad);

    void onAdHidden(int i, AD ad);

    void setPositionSelected(int id);

    void onPositionClicked(int id);

    void onPositionHidden(int id);

    void setPositionFavorite(int id);

    boolean isSelectionEnabled();

    boolean isFavoriteEnabled();

    void dismiss();
}
