package app.job.search;

import java.util.ArrayList;
import java.util.Collection;

import app.util.Utils;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.model.data.responseData.JobVacancies;
import tw.com.ixralor.model.data.responseData.JobVacancy;

// Appends a loaded page of vacancies and signals the end of the list.
public final class JobVacancyPageHandler<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public JobVacancyPageHandler(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        p2.x response = (p2.x) o;
        this.viewModel.navigationEvent.b(ListState.LOAD_MORE_COMPLETE);
        // an error body means the page was not loaded, so step the page back
        if (response.c != null) {
            PageItemKt.pageMinusOne(this.viewModel.pageItem);
        }
        JobVacancies jobsResponse = (JobVacancies) response.b;
        if (jobsResponse != null) {
            q2.a.a.d.a("JobVacancies: %s", new Object[]{jobsResponse.toString()});
            // A non-null message is treated as a failed page: the empty state is shown and END is
            // not emitted.
            if (jobsResponse.getMessage() != null) {
                this.viewModel.showEmptyState.b(Boolean.valueOf(true));
                return;
            }
            Collection data = jobsResponse.getData();
            // A missing or empty page skips the append and falls through to END.
            if (data != null && !data.isEmpty()) {
                ArrayList currentList = (ArrayList) this.viewModel.jobVacancies.a();
                if (currentList == null) {
                    l2.r.b.d.a();
                    throw null;
                }
                ArrayList<JobVacancy> data2 = jobsResponse.getData();
                if (data2 == null) {
                    l2.r.b.d.a();
                    throw null;
                }
                // The page is appended to the existing list, which must already be set; a null
                // list throws.
                currentList.addAll(data2);
                Utils.refreshObserver(this.viewModel.jobVacancies);
                data2 = jobsResponse.getData();
                if (data2 == null) {
                    l2.r.b.d.a();
                    throw null;
                }
                if (!data2.isEmpty()) {
                    ArrayList updatedList = (ArrayList) this.viewModel.jobVacancies.a();
                    if (updatedList == null) {
                        l2.r.b.d.a();
                        throw null;
                    }
                    // More pages remain while the list holds fewer items than total. For example,
                    // 20 of 45 returns without END, and 45 of 45 emits END.
                    if (updatedList.size() < jobsResponse.getTotal()) {
                        return;
                    }
                }
            }
            this.viewModel.navigationEvent.b(ListState.END);
        }
    }
}
