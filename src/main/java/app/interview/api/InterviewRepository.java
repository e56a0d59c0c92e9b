package app.interview.api;

import k2.b.l;

import p2.x;

import tw.com.ixralor.model.data.requestParameter.ChangeInterviewStateData;
import tw.com.ixralor.model.data.requestParameter.InterviewData;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.CancelInterviewContent;
import tw.com.ixralor.model.data.responseData.InterviewDetail;
import tw.com.ixralor.model.data.responseData.RejectInterviewContent;

/**
 * Each method takes a request object carrying the interview id; changeInterviewState also carries
 * a target status and a reason.
 */
public interface InterviewRepository {

    l<x<RejectInterviewContent>> getDenyEdit(InterviewData interviewData);

    l<x<BaseResponse>> changeInterviewState(ChangeInterviewStateData changeInterviewStateData);

    l<x<InterviewDetail>> getRecord(InterviewData interviewData);

    l<x<CancelInterviewContent>> getCancelEdit(InterviewData interviewData);
}
