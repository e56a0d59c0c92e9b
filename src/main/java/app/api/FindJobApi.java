package app.api;

import java.util.ArrayList;

import k2.b.f;

import m2.e0;

import p2.e0.a;
import p2.e0.l;
import p2.x;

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
 * Every method takes a single requestBody and returns the x wrapper inside a stream type. This
 * must stay a plain interface with no super-interfaces, because ApiClient throws during class
 * initialisation otherwise, and the proxy it builds only works on interfaces.
 */
public interface FindJobApi {
    /**
     * Six ad calls share the AD reply type and the same "index.php" path, so nothing in the path
     * tells them apart. Whatever selects the server action has to travel in requestBody.
     */
    @l("index.php")
    k2.b.l<x<AD>> getAdBanner(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<AD>> getAdFeed(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<AdImpressionCount>> getAdImpressionCount(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<AD>> getAdPopup(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<AD>> getAdPromotion(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<AD>> getAdSettings(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<AD>> getAdSlot(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<AppleUrl>> getAppleUrl(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<ApplyForJob>> getApplyForJob(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<ApplyForJobContent>> getApplyForJobContent(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<CompanyInfoResponse>> getCompanyInfo(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<FollowingCompaniesResponse>> getFollowingCompanies(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<InterviewDetail>> getInterviewDetail(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<JobApplicationContent>> getJobApplicationContent(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<JobApplyRecordContent>> getJobApplyRecordContent(@a e0 requestBody);

    /**
     * List replies come wrapped in CollectionTemplate<ArrayList<...>> rather than as a bare list,
     * and the same shape is used for the notification-time calls below.
     */
    @l("index.php")
    k2.b.l<x<CollectionTemplate<ArrayList<JobApplyRecord>>>> getJobApplyRecords(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<JobCollectionResponse>> getJobCollection(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<JobDetail>> getJobDetail(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<JobVacancies>> getJobVacancies(@a e0 requestBody);

    /**
     * This returns the same JobVacancies type as getJobVacancies, so both replies must deserialize
     * into one class. A field added for one of them shows up in the other.
     */
    @l("index.php")
    k2.b.l<x<JobVacancies>> getJobVacancyList(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<MailRecord>> getMailRecord(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<MailReply>> getMailReply(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<MailReplyContent>> getMailReplyContent(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<MatchJobs>> getMatchJobs(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<MatchListResponse>> getMatchList(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<MatchListNumberResponse>> getMatchListNumber(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<NotificationClickResponse>> getNotificationClick(@a e0 requestBody);

    /**
     * These three methods have identical path, parameter and return type and differ only in name.
     * Any difference between them has to come from what the caller puts in requestBody.
     */
    @l("index.php")
    k2.b.l<x<CollectionTemplate<ArrayList<NotificationTime>>>> getNotificationTimes(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<CollectionTemplate<ArrayList<NotificationTime>>>> getNotificationTimesList(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<CollectionTemplate<ArrayList<NotificationTime>>>> getNotificationTimesPage(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<OnlineInquiry>> getOnlineInquiry(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<PersonalityTestRequest>> getPersonalityTest(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<PhoneVerification>> getPhoneVerification(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<IsPhoneVerification>> getPhoneVerificationStatus(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<ProblemReportResponse>> getProblemReport(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<ResumeSettingResponse>> getResumeSetting(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<SimilarJobsResponse>> getSimilarJobs(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<UnReadCount>> getUnReadCount(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<VerificationCharacter>> getVerificationCharacter(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<WhereSetData>> getWhereSetData(@a e0 requestBody);

    /**
     * Password login, the Apple login and the two third-party logins each have their own reply
     * type, so changing one of those classes leaves the others alone.
     */
    @l("index.php")
    k2.b.l<x<Login>> login(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<ThirdPartAppleLogin>> loginWithAppleAccount(@a e0 requestBody);

    /**
     * loginWithThirdPart and loginWithThirdPartToken share ThirdPartLogin, so a change to that
     * class affects both flows.
     */
    @l("index.php")
    k2.b.l<x<ThirdPartLogin>> loginWithThirdPart(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<ThirdPartLogin>> loginWithThirdPartToken(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<Register>> register(@a e0 requestBody);

    /**
     * This is the only method whose path carries module and action in the query string. Every
     * other method relies on requestBody alone, so copying this path to another method changes
     * what it sends.
     */
    @l("index.php?module=other&action=pushReceiveCount")
    k2.b.l<x<PostONotificationData>> reportPushReceiveCount(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<ReportJob>> reportJob(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<Send>> sendMessage(@a e0 requestBody);

    /**
     * Calls that reply with BaseResponse only give back the common reply fields. A caller wanting
     * extra data needs a dedicated reply type here.
     */
    @l("index.php")
    k2.b.l<x<BaseResponse>> submitApplication(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<BaseResponse>> submitFeedback(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<TrackAD>> trackAd(@a e0 requestBody);

    /**
     * This method and watchChat return f instead of k2.b.l, so callers subscribe to them
     * differently. getChatUpdate has the same ChatUpdate payload but the k2.b.l return type.
     */
    @l("index.php")
    f<x<ChatUpdate>> updateChatUpdates(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<BaseResponse>> updateJobStatus(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<BaseResponse>> updateMailSettings(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<BaseResponse>> updateNotificationSettings(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<BaseResponse>> updateProfile(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<BaseResponse>> updateResumeVisibility(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<BaseResponse>> updateUserInfo(@a e0 requestBody);

    @l("index.php")
    f<x<Chat>> watchChat(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<ChatUpdate>> getChatUpdate(@a e0 requestBody);

    /**
     * All three bind calls decode into ThirdPartBind, so that class has to accept the reply of
     * each.
     */
    @l("index.php")
    k2.b.l<x<ThirdPartBind>> bindThirdPartAccount(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<ThirdPartBind>> bindThirdPartUser(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<ThirdPartBind>> bindThirdPart(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<BaseResponse>> cancelFavoriteJob(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<CancelInterviewContent>> cancelInterview(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<RejectInterviewContent>> rejectInterview(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<ChangeInterViewStatusResponse>> changeInterviewStatus(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<ChangePasswordResponse>> changePassword(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<CheckVersion>> checkVersion(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<BaseResponse>> deleteAccount(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<DeleteJobApplyRecord>> deleteJobApplyRecord(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<AccountBannerTopData>> getAccountBannerTop(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<CheckActivityJobBannerData>> getActivityJobBanner(@a e0 requestBody);

    @l("index.php")
    k2.b.l<x<CheckAppMenu>> getAppMenu(@a e0 requestBody);
}
