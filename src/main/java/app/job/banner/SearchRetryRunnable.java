/*
 * Applies a search condition to the job view model once the app menu has loaded, and checks again
 * once a second until then. On success it replaces searchCondition, syncs the location and
 * category selections to it, sets isLoading, runs the search and updates both counts. It then
 * marks the fragment as loaded, so no further retry is scheduled.
 */
package app.job.banner;

import timber.log.Timber;

import android.os.Handler;

import app.job.search.JobSearchViewModel;

import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;

public final class SearchRetryRunnable implements Runnable {
    public final JobFragment fragment;
    public final FindJobVacanciesData findData;

    public SearchRetryRunnable(JobFragment jobFragment, FindJobVacanciesData findJobVacanciesData) {
        this.fragment = jobFragment;
        this.findData = findJobVacanciesData;
    }

    @Override
    public void run() {
        if (this.fragment.getJobViewModel().appMenu.getValue() != null) {
            JobFragment jobFragment = this.fragment;
            if (!jobFragment.hasLoaded) {
                JobSearchViewModel jobViewModel = jobFragment.getJobViewModel();
                FindJobVacanciesData findJobVacanciesData = this.findData;
                Object[] args = new Object[0];
                Timber.d("JobViewModel searchForFcm", args);
                jobViewModel.searchCondition = findJobVacanciesData;
                jobViewModel.syncLocationSelection();
                jobViewModel.syncJobCategorySelection();
                jobViewModel.isLoading.setValue(Boolean.valueOf(true));
                jobViewModel.searchJobs();
                jobViewModel.updateJobCategoryCount();
                jobViewModel.updateLocationCount();
                // XOR with true flips the flag; it is false in this branch, so it becomes true.
                this.fragment.hasLoaded ^= true;
                return;
            }
        }
        // Retry every second until the app menu is available
        if (!this.fragment.hasLoaded) {
            Object[] args = new Object[0];
            Timber.d("Hello Remove", args);
            new Handler().removeCallbacks(this);
            new Handler().postDelayed(this, 1000L);
        }
    }
}
