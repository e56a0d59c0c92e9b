package app.apply.repository;

import java.util.ArrayList;

import k2.b.l;

import p2.x;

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

/**
 * These are the job-apply operations. In JobApplyRepository the ad methods need no account, while
 * the record and apply methods first load the stored account.
 */
public interface JobApplyApi {
    l<x<AD>> getBannerAd();

    /**
     * aId goes out as its decimal string in a_id; for example, 42 is sent as "42".
     */
    l<x<AdImpressionCount>> getAdImpressionCount(int aId);

    l<x<ApplyForJobContent>> getActiveData(String jobId);

    l<x<ApplyForJob>> applyForJob(ApplyForJobData applyForJobData);

    l<x<JobApplicationContent>> getApplyRecord(JobApplicationContentData jobApplicationContentData);

    l<x<JobApplyRecordContent>> getApplyRecordContent(JobApplyRecordContentData jobApplyRecordContentData);

    /**
     * Paging comes from the page and per_page values that the caller sets on listData.
     */
    l<x<CollectionTemplate<ArrayList<JobApplyRecord>>>> getApplyRecords(ListData listData);

    l<x<TrackAD>> addAdClick(int aId);

    l<x<DeleteJobApplyRecord>> deleteApplyRecord(JobApplyRecordContentData jobApplyRecordContentData);
}
