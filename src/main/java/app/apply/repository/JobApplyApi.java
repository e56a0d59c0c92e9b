/*
 * Declares the job-application operations: the banner ad, ad impression and click counts, the data
 * for one job's application form, submitting an application, and reading, listing and deleting
 * application records. Each result is an RxJava Single wrapping a Retrofit Response.
 * JobApplyRepository implements it and fills in the stored account's session fields before
 * sending.
 */
package app.apply.repository;

import java.util.ArrayList;

import io.reactivex.Single;

import retrofit2.Response;

import tw.com.ixralor.model.data.requestParameter.ApplyForJobData;
import tw.com.ixralor.model.data.requestParameter.JobApplicationContentData;
import tw.com.ixralor.model.data.requestParameter.JobApplyRecordContentData;
import tw.com.ixralor.model.data.requestParameter.pageItem.ListData;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.AdImpressionCount;
import tw.com.ixralor.model.data.responseData.ApplyForJob;
import tw.com.ixralor.model.data.responseData.ApplyForJobContent;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.DeleteJobApplyRecord;
import tw.com.ixralor.model.data.responseData.JobApplicationContent;
import tw.com.ixralor.model.data.responseData.JobApplyRecord;
import tw.com.ixralor.model.data.responseData.JobApplyRecordContent;
import tw.com.ixralor.model.data.responseData.TrackAD;

public interface JobApplyApi {
    Single<Response<AD>> getBannerAd();

    Single<Response<AdImpressionCount>> getAdImpressionCount(int aId);

    Single<Response<ApplyForJobContent>> getActiveData(String jobId);

    Single<Response<ApplyForJob>> applyForJob(ApplyForJobData applyForJobData);

    Single<Response<JobApplicationContent>> getApplyRecord(JobApplicationContentData jobApplicationContentData);

    Single<Response<JobApplyRecordContent>> getApplyRecordContent(JobApplyRecordContentData jobApplyRecordContentData);

    /**
     * The result is a page of JobApplyRecord items inside a CollectionTemplate; listData decides
     * which page is returned and how many items it holds.
     */
    Single<Response<CollectionTemplate<ArrayList<JobApplyRecord>>>> getApplyRecords(ListData listData);

    Single<Response<TrackAD>> addAdClick(int aId);

    Single<Response<DeleteJobApplyRecord>> deleteApplyRecord(JobApplyRecordContentData jobApplyRecordContentData);
}
