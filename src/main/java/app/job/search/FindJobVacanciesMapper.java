package app.job.search;

import io.reactivex.functions.Function;

import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;

public  final class FindJobVacanciesMapper<T, R> implements Function {
    public final JobSearchViewModel owner;

    public FindJobVacanciesMapper(JobSearchViewModel jobSearchViewModel) {
        this.owner = jobSearchViewModel;
    }

    /**
     * searchCondition is stored before the request is built, so it always holds the latest
     * condition, even if this request fails.
     */
    @Override
    public Object apply(Object obj) {
        FindJobVacanciesData findJobVacanciesData = (FindJobVacanciesData) obj;
        owner.searchCondition = findJobVacanciesData;
        JobSearchViewModel jobSearchViewModel = owner;
        return jobSearchViewModel.jobListRepository.getJobVacancies(jobSearchViewModel.searchCondition);
    }
}
