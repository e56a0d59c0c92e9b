/*
 * Applies a job-search response to the search view model. Before looking at the body, it syncs
 * location and category selections and refreshes keyword, counts and the condition count from
 * searchCondition. For a non-null body it then picks a status code and, on success, replaces the
 * contents of jobVacancies.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import timber.log.Timber;

import app.util.Utils;
import java.util.ArrayList;
import java.util.Collection;

import tw.com.ixralor.model.data.responseData.JobVacancies;
import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class SearchResultConsumer implements Consumer<Object> {
    public final JobSearchViewModel viewModel;

    public SearchResultConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object v) {
        Response it = (Response) v;
        Timber.d("searchCon0 " + this.viewModel.searchCondition.toString(), new Object[0]);
        // The two sync calls run before the counts are read, so countSelected sees the synced
        // selections. This prep runs even when the body is null.
        this.viewModel.syncLocationSelection();
        this.viewModel.syncJobCategorySelection();
        Timber.d("searchCon1 " + this.viewModel.searchCondition.toString(), new Object[0]);
        // keyword takes searchCondition.getAd(), and the two counts come from countSelected over
        // getAa() and getAb().
        this.viewModel.keyword.setValue(this.viewModel.searchCondition.getAd());
        this.viewModel.locationCount.setValue(Integer.valueOf(this.viewModel.countSelected(this.viewModel.searchCondition.getAa())));
        this.viewModel.jobCategoryCount.setValue(Integer.valueOf(this.viewModel.countSelected(this.viewModel.searchCondition.getAb())));
        this.viewModel.updateConditionCount();
        Timber.d("searchCon2 " + this.viewModel.searchCondition.toString(), new Object[0]);
        JobVacancies jobVacancies = (JobVacancies) it.body();
        // A null body skips the status update, so searchStatus keeps its previous value.
        if (jobVacancies != null) {
            // 202: results loaded, 203: no results, 204: response carried a message
            int status = 202;
            Timber.d("JobVacancies: %s", new Object[]{jobVacancies.toString()});
            Timber.d("JobVacancies condition: " + this.viewModel.searchCondition.toString(), new Object[0]);
            Timber.d("JobVacancies bluekai: " + jobVacancies.getBlueKaiParameter(), new Object[0]);
            // A message wins over any data: a body with both a message and vacancies gives 204,
            // and the list is left as it was.
            if (jobVacancies.getMessage() != null) {
                status = 204;
            } else {
                Collection data = jobVacancies.getData();
                // A null data list and an empty one are treated the same way and both give 203,
                // leaving totalCount, loggedIn and the list unchanged.
                boolean isEmpty = data == null || data.isEmpty();

                if (isEmpty) {
                    status = 203;
                } else {
                    this.viewModel.totalCount.setValue(Integer.valueOf(jobVacancies.getTotal()));
                    // A missing login flag counts as logged out.
                    Boolean login = jobVacancies.isLogin();
                    if (login != null) {
                        this.viewModel.loggedIn = login.booleanValue();
                    } else {
                        this.viewModel.loggedIn = false;
                    }

                    this.viewModel.addBlueKaiParameters(jobVacancies.getBlueKaiParameter());
                    // jobVacancies must already hold a list; otherwise throwNpe raises a
                    // NullPointerException. The list is cleared and refilled in place rather than
                    // replaced with a new list.
                    ArrayList list = (ArrayList) this.viewModel.jobVacancies.getValue();
                    if (list == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    list.clear();
                    list = (ArrayList) this.viewModel.jobVacancies.getValue();
                    if (list == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // Copying the data wholesale means the list ends up with exactly this page's
                    // vacancies. For example, 3 old entries and 20 new ones leave 20.
                    ArrayList<JobVacancy> vacancies = jobVacancies.getData();
                    if (vacancies == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    list.addAll(vacancies);
                    // Refreshed after the in-place change, since clearing and adding do not set a
                    // new value.
                    Utils.refreshObserver(this.viewModel.jobVacancies);
                }
            }

            // Set last, after the list and counts are updated, so an observer of searchStatus sees
            // the new data.
            this.viewModel.searchStatus.setValue(Integer.valueOf(status));
        }

    }
}
