/*
 * Applies a job-vacancies response to a JobSearchViewModel. It first ends the reload, then does
 * one of three things: shows the empty state, reports status 203, or replaces the held vacancy
 * list with the response data.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import timber.log.Timber;

import java.util.ArrayList;

import app.util.Utils;
import tw.com.ixralor.model.data.responseData.JobVacancies;
import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class JobVacanciesSuccessConsumer implements Consumer<Object> {
    public final JobSearchViewModel owner;

    public JobVacanciesSuccessConsumer(JobSearchViewModel jobSearchViewModel) {
        this.owner = jobSearchViewModel;
    }

    @Override
    public void accept(Object o) {
        Response jobVacanciesX = (Response) o;
        // This is set before any check, so the reload ends even when the body is null or carries a
        // message.
        owner.navigationEvent.setValue(ListState.RELOAD_COMPLETE);
        JobVacancies jobVacancies = (JobVacancies) jobVacanciesX.body();
        if (jobVacancies != null) {
            Timber.d("JobVacancies: %s", new Object[]{jobVacancies.toString()});
            // A non-null message takes priority, and the list keeps its old contents.
            if (jobVacancies.getMessage() != null) {
                owner.showEmptyState.setValue(true);
                return;
            }
            ArrayList<JobVacancy> data = jobVacancies.getData();
            // This is checked before the login state is read, so an empty result leaves loggedIn
            // unchanged.
            if (data == null || data.isEmpty()) {
                owner.searchStatus.setValue(Integer.valueOf(203));
                return;
            }
            Boolean isLogin = jobVacancies.isLogin();
            if (isLogin != null) {
                boolean booleanValue = isLogin;
                owner.loggedIn = booleanValue;
            } else {
                // A missing isLogin counts as logged out.
                owner.loggedIn = false;
            }
            // The list is cleared and refilled in place, so jobVacancies must already hold a list.
            // Editing the held list does not notify LiveData observers by itself, so
            // refreshObserver is handed the LiveData afterwards.
            ArrayList arrayList = (ArrayList) owner.jobVacancies.getValue();
            arrayList.clear();
            ArrayList list = (ArrayList) owner.jobVacancies.getValue();
            ArrayList<JobVacancy> data2 = jobVacancies.getData();
            list.addAll(data2);
            Utils.refreshObserver(owner.jobVacancies);
        }
    }
}
