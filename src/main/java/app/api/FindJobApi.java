/*
 * Declares the job-search server API as Retrofit service methods, which ApiClient turns into a
 * proxy held in its static api field. Each call POSTs a caller-built OkHttp RequestBody to
 * index.php, resolved against the configured base URL, so a base path of /app/ yields
 * /app/index.php. The body goes out as built, and only the reply passes through the lenient Gson
 * converter into the type inside Response. ApiClient registers the plain RxJava2 adapter, so no
 * request starts until subscription, each subscription makes its own request, and that request
 * runs on whichever thread subscribes, so callers choose the thread with subscribeOn.
 */
package app.api;

import java.util.ArrayList;

import io.reactivex.Flowable;
import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import tw.com.ixralor.model.data.requestParameter.PersonalityTestRequest;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.AccountBannerTopData;
import tw.com.ixralor.model.data.responseData.AdImpressionCount;
import tw.com.ixralor.model.data.responseData.AppleUrl;
import tw.com.ixralor.model.data.responseData.ApplyForJob;
import tw.com.ixralor.model.data.responseData.ApplyForJobContent;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.CancelInterviewContent;
import tw.com.ixralor.model.data.responseData.ChangeInterViewStatusResponse;
import tw.com.ixralor.model.data.responseData.ChangePasswordResponse;
import tw.com.ixralor.model.data.responseData.Chat;
import tw.com.ixralor.model.data.responseData.ChatUpdate;
import tw.com.ixralor.model.data.responseData.CheckActivityJobBannerData;
import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.data.responseData.CheckVersion;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.CompanyInfoResponse;
import tw.com.ixralor.model.data.responseData.DeleteJobApplyRecord;
import tw.com.ixralor.model.data.responseData.FollowingCompaniesResponse;
import tw.com.ixralor.model.data.responseData.InterviewDetail;
import tw.com.ixralor.model.data.responseData.IsPhoneVerification;
import tw.com.ixralor.model.data.responseData.JobApplicationContent;
import tw.com.ixralor.model.data.responseData.JobApplyRecord;
import tw.com.ixralor.model.data.responseData.JobApplyRecordContent;
import tw.com.ixralor.model.data.responseData.JobCollectionResponse;
import tw.com.ixralor.model.data.responseData.JobDetail;
import tw.com.ixralor.model.data.responseData.JobVacancies;
import tw.com.ixralor.model.data.responseData.Login;
import tw.com.ixralor.model.data.responseData.MailRecord;
import tw.com.ixralor.model.data.responseData.MailReply;
import tw.com.ixralor.model.data.responseData.MailReplyContent;
import tw.com.ixralor.model.data.responseData.MatchJobs;
import tw.com.ixralor.model.data.responseData.MatchListNumberResponse;
import tw.com.ixralor.model.data.responseData.MatchListResponse;
import tw.com.ixralor.model.data.responseData.NotificationClickResponse;
import tw.com.ixralor.model.data.responseData.NotificationTime;
import tw.com.ixralor.model.data.responseData.OnlineInquiry;
import tw.com.ixralor.model.data.responseData.PhoneVerification;
import tw.com.ixralor.model.data.responseData.PostONotificationData;
import tw.com.ixralor.model.data.responseData.ProblemReportResponse;
import tw.com.ixralor.model.data.responseData.Register;
import tw.com.ixralor.model.data.responseData.RejectInterviewContent;
import tw.com.ixralor.model.data.responseData.ReportJob;
import tw.com.ixralor.model.data.responseData.ReportJobKindsResponse;
import tw.com.ixralor.model.data.responseData.ResumeSettingResponse;
import tw.com.ixralor.model.data.responseData.Send;
import tw.com.ixralor.model.data.responseData.SimilarJobsResponse;
import tw.com.ixralor.model.data.responseData.ThirdPartAppleLogin;
import tw.com.ixralor.model.data.responseData.ThirdPartBind;
import tw.com.ixralor.model.data.responseData.ThirdPartLogin;
import tw.com.ixralor.model.data.responseData.TrackAD;
import tw.com.ixralor.model.data.responseData.UnReadCount;
import tw.com.ixralor.model.data.responseData.VerificationCharacter;
import tw.com.ixralor.model.data.responseData.WhereSetData;

/**
 * Every method takes a single requestBody and returns the Response wrapper inside a stream type. This
 * must stay a plain interface with no super-interfaces, because ApiClient throws during class
 * initialisation otherwise, and the proxy it builds only works on interfaces.
 */
public interface FindJobApi {
    /**
     * Seven ad calls share the AD reply type and the same "index.php" path, so nothing in the path
     * tells them apart. Whatever selects the server action has to travel in requestBody.
     */
    @POST("index.php")
    Single<Response<AD>> getIndexBannerAd(@Body RequestBody requestBody);

    /**
     * Wrapping AD in Response means a non-2xx status still arrives as a success value, with a null
     * body, so callers check isSuccessful() before reading it. Only transport or decoding failures
     * reach onError.
     */
    @POST("index.php")
    Single<Response<AD>> getAdFeed(@Body RequestBody requestBody);

    /**
     * Among the ad calls above and below, this is the only one whose reply decodes into its own
     * type, AdImpressionCount, so a change to AD does not reach it.
     */
    @POST("index.php")
    Single<Response<AdImpressionCount>> getAdImpressionCount(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<AD>> getIndexFloatAd(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<AD>> getJobBannerAd(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<AD>> getMineTextAd(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<AD>> getMessagesTextAd(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<AD>> getIndexTextAd(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<AppleUrl>> getAppleAuthorizeUrl(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<ApplyForJob>> applyForJob(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<ApplyForJobContent>> getApplyForJobContent(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<CompanyInfoResponse>> getCompanyInfo(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<FollowingCompaniesResponse>> getFollowingCompanies(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<InterviewDetail>> getInterviewRecord(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<JobApplicationContent>> getJobApplicationContent(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<JobApplyRecordContent>> getJobApplyRecordContent(@Body RequestBody requestBody);

    /**
     * Retrofit passes Gson the full generic type, so the element type survives erasure and each
     * list entry decodes as a JobApplyRecord rather than as a generic map.
     */
    @POST("index.php")
    Single<Response<CollectionTemplate<ArrayList<JobApplyRecord>>>> getJobApplyRecords(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<JobCollectionResponse>> getJobCollection(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<JobDetail>> getJobDetail(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<JobVacancies>> getJobs(@Body RequestBody requestBody);

    /**
     * This returns the same JobVacancies type as getJobs, so both replies must deserialize
     * into one class. A field added for one of them shows up in the other.
     */
    @POST("index.php")
    Single<Response<JobVacancies>> getJobVacancyList(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<MailRecord>> getNotificationLetter(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<MailReply>> replyLetter(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<MailReplyContent>> getNotificationLetterReply(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<MatchJobs>> getMatchJobs(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<MatchListResponse>> getMatchList(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<MatchListNumberResponse>> getMatchListNum(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<NotificationClickResponse>> clickCount(@Body RequestBody requestBody);

    /**
     * This and the letter and visit calls below decode into the same CollectionTemplate of
     * NotificationTime lists, so the three replies must share one JSON shape for their entries.
     */
    @POST("index.php")
    Single<Response<CollectionTemplate<ArrayList<NotificationTime>>>> getAllNotifications(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<CollectionTemplate<ArrayList<NotificationTime>>>> getLetterNotifications(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<CollectionTemplate<ArrayList<NotificationTime>>>> getVisitNotifications(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<OnlineInquiry>> getMessageGroups(@Body RequestBody requestBody);

    /**
     * The reply decodes into PersonalityTestRequest from the requestParameter package, so editing
     * that class for request building also changes how this reply is parsed.
     */
    @POST("index.php")
    Single<Response<PersonalityTestRequest>> getMbtiResult(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<PhoneVerification>> sendVerifyCode(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<IsPhoneVerification>> checkVerifyCode(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<ProblemReportResponse>> contactUs(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<ResumeSettingResponse>> getResumeSetting(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<SimilarJobsResponse>> getSimilarJobs(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<UnReadCount>> getUnReadCount(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<VerificationCharacter>> accountCheck(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<WhereSetData>> getKnowFrom(@Body RequestBody requestBody);

    /**
     * No headers or query parameters are declared on this or the other login calls, so credentials
     * and any other inputs travel only in requestBody, apart from whatever the interceptor
     * ApiClient installs adds.
     */
    @POST("index.php")
    Single<Response<Login>> login(@Body RequestBody requestBody);

    /**
     * Apple login has its own reply type, ThirdPartAppleLogin, separate from the ThirdPartLogin
     * shared by the Facebook and Google calls below, so changes to one do not reach the other.
     */
    @POST("index.php")
    Single<Response<ThirdPartAppleLogin>> appleLogin(@Body RequestBody requestBody);

    /**
     * facebookLogin and googleLogin share ThirdPartLogin, so a change to that
     * class affects both flows.
     */
    @POST("index.php")
    Single<Response<ThirdPartLogin>> facebookLogin(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<ThirdPartLogin>> googleLogin(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<Register>> registration(@Body RequestBody requestBody);

    /**
     * The only path here with a query string. Against the base URL it becomes
     * index.php?module=other&action=pushReceiveCount, and the body is still sent. Without the
     * query it would share its path with every other call.
     */
    @POST("index.php?module=other&action=pushReceiveCount")
    Single<Response<PostONotificationData>> reportPushReceiveCount(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<ReportJob>> reportJob(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<ReportJobKindsResponse>> getReportJobKinds(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<Send>> sendMessage(@Body RequestBody requestBody);

    /**
     * BaseResponse is shared by this call and the status-only calls below, such as logout,
     * blockCompany and deleteAccount, so its fields must fit every one of those replies.
     */
    @POST("index.php")
    Single<Response<BaseResponse>> submitApplication(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<BaseResponse>> deleteGroup(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<TrackAD>> trackAd(@Body RequestBody requestBody);

    /**
     * This method and watchChat return Flowable instead of Single, so callers subscribe to them
     * differently. getNewMessages has the same ChatUpdate payload but the Single return type.
     */
    @POST("index.php")
    Flowable<Response<ChatUpdate>> updateChatUpdates(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<BaseResponse>> updateJobStatus(@Body RequestBody requestBody);

    /**
     * blockCompany and unblockCompany both return BaseResponse, so the reply type alone does not
     * show which action the server ran.
     */
    @POST("index.php")
    Single<Response<BaseResponse>> unblockCompany(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<BaseResponse>> pushChange(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<BaseResponse>> logout(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<BaseResponse>> blockCompany(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<BaseResponse>> updateUserInfo(@Body RequestBody requestBody);

    /**
     * Under the RxJava2 adapter a Flowable still wraps one HTTP call. It emits one Response and
     * then completes, so watching for more chat data takes a new subscription, and each one sends
     * a fresh request.
     */
    @POST("index.php")
    Flowable<Response<Chat>> watchChat(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<ChatUpdate>> getNewMessages(@Body RequestBody requestBody);

    /**
     * The three bind calls share ThirdPartBind, so its fields must cover the Facebook, Google and
     * Apple replies alike.
     */
    @POST("index.php")
    Single<Response<ThirdPartBind>> bindFacebook(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<ThirdPartBind>> bindGoogle(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<ThirdPartBind>> bindApple(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<BaseResponse>> cancelFavoriteJob(@Body RequestBody requestBody);

    /**
     * Cancelling and declining an interview fetch their edit content into separate types,
     * CancelInterviewContent here and RejectInterviewContent below.
     */
    @POST("index.php")
    Single<Response<CancelInterviewContent>> getInterviewCancelEdit(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<RejectInterviewContent>> getInterviewDenyEdit(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<ChangeInterViewStatusResponse>> changeInterviewStatus(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<ChangePasswordResponse>> changePassword(@Body RequestBody requestBody);

    /**
     * Like every call here, this one is bound by the 5-second connect, read and write timeouts set
     * in ApiClient. Retry on connection failure is off, so a dropped connection reaches onError
     * rather than being retried.
     */
    @POST("index.php")
    Single<Response<CheckVersion>> checkVersion(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<BaseResponse>> deleteAccount(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<DeleteJobApplyRecord>> deleteJobApplyRecord(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<AccountBannerTopData>> checkCoupon(@Body RequestBody requestBody);

    @POST("index.php")
    Single<Response<CheckActivityJobBannerData>> checkActivity(@Body RequestBody requestBody);

    /**
     * A new call follows the same pattern: a POST annotation, one Body RequestBody parameter, and
     * a Single or Flowable of Response of the reply type, so the adapter and converter ApiClient
     * registers can serve it.
     */
    @POST("index.php")
    Single<Response<CheckAppMenu>> getAppMenu(@Body RequestBody requestBody);
}
