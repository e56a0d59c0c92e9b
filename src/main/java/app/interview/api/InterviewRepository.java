/*
 * Declares the interview operations, each returning a Single of a raw Retrofit Response so callers
 * can check the HTTP status as well as the body. Account credentials are not parameters, so
 * implementations must fill them in before sending.
 */
package app.interview.api;

import io.reactivex.Single;

import retrofit2.Response;

import tw.com.ixralor.model.data.requestParameter.ChangeInterviewStateData;
import tw.com.ixralor.model.data.requestParameter.InterviewData;
import tw.com.ixralor.model.data.responseData.ChangeInterViewStatusResponse;
import tw.com.ixralor.model.data.responseData.CancelInterviewContent;
import tw.com.ixralor.model.data.responseData.InterviewDetail;
import tw.com.ixralor.model.data.responseData.RejectInterviewContent;

public interface InterviewRepository {

    Single<Response<RejectInterviewContent>> getDenyEdit(InterviewData interviewData);

    /**
     * Takes its own request type, which also carries the new status and a reason.
     */
    Single<Response<ChangeInterViewStatusResponse>> changeInterviewState(ChangeInterviewStateData changeInterviewStateData);

    Single<Response<InterviewDetail>> getRecord(InterviewData interviewData);

    Single<Response<CancelInterviewContent>> getCancelEdit(InterviewData interviewData);
}
