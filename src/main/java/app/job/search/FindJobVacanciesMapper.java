/*
 * Turns a search condition into a job-vacancies request, first recording that condition on the
 * owner.
 */
package app.job.search;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import retrofit2.Response;
import tw.com.ixralor.model.data.responseData.JobVacancies;

import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;

public  final class FindJobVacanciesMapper implements Function<FindJobVacanciesData, Single<Response<JobVacancies>>> {
    public final JobSearchViewModel owner;

    public FindJobVacanciesMapper(JobSearchViewModel jobSearchViewModel) {
        this.owner = jobSearchViewModel;
    }

    @Override
    public Single<Response<JobVacancies>> apply(FindJobVacanciesData obj) {
        FindJobVacanciesData findJobVacanciesData = obj;
        // The condition is stored before the request is built, so owner.searchCondition names the
        // search being fetched. The repository call then reads it back from the owner.
        owner.searchCondition = findJobVacanciesData;
        JobSearchViewModel jobSearchViewModel = owner;
        return jobSearchViewModel.jobListRepository.getJobVacancies(jobSearchViewModel.searchCondition);
    }
}
