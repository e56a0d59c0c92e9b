/*
 * Declares the remote operations of the server's folder module: two list reads and four
 * single-item actions (follow, collect and their reversals). Each returns a Single of the raw
 * Retrofit response, so callers check the HTTP status themselves.
 */
package app.follow.remote;

import io.reactivex.Single;

import retrofit2.Response;

import tw.com.ixralor.model.data.requestParameter.FollowData;
import tw.com.ixralor.model.data.requestParameter.pageItem.FolderData;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.FollowingCompaniesResponse;
import tw.com.ixralor.model.data.responseData.JobCollectionResponse;

public interface FollowDataSource {
    Single<Response<FollowingCompaniesResponse>> getFollowingCompanies(FolderData folderData);
    Single<Response<JobCollectionResponse>> getCollectJobs(FolderData folderData);
    Single<Response<BaseResponse>> follow(FollowData followData);
    Single<Response<BaseResponse>> collect(FollowData followData);
    Single<Response<BaseResponse>> unfollow(FollowData followData);
    Single<Response<BaseResponse>> uncollect(FollowData followData);
}
