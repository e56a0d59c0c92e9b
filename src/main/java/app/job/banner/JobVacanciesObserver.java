/*
 * Turns bottom ad data into banner rows and splices them into the job list adapter. The AD is
 * stored on the adapter, and each ad content becomes a JobVacancy flagged as a banner. Up to three
 * of these rows are inserted at fixed positions depending on the list's length, and then the whole
 * adapter is redrawn.
 */
package app.job.banner;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.ADContent;
import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class JobVacanciesObserver implements Observer {
    public final JobVacanciesListObserver owner;

    public JobVacanciesObserver(JobVacanciesListObserver jobVacanciesListObserver) {
        this.owner = jobVacanciesListObserver;
    }

    @Override
    public void onChanged(Object o) {
        AD itemData = (AD) o;
        // Each ad becomes a JobVacancy flagged as banner; selectedJobVacancy ends up holding the last
        // one built.
        ArrayList<JobVacancy> adVacancies = new ArrayList<>();
        JobVacancyAdapter jobVacanciesListAdapter = this.owner.owner.jobVacanciesListAdapter;
        jobVacanciesListAdapter.adBanner = itemData;
        for (ADContent adContent : itemData.getAds()) {
            JobFragment jobFragment = this.owner.owner;
            // the salary and date fields take their defaults
            jobFragment.selectedJobVacancy = new JobVacancy(adContent.getAId(), adContent.getTitle(), adContent.getContent(), "", adContent.getSide(), "", false, false, false, false, false, false, false, false, true);
            adVacancies.add(this.owner.owner.selectedJobVacancy);
        }
        // Ads are inserted between the job listings at fixed positions
        JobFragment jobFragment = this.owner.owner;
        // With more than 30 rows the first ad goes at index 6 and, if there is a second, at index
        // 25 of the already shifted list. A row already marked as a banner at either spot blocks
        // that insert, so the same ads are not added twice.
        if (jobFragment.jobVacanciesListAdapter.jobVacancies.size() > 30 && adVacancies.size() > 0) {
            JobVacancyAdapter adapter = jobFragment.jobVacanciesListAdapter;
            if (!adapter.jobVacancies.get(6).isBanner()) {
                ((ArrayList) adapter.jobVacancies).add(6, adVacancies.get(0));
            }
            if (adVacancies.size() > 1 && !adapter.jobVacancies.get(25).isBanner()) {
                ((ArrayList) adapter.jobVacancies).add(25, adVacancies.get(1));
            }
        }
        JobFragment jobFragment2 = this.owner.owner;
        if (jobFragment2.jobVacanciesListAdapter.jobVacancies.size() > 60) {
            JobVacancyAdapter adapter = jobFragment2.jobVacanciesListAdapter;
            // This is checked after the earlier inserts, so the size counts them. For example, a
            // 59-row list that gained two ads has 61 rows and also receives the third ad at index
            // 51.
            if (adVacancies.size() >= 3 && !adapter.jobVacancies.get(51).isBanner()) {
                ((ArrayList) adapter.jobVacancies).add(51, adVacancies.get(2));
            }
        }
        this.owner.owner.jobVacanciesListAdapter.notifyDataSetChanged();
    }
}
