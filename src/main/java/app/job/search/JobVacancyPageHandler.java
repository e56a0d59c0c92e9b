/*
 * Success consumer for a load-more request of job vacancies. It always ends the load-more state
 * first. On a server message it shows the empty state. Otherwise it appends the page to the view
 * model's list and sends END once nothing remains.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;

import app.util.Utils;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.model.data.responseData.JobVacancies;
import tw.com.ixralor.model.data.responseData.JobVacancy;

// Appends a loaded page of vacancies and signals the end of the list.
public final class JobVacancyPageHandler<T> implements Consumer {
    public final JobSearchViewModel viewModel;

    public JobVacancyPageHandler(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Response response = (Response) o;
        // This is set before any check, so the load-more state ends whatever the response holds.
        this.viewModel.navigationEvent.setValue(ListState.LOAD_MORE_COMPLETE);
        // an error body means the page was not loaded, so step the page back
        if (response.errorBody() != null) {
            PageItemKt.pageMinusOne(this.viewModel.searchCondition);
        }
        JobVacancies jobsResponse = (JobVacancies) response.body();
        if (jobsResponse != null) {
            Timber.d("JobVacancies: %s", new Object[]{jobsResponse.toString()});
            // A message marks a server-side failure, so the handler returns before END and leaves
            // the list unchanged.
            if (jobsResponse.getMessage() != null) {
                this.viewModel.showEmptyState.setValue(Boolean.valueOf(true));
                return;
            }
            Collection data = jobsResponse.getData();
            if (data != null && !data.isEmpty()) {
                // jobVacancies must already hold a list; a null value throws NullPointerException
                // instead of starting a new list.
                ArrayList currentList = (ArrayList) this.viewModel.jobVacancies.getValue();
                if (currentList == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ArrayList<JobVacancy> data2 = jobsResponse.getData();
                if (data2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                currentList.addAll(data2);
                // Mutating the list in place does not notify LiveData observers by itself, so
                // refreshObserver follows addAll.
                Utils.refreshObserver(this.viewModel.jobVacancies);
                data2 = jobsResponse.getData();
                if (data2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (!data2.isEmpty()) {
                    ArrayList updatedList = (ArrayList) this.viewModel.jobVacancies.getValue();
                    if (updatedList == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // More pages remain while the list is shorter than total. With total 45, pages
                    // of 20 give 40 < 45 and return; a last page of 5 gives 45 and falls through
                    // to END.
                    if (updatedList.size() < jobsResponse.getTotal()) {
                        return;
                    }
                }
            }
            // This is also reached when data is null or empty, because an empty page means there
            // is nothing more to load.
            this.viewModel.navigationEvent.setValue(ListState.END);
        }
    }
}
