package app.follow.remote;

import k2.b.l;

import p2.x;

import tw.com.ixralor.model.data.requestParameter.FollowData;
import tw.com.ixralor.model.data.requestParameter.pageItem.FolderData;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.FollowingCompaniesResponse;
import tw.com.ixralor.model.data.responseData.JobCollectionResponse;

/**
 * Folder operations on followed companies and collected jobs. Every request also carries the login
 * fields of the stored account.
 */
public interface FollowDataSource {
    l<x<FollowingCompaniesResponse>> getFollowingCompanies(FolderData folderData);
    l<x<JobCollectionResponse>> getCollectJobs(FolderData folderData);
    l<x<BaseResponse>> follow(FollowData followData);
    l<x<BaseResponse>> collect(FollowData followData);
    l<x<BaseResponse>> unfollow(FollowData followData);
    l<x<BaseResponse>> uncollect(FollowData followData);
}
