package app.jobs.api;

import java.util.ArrayList;

import k2.b.l;

import p2.x;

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

/**
 * The same JobData request serves both the detail and similar-jobs lookups, and ListData serves
 * both the match list and its count.
 */
public interface JobRepository {

    l<FindJobVacanciesData> getFindJobVacanciesParams();

    /**
     * This returns void, so a caller cannot wait on the save or observe a failure, unlike the
     * getters.
     */
    void saveFindJobVacanciesParams(FindJobVacanciesData it);

    l<x<JobVacancies>> getJobVacancies(FindJobVacanciesData params);

    l<x<MatchListResponse>> getMatchList(ListData listData);

    l<x<MatchJobs>> getMatchJobs(MatchJobsData matchJobsData);

    void saveKeyword(String keyword);

    l<ArrayList<String>> getSavedKeywords();

    l<x<JobDetail>> getJobDetail(JobData jobData);

    l<x<MatchListNumberResponse>> getMatchListNumber(ListData listData);

    l<x<SimilarJobsResponse>> getSimilarJobs(JobData jobData);
}
