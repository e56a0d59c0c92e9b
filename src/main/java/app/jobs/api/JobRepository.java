/*
 * Declares the job operations. Vacancies, match lists and their count, matched jobs, job detail
 * and similar jobs each come back as a Single of a raw Retrofit Response. The search condition and
 * search keywords are stored locally. The save methods return void while their readers return
 * Single, so this interface gives a caller no way to observe when a save completes.
 */
package app.jobs.api;

import java.util.ArrayList;

import io.reactivex.Single;

import retrofit2.Response;

import tw.com.ixralor.model.data.requestParameter.JobData;
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;
import tw.com.ixralor.model.data.requestParameter.pageItem.ListData;
import tw.com.ixralor.model.data.requestParameter.pageItem.MatchJobsData;
import tw.com.ixralor.model.data.responseData.JobDetail;
import tw.com.ixralor.model.data.responseData.JobVacancies;
import tw.com.ixralor.model.data.responseData.MatchJobs;
import tw.com.ixralor.model.data.responseData.MatchListNumberResponse;
import tw.com.ixralor.model.data.responseData.MatchListResponse;
import tw.com.ixralor.model.data.responseData.SimilarJobsResponse;

public interface JobRepository {

    Single<FindJobVacanciesData> getSearchCondition();

    void saveSearchCondition(FindJobVacanciesData it);

    Single<Response<JobVacancies>> getJobVacancies(FindJobVacanciesData params);

    Single<Response<MatchListResponse>> getMatchList(ListData listData);

    Single<Response<MatchJobs>> getMatchJobs(MatchJobsData matchJobsData);

    void saveKeyword(String keyword);

    Single<ArrayList<String>> getSavedKeywords();

    /**
     * The detail body type has a default resume id, which DefaultResumeIdMapper can fill.
     */
    Single<Response<JobDetail>> getJobDetail(JobData jobData);

    Single<Response<MatchListNumberResponse>> getMatchListNumber(ListData listData);

    Single<Response<SimilarJobsResponse>> getSimilarJobs(JobData jobData);
}
