/*
 * Declares the client side of an HTTP API in which every call is a POST to the same index.php
 * script, with Retrofit building the implementation at runtime from these annotations, so no
 * method here has a body. Most methods take one prebuilt body, either a RequestBody or a
 * MultipartBody, and the parameters the server reads travel inside that body. Seven methods
 * instead use @Multipart with named String parts plus one file part. Each call returns a cold
 * RxJava 2 stream of Retrofit's Response wrapper, so HTTP status and error payload reach the
 * caller rather than becoming stream errors. downloadResume alone returns a raw ResponseBody that
 * no converter parses. The interface holds no state; the base URL, converters and call adapters
 * come from the Retrofit instance that creates it.
 */
package tw.com.ixralor.model.retrofitManager;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import tw.com.ixralor.model.data.requestParameter.ResumePhotoData;
import tw.com.ixralor.model.data.requestParameter.ShortResumePhotoData;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.AccountBannerTopData;
import tw.com.ixralor.model.data.responseData.AccountRecoveryStatusResult;
import tw.com.ixralor.model.data.responseData.AdImpressionCount;
import tw.com.ixralor.model.data.responseData.AdImpressionCountResponse;
import tw.com.ixralor.model.data.responseData.AddAidClickResponse;
import tw.com.ixralor.model.data.responseData.AddHideCompanyResponse;
import tw.com.ixralor.model.data.responseData.AdvertisementsModel;
import tw.com.ixralor.model.data.responseData.AppDownloadCountResponse;
import tw.com.ixralor.model.data.responseData.AppleUrl;
import tw.com.ixralor.model.data.responseData.ApplyForJob;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.CancelInterviewContent;
import tw.com.ixralor.model.data.responseData.ChangeInterViewStatusResponse;
import tw.com.ixralor.model.data.responseData.ChangePasswordResponse;
import tw.com.ixralor.model.data.responseData.ChangeSafetyInterviewStatusResponse;
import tw.com.ixralor.model.data.responseData.ChangeSettingResponse;
import tw.com.ixralor.model.data.responseData.Chat;
import tw.com.ixralor.model.data.responseData.ChatListResponse;
import tw.com.ixralor.model.data.responseData.ChatUpdate;
import tw.com.ixralor.model.data.responseData.CheckAccount;
import tw.com.ixralor.model.data.responseData.CheckActivityJobBannerData;
import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.data.responseData.CheckChickptIdNumberResponse;
import tw.com.ixralor.model.data.responseData.CheckDistanceConditionResponse;
import tw.com.ixralor.model.data.responseData.CheckEmailData;
import tw.com.ixralor.model.data.responseData.CheckIdNumberWhenBindingResult;
import tw.com.ixralor.model.data.responseData.CheckIdNumberWhenSignUpResult;
import tw.com.ixralor.model.data.responseData.CheckIndexActivityResponse;
import tw.com.ixralor.model.data.responseData.CheckMatchSettingOpenResponse;
import tw.com.ixralor.model.data.responseData.CheckMobileData;
import tw.com.ixralor.model.data.responseData.CheckSubscribeActivityResponse;
import tw.com.ixralor.model.data.responseData.CheckUpdateResumeMissionResponse;
import tw.com.ixralor.model.data.responseData.CheckVerifyCodeResumeVerifyResponse;
import tw.com.ixralor.model.data.responseData.CheckVerifyCodeWhenBindingResult;
import tw.com.ixralor.model.data.responseData.CheckVerifyCodeWhenDeleteAccountResponse;
import tw.com.ixralor.model.data.responseData.CheckVerifyCodeWhenImportChickptResumeResponse;
import tw.com.ixralor.model.data.responseData.CheckVerifyCodeWhenSignInResult;
import tw.com.ixralor.model.data.responseData.CheckVerifyCodeWhenSignUpResult;
import tw.com.ixralor.model.data.responseData.CheckVerifyMailData;
import tw.com.ixralor.model.data.responseData.CheckVersion;
import tw.com.ixralor.model.data.responseData.ClosePostResponse;
import tw.com.ixralor.model.data.responseData.ClosePostSurveyResponse;
import tw.com.ixralor.model.data.responseData.CompanyInfoResponse;
import tw.com.ixralor.model.data.responseData.CompanyJobVacancies;
import tw.com.ixralor.model.data.responseData.CreateFolderResult;
import tw.com.ixralor.model.data.responseData.DeleteAttachmentResponse;
import tw.com.ixralor.model.data.responseData.DeleteChatWindowResponse;
import tw.com.ixralor.model.data.responseData.DeleteCompanyResponse;
import tw.com.ixralor.model.data.responseData.DeleteEducationResponse;
import tw.com.ixralor.model.data.responseData.DeleteFolderResult;
import tw.com.ixralor.model.data.responseData.DeleteGroupsResponse;
import tw.com.ixralor.model.data.responseData.DeleteJobApplyRecord;
import tw.com.ixralor.model.data.responseData.DeleteMatchSettingResponse;
import tw.com.ixralor.model.data.responseData.DeleteQuickMessageResponse;
import tw.com.ixralor.model.data.responseData.DeleteResponse;
import tw.com.ixralor.model.data.responseData.DeleteResumePastWorkResponse;
import tw.com.ixralor.model.data.responseData.DeleteResumePhotoRequest;
import tw.com.ixralor.model.data.responseData.DeleteResumeWorkExpResponse;
import tw.com.ixralor.model.data.responseData.DeleteSkillChatResponse;
import tw.com.ixralor.model.data.responseData.DeleteSkillImageResponse;
import tw.com.ixralor.model.data.responseData.DeleteSkillUserPhotoResponse;
import tw.com.ixralor.model.data.responseData.DeleteStudentChiefResponse;
import tw.com.ixralor.model.data.responseData.DeleteStudentCommunityResponse;
import tw.com.ixralor.model.data.responseData.DeleteStudentCompetitionResponse;
import tw.com.ixralor.model.data.responseData.DeleteSubscribeSettingResponse;
import tw.com.ixralor.model.data.responseData.DenyAutoInviteResponse;
import tw.com.ixralor.model.data.responseData.DigitAd;
import tw.com.ixralor.model.data.responseData.EvaluateRecommendJobsResponse;
import tw.com.ixralor.model.data.responseData.FeatureJobResponse;
import tw.com.ixralor.model.data.responseData.FinishUpdateResumeMissionResponse;
import tw.com.ixralor.model.data.responseData.FloatAD;
import tw.com.ixralor.model.data.responseData.FollowingCompaniesResponse;
import tw.com.ixralor.model.data.responseData.GPTBiographyStatusResult;
import tw.com.ixralor.model.data.responseData.GPTBiographyStep1Result;
import tw.com.ixralor.model.data.responseData.GPTBiographyStep2Result;
import tw.com.ixralor.model.data.responseData.GPTBiographyStep3Result;
import tw.com.ixralor.model.data.responseData.GPTBiographySuccessResult;
import tw.com.ixralor.model.data.responseData.GetAILoadingTextResult;
import tw.com.ixralor.model.data.responseData.GetAIResumeImportStatusResult;
import tw.com.ixralor.model.data.responseData.GetAdultVerifyInfoResponse;
import tw.com.ixralor.model.data.responseData.GetApplyEditResult;
import tw.com.ixralor.model.data.responseData.GetApplyRecordResult;
import tw.com.ixralor.model.data.responseData.GetApplyRecordsResult;
import tw.com.ixralor.model.data.responseData.GetAttachmentEditIndexResponse;
import tw.com.ixralor.model.data.responseData.GetAutoLoginTokenResult;
import tw.com.ixralor.model.data.responseData.GetBonusItemsResponse;
import tw.com.ixralor.model.data.responseData.GetCloseResumeResponse;
import tw.com.ixralor.model.data.responseData.GetCollectFoldersMenuResult;
import tw.com.ixralor.model.data.responseData.GetCompanyByKeywordsResponse;
import tw.com.ixralor.model.data.responseData.GetEducationEditIndexResponse;
import tw.com.ixralor.model.data.responseData.GetEducationEditResponse;
import tw.com.ixralor.model.data.responseData.GetExperienceEditIndexResponse;
import tw.com.ixralor.model.data.responseData.GetFirstProfileConditionResult;
import tw.com.ixralor.model.data.responseData.GetHideCompanyListResponse;
import tw.com.ixralor.model.data.responseData.GetIndexResponse;
import tw.com.ixralor.model.data.responseData.GetInterviewConfirmRecords;
import tw.com.ixralor.model.data.responseData.GetInviteApplyRecordsResponse;
import tw.com.ixralor.model.data.responseData.GetJobNameByExperiencesResponse;
import tw.com.ixralor.model.data.responseData.GetJobsByKeywordsResponse;
import tw.com.ixralor.model.data.responseData.GetMatchJobsResponse;
import tw.com.ixralor.model.data.responseData.GetMatchNotificationsResponse;
import tw.com.ixralor.model.data.responseData.GetNotificationContentResponse;
import tw.com.ixralor.model.data.responseData.GetNotificationsResponse;
import tw.com.ixralor.model.data.responseData.GetOwnSkillsResponse;
import tw.com.ixralor.model.data.responseData.GetQuickMessagesResponse;
import tw.com.ixralor.model.data.responseData.GetQuickReplyResponse;
import tw.com.ixralor.model.data.responseData.GetRecommendJobsResponse;
import tw.com.ixralor.model.data.responseData.GetResumeEditIndexResponse;
import tw.com.ixralor.model.data.responseData.GetResumeHopeJobResponse;
import tw.com.ixralor.model.data.responseData.GetResumeImportCloseStatusResult;
import tw.com.ixralor.model.data.responseData.GetResumePastWorkResponse;
import tw.com.ixralor.model.data.responseData.GetResumeSettingResponse;
import tw.com.ixralor.model.data.responseData.GetResumeWorkExpResponse;
import tw.com.ixralor.model.data.responseData.GetSafetyInterviewEditResponse;
import tw.com.ixralor.model.data.responseData.GetSafetyInterviewShareContentResponse;
import tw.com.ixralor.model.data.responseData.GetSchoolDepartmentByKeywordsResponse;
import tw.com.ixralor.model.data.responseData.GetSchoolNameByKeywordsResponse;
import tw.com.ixralor.model.data.responseData.GetShortTimeApplyRecordResult;
import tw.com.ixralor.model.data.responseData.GetShortTimeCompanyInfoResult;
import tw.com.ixralor.model.data.responseData.GetShortTimeCompanyJobsResult;
import tw.com.ixralor.model.data.responseData.GetShortTimeJobInfoResult;
import tw.com.ixralor.model.data.responseData.GetStudentChiefEditIndexResponse;
import tw.com.ixralor.model.data.responseData.GetStudentChiefEditResponse;
import tw.com.ixralor.model.data.responseData.GetStudentCommunityEditIndexResponse;
import tw.com.ixralor.model.data.responseData.GetStudentCommunityEditResponse;
import tw.com.ixralor.model.data.responseData.GetStudentCompetitionEditIndexResponse;
import tw.com.ixralor.model.data.responseData.GetStudentCompetitionEditResponse;
import tw.com.ixralor.model.data.responseData.GetVisitNotificationsResponse;
import tw.com.ixralor.model.data.responseData.GetWorkExpSampleResponse;
import tw.com.ixralor.model.data.responseData.ImportAIResumeResult;
import tw.com.ixralor.model.data.responseData.ImportGPTBiographyResult;
import tw.com.ixralor.model.data.responseData.InterviewDetail;
import tw.com.ixralor.model.data.responseData.IsPhoneVerification;
import tw.com.ixralor.model.data.responseData.JobCollectionResponse;
import tw.com.ixralor.model.data.responseData.JobDetail;
import tw.com.ixralor.model.data.responseData.JobMapCities;
import tw.com.ixralor.model.data.responseData.JobMapLatLngByLocal;
import tw.com.ixralor.model.data.responseData.JobVacancies;
import tw.com.ixralor.model.data.responseData.KeywordAutocompleteResponse;
import tw.com.ixralor.model.data.responseData.LikePostResponse;
import tw.com.ixralor.model.data.responseData.Login3;
import tw.com.ixralor.model.data.responseData.MailRecord;
import tw.com.ixralor.model.data.responseData.MailReply;
import tw.com.ixralor.model.data.responseData.MailReplyContent;
import tw.com.ixralor.model.data.responseData.MarkAsReadResponse;
import tw.com.ixralor.model.data.responseData.MatchSettingEditResponse;
import tw.com.ixralor.model.data.responseData.MatchSettingsResponse;
import tw.com.ixralor.model.data.responseData.MineInfoResponse;
import tw.com.ixralor.model.data.responseData.MyClosePostsResponse;
import tw.com.ixralor.model.data.responseData.MyOpenPostsResponse;
import tw.com.ixralor.model.data.responseData.MySkillPostsResponse;
import tw.com.ixralor.model.data.responseData.NotificationClickResponse;
import tw.com.ixralor.model.data.responseData.OnlineInquiry;
import tw.com.ixralor.model.data.responseData.OpenPostResponse;
import tw.com.ixralor.model.data.responseData.PersonalityTestResponse;
import tw.com.ixralor.model.data.responseData.PostONotificationData;
import tw.com.ixralor.model.data.responseData.ProblemReportResponse;
import tw.com.ixralor.model.data.responseData.ReadAIResumeImportResult;
import tw.com.ixralor.model.data.responseData.ReadGroupMessagesResponse;
import tw.com.ixralor.model.data.responseData.Register;
import tw.com.ixralor.model.data.responseData.RejectInterviewContent;
import tw.com.ixralor.model.data.responseData.ReportJob;
import tw.com.ixralor.model.data.responseData.ReportJobKindsResponse;
import tw.com.ixralor.model.data.responseData.RestartGPTBiographyResult;
import tw.com.ixralor.model.data.responseData.ResumeCenterResponse;
import tw.com.ixralor.model.data.responseData.ResumeCloudPrintResponse;
import tw.com.ixralor.model.data.responseData.ResumeCreateResponse;
import tw.com.ixralor.model.data.responseData.ResumeDefaultResponse;
import tw.com.ixralor.model.data.responseData.ResumeDeleteResponse;
import tw.com.ixralor.model.data.responseData.ResumeGetCreateDataResponse;
import tw.com.ixralor.model.data.responseData.ResumeInfo;
import tw.com.ixralor.model.data.responseData.ResumeKeyResponse;
import tw.com.ixralor.model.data.responseData.ResumePhotoInfoResponse;
import tw.com.ixralor.model.data.responseData.ResumeProfileInfoResponse;
import tw.com.ixralor.model.data.responseData.ResumeRenameResponse;
import tw.com.ixralor.model.data.responseData.SaveEducationResponse;
import tw.com.ixralor.model.data.responseData.SaveExpertiseResponse;
import tw.com.ixralor.model.data.responseData.SaveFirstProfileConditionResult;
import tw.com.ixralor.model.data.responseData.SaveIntroResponse;
import tw.com.ixralor.model.data.responseData.SaveLanguageResponse;
import tw.com.ixralor.model.data.responseData.SaveLicenseResponse;
import tw.com.ixralor.model.data.responseData.SaveMatchSettingResponse;
import tw.com.ixralor.model.data.responseData.SaveOtherExpertiseResponse;
import tw.com.ixralor.model.data.responseData.SaveOwnSkillsResponse;
import tw.com.ixralor.model.data.responseData.SavePostResponse;
import tw.com.ixralor.model.data.responseData.SaveProfileMatchResponse;
import tw.com.ixralor.model.data.responseData.SaveQuickMessageResponse;
import tw.com.ixralor.model.data.responseData.SaveResponseWithMsg;
import tw.com.ixralor.model.data.responseData.SaveResumeHopeJobResponse;
import tw.com.ixralor.model.data.responseData.SaveResumePastWorkResponse;
import tw.com.ixralor.model.data.responseData.SaveResumeProfileInfoResponse;
import tw.com.ixralor.model.data.responseData.SaveResumeWorkExpResponse;
import tw.com.ixralor.model.data.responseData.SaveSkillMembersClauseResponse;
import tw.com.ixralor.model.data.responseData.SaveSkillProfileResponse;
import tw.com.ixralor.model.data.responseData.SaveStudentChiefResponse;
import tw.com.ixralor.model.data.responseData.SaveStudentCommunityResponse;
import tw.com.ixralor.model.data.responseData.SaveStudentCompetitionResponse;
import tw.com.ixralor.model.data.responseData.SaveVehicleResponse;
import tw.com.ixralor.model.data.responseData.SearchCompanyNameResponse;
import tw.com.ixralor.model.data.responseData.SearchTopicResponse;
import tw.com.ixralor.model.data.responseData.Send;
import tw.com.ixralor.model.data.responseData.SendChickptVerifyCodeResponse;
import tw.com.ixralor.model.data.responseData.SendSafetyInterviewRemindResponse;
import tw.com.ixralor.model.data.responseData.SendSkillMessageResponse;
import tw.com.ixralor.model.data.responseData.SendVerifyCodeResult;
import tw.com.ixralor.model.data.responseData.SendVerifyMailData;
import tw.com.ixralor.model.data.responseData.SetInviteApplyReadResponse;
import tw.com.ixralor.model.data.responseData.ShortResume;
import tw.com.ixralor.model.data.responseData.ShortResumeApply;
import tw.com.ixralor.model.data.responseData.SimilarJobsResponse;
import tw.com.ixralor.model.data.responseData.SkillCheckAgeResponse;
import tw.com.ixralor.model.data.responseData.SkillListResponse;
import tw.com.ixralor.model.data.responseData.SkillMessagesResponse;
import tw.com.ixralor.model.data.responseData.SkillPostDetailResponse;
import tw.com.ixralor.model.data.responseData.SkillPostEditResponse;
import tw.com.ixralor.model.data.responseData.SkillPostsResponse;
import tw.com.ixralor.model.data.responseData.SkillProfileEditResponse;
import tw.com.ixralor.model.data.responseData.SkillProfileResponse;
import tw.com.ixralor.model.data.responseData.StartUpSafetyInterviewResponse;
import tw.com.ixralor.model.data.responseData.StickyResponse;
import tw.com.ixralor.model.data.responseData.SubmitGPTBiographyResult;
import tw.com.ixralor.model.data.responseData.SubscribeSearchConditionResponse;
import tw.com.ixralor.model.data.responseData.ThirdPartAppleLogin;
import tw.com.ixralor.model.data.responseData.ThirdPartBind;
import tw.com.ixralor.model.data.responseData.ThirdPartLogin;
import tw.com.ixralor.model.data.responseData.TrackAD;
import tw.com.ixralor.model.data.responseData.UnReadCount;
import tw.com.ixralor.model.data.responseData.UpdateAllMatchesResponse;
import tw.com.ixralor.model.data.responseData.UpdateAllNotificationsResponse;
import tw.com.ixralor.model.data.responseData.UpdateAllVisitsResponse;
import tw.com.ixralor.model.data.responseData.UpdateMatchClickResponse;
import tw.com.ixralor.model.data.responseData.UploadAttachmentResponse;
import tw.com.ixralor.model.data.responseData.UploadPhotoResponse;
import tw.com.ixralor.model.data.responseData.UploadSkillImageResponse;
import tw.com.ixralor.model.data.responseData.UploadSkillUserPhotoResponse;
import tw.com.ixralor.model.data.responseData.VerifyAutoLoginTokenResult;
import tw.com.ixralor.model.data.responseData.VerifyIdCardWhenAccountRecoveryResult;
import tw.com.ixralor.model.data.responseData.WhereSetData;

/**
 * FindJob API
 */
public interface FindJobAPI {


    //FindJob上傳大頭照
    @Multipart
    @POST("index.php")
    Observable<Response<ResumePhotoData>> UploadPhoto(
            @Part("module") String module,
            @Part("action") String action,
            @Part("mid") String MID,
            @Part("flag") String FLAG,
            @Part("chkKey") String chkKey,
            @Part("a_id") String a_id,
            @Part("a_id_time") String a_id_time,
            @Part("resume_id") String resume_id,
            @Part("form") String form,
            @Part("advertising_id") String advertising_id,
            @Part MultipartBody.Part file
    );

    //FindJob上傳大頭照
    @Multipart
    @POST("index.php")
    Observable<Response<UploadPhotoResponse>> UploadPhotoBear(
            @Part("module") String module,
            @Part("action") String action,
            @Part("ver") String ver,
            @Part("m_id") String m_id,
            @Part("os_type") String os_type,
            @Part("login_key") String login_key,
            @Part("device_id") String device_id,
            @Part("a_id") String a_id,
            @Part("a_id_time") String a_id_time,
            @Part("advertising_id") String advertising_id,
            @Part MultipartBody.Part file
    );

    //FindJob上傳簡歷大頭照
    @Multipart
    @POST("index.php")
    Observable<Response<ShortResumePhotoData>> UploadShortResumePhoto(
            @Part("module") String module,
            @Part("action") String action,
            @Part("ver") String ver,
            @Part("m_id") String m_id,
            @Part("os_type") String os_type,
            @Part("login_key") String login_key,
            @Part("device_id") String device_id,
            @Part("a_id") String a_id,
            @Part("a_id_time") String a_id_time,
            @Part("advertising_id") String advertising_id,
            @Part MultipartBody.Part file
    );

    @POST("index.php")
    Observable<Response<AdImpressionCountResponse>> adImpressionCount(@Body RequestBody apiParamsBody);

    /**
     * Nearly every method shares the bare index.php path, so on the wire two such calls differ
     * only in the body (and any headers added elsewhere). The declared return type only controls
     * how the client parses the reply. Passing a body built for another endpoint to this method
     * would therefore parse that endpoint's reply as AddAidClickResponse.
     */
    @POST("index.php")
    Observable<Response<AddAidClickResponse>> addAidClick(@Body RequestBody apiParamsBody);

    /**
     * blockCompany and unblockCompany return BaseResponse, and saveHiddenCompany returns
     * SaveResponseWithMsg, so code reading result fields must use the class of the method it
     * actually called.
     */
    @POST("index.php")
    Observable<Response<AddHideCompanyResponse>> addHideCompany(@Body RequestBody apiParamsBody);

    /**
     * Shares StickyResponse with removeSticky, so one result handler on the caller side can serve
     * both calls.
     */
    @POST("index.php")
    Observable<Response<StickyResponse>> addSticky(@Body RequestBody apiParamsBody);

    /**
     * Disposing the subscription before the reply arrives cancels the underlying OkHttp call, so a
     * count request dropped early may never reach the server.
     */
    @POST("index.php")
    Observable<Response<AppDownloadCountResponse>> appDownloadCount(@Body RequestBody apiParamsBody);

    //應徵
    @POST("index.php")
    Observable<Response<ApplyForJob>> applyJob(@Body RequestBody apiParamsBody);

    /**
     * bindAppleAccount, bindFacebookAccount and bindGoogleAccount all return ThirdPartBind, so a
     * single handler type serves the three binding flows. Only the body the caller builds differs
     * between them.
     */
    @POST("index.php")
    Observable<Response<ThirdPartBind>> bindAppleAccount(@Body RequestBody apiParamsBody);

    /**
     * Same ThirdPartBind result as bindAppleAccount, whereas loginByFacebook parses into
     * ThirdPartLogin, so binding and login replies need different handlers.
     */
    @POST("index.php")
    Observable<Response<ThirdPartBind>> bindFacebookAccount(@Body RequestBody apiParamsBody);

    /**
     * Third of the ThirdPartBind methods; loginByGoogle, by contrast, returns ThirdPartLogin.
     */
    @POST("index.php")
    Observable<Response<ThirdPartBind>> bindGoogleAccount(@Body RequestBody apiParamsBody);

    /**
     * Returns the plain BaseResponse, as do unblockCompany, followCompany and unFollowCompany,
     * while addHideCompany and deleteCompany each have a dedicated class.
     */
    @POST("index.php")
    Observable<Response<BaseResponse>> blockCompany(@Body RequestBody apiParamsBody);

    /**
     * Note the capital V. changeInterViewStatus parses into ChangeInterViewStatusResponse, while
     * the similarly named changeInterviewState parses into BaseResponse, so the two are not
     * interchangeable.
     */
    @POST("index.php")
    Observable<Response<ChangeInterViewStatusResponse>> changeInterViewStatus(@Body RequestBody apiParamsBody);

    /**
     * Yields only BaseResponse, unlike changeInterViewStatus and changeSafetyInterviewStatus,
     * which have their own result classes.
     */
    @POST("index.php")
    Observable<Response<BaseResponse>> changeInterviewState(@Body RequestBody apiParamsBody);

    /**
     * Nothing in this signature encodes or hashes anything, so whatever form the server expects
     * for the password fields must already be present in the RequestBody the caller passes.
     */
    @POST("index.php")
    Observable<Response<ChangePasswordResponse>> changePassword(@Body RequestBody apiParamsBody);

    /**
     * Returns BaseResponse; changeSetting, declared just below, parses into ChangeSettingResponse
     * instead.
     */
    @POST("index.php")
    Observable<Response<BaseResponse>> changePushSettings(@Body RequestBody apiParamsBody);

    /**
     * Has its own ChangeSafetyInterviewStatusResponse; changeInterViewStatus and
     * changeInterviewState are the non-safety calls and use different classes.
     */
    @POST("index.php")
    Observable<Response<ChangeSafetyInterviewStatusResponse>> changeSafetyInterviewStatus(@Body RequestBody apiParamsBody);

    /**
     * Parsed into ChangeSettingResponse, whereas changePushSettings only yields BaseResponse.
     */
    @POST("index.php")
    Observable<Response<ChangeSettingResponse>> changeSetting(@Body RequestBody apiParamsBody);

    /**
     * checkEmail and checkMobile, declared below, parse into CheckEmailData and CheckMobileData,
     * so the three account checks need three result handlers.
     */
    @POST("index.php")
    Observable<Response<CheckAccount>> checkAccount(@Body RequestBody apiParamsBody);

    /**
     * The result class is CheckActivityJobBannerData, while checkIndexActivity and
     * checkSubscribeActivity each return their own response class.
     */
    @POST("index.php")
    Observable<Response<CheckActivityJobBannerData>> checkActivity(@Body RequestBody apiParamsBody);

    /**
     * sendChickptVerifyCode and checkVerifyCodeWhenImportChickptResume are the other methods with
     * Chickpt in their names, and each has a separate result type.
     */
    @POST("index.php")
    Observable<Response<CheckChickptIdNumberResponse>> checkChickptIdNumber(@Body RequestBody apiParamsBody);

    /**
     * The method takes no parameter besides the body, so any condition values the server compares
     * must be placed in that body by the caller.
     */
    @POST("index.php")
    Observable<Response<CheckDistanceConditionResponse>> checkDistanceCondition(@Body RequestBody apiParamsBody);

    /**
     * The mail verification calls, sendVerifyMail and checkVerifyMailWhenResumeVerify, use the
     * separate SendVerifyMailData and CheckVerifyMailData classes.
     */
    @POST("index.php")
    Observable<Response<CheckEmailData>> checkEmail(@Body RequestBody apiParamsBody);

    /**
     * checkIdNumberWhenBinding and checkIdNumberWhenSignUp take the same body type but parse into
     * different result classes, so one subscriber cannot serve both without handling two types.
     */
    @POST("index.php")
    Observable<Response<CheckIdNumberWhenBindingResult>> checkIdNumberWhenBinding(@Body RequestBody apiParamsBody);

    /**
     * This is the sign-up variant; its CheckIdNumberWhenSignUpResult is a different class from the
     * binding variant's result.
     */
    @POST("index.php")
    Observable<Response<CheckIdNumberWhenSignUpResult>> checkIdNumberWhenSignUp(@Body RequestBody apiParamsBody);

    /**
     * See checkActivity for the related call that parses into CheckActivityJobBannerData.
     */
    @POST("index.php")
    Observable<Response<CheckIndexActivityResponse>> checkIndexActivity(@Body RequestBody apiParamsBody);

    /**
     * Reads and writes of match settings go through getMatchSettings, getMatchSettingEdit,
     * saveMatchSetting and deleteMatchSetting, each with its own class.
     */
    @POST("index.php")
    Observable<Response<CheckMatchSettingOpenResponse>> checkMatchSettingOpen(@Body RequestBody apiParamsBody);

    /**
     * Phone verification itself goes through isPhoneVerification and sendPhoneVerification, which
     * return IsPhoneVerification and SendVerifyCodeResult.
     */
    @POST("index.php")
    Observable<Response<CheckMobileData>> checkMobile(@Body RequestBody apiParamsBody);

    /**
     * subscribeSearchCondition and deleteSubscribeSetting are the other methods with subscribe in
     * their names, each parsed into its own response class.
     */
    @POST("index.php")
    Observable<Response<CheckSubscribeActivityResponse>> checkSubscribeActivity(@Body RequestBody apiParamsBody);

    /**
     * Paired by name with finishUpdateResumeMission; the two parse into different classes,
     * CheckUpdateResumeMissionResponse and FinishUpdateResumeMissionResponse.
     */
    @POST("index.php")
    Observable<Response<CheckUpdateResumeMissionResponse>> checkUpdateResumeMission(@Body RequestBody apiParamsBody);

    /**
     * There are six checkVerifyCodeWhen methods (Binding, DeleteAccount, ImportChickptResume,
     * ResumeVerify, SignIn, SignUp), and each returns its own result class. Code shared between
     * them must therefore stay generic over the response type.
     */
    @POST("index.php")
    Observable<Response<CheckVerifyCodeWhenBindingResult>> checkVerifyCodeWhenBinding(@Body RequestBody apiParamsBody);

    /**
     * Its CheckVerifyCodeWhenDeleteAccountResponse is specific to this call among the six
     * verify-code checks.
     */
    @POST("index.php")
    Observable<Response<CheckVerifyCodeWhenDeleteAccountResponse>> checkVerifyCodeWhenDeleteAccount(@Body RequestBody apiParamsBody);

    /**
     * sendChickptVerifyCode returns SendChickptVerifyCodeResponse, so the send and check replies
     * for this flow use two different classes.
     */
    @POST("index.php")
    Observable<Response<CheckVerifyCodeWhenImportChickptResumeResponse>> checkVerifyCodeWhenImportChickptResume(@Body RequestBody apiParamsBody);

    /**
     * The method name ends in WhenResumeVerify, but the result class is
     * CheckVerifyCodeResumeVerifyResponse, without When; search by the class name when tracing how
     * the reply is parsed.
     */
    @POST("index.php")
    Observable<Response<CheckVerifyCodeResumeVerifyResponse>> checkVerifyCodeWhenResumeVerify(@Body RequestBody apiParamsBody);

    /**
     * The plain credential call is login, which returns Login3, a different class from this
     * sign-in check.
     */
    @POST("index.php")
    Observable<Response<CheckVerifyCodeWhenSignInResult>> checkVerifyCodeWhenSignIn(@Body RequestBody apiParamsBody);

    /**
     * registerAccount, which returns Register, is a separate call from this sign-up check and has
     * its own result class.
     */
    @POST("index.php")
    Observable<Response<CheckVerifyCodeWhenSignUpResult>> checkVerifyCodeWhenSignUp(@Body RequestBody apiParamsBody);

    /**
     * The result class is CheckVerifyMailData, the counterpart of the SendVerifyMailData that
     * sendVerifyMail returns.
     */
    @POST("index.php")
    Observable<Response<CheckVerifyMailData>> checkVerifyMailWhenResumeVerify(@Body RequestBody apiParamsBody);

    /**
     * The multipart uploads pass ver as an explicit part, but this method has only the body, so
     * any version value the server compares must be placed inside the RequestBody.
     */
    @POST("index.php")
    Observable<Response<CheckVersion>> checkVersion(@Body RequestBody apiParamsBody);

    /**
     * Takes MultipartBody instead of RequestBody. The two body types are distinct at compile time, so a body built
     * for the RequestBody endpoints cannot be passed here. The same holds for every MultipartBody endpoint below.
     */
    @POST("index.php")
    Observable<Response<ClosePostResponse>> closePost(@Body MultipartBody apiParamsBody);

    /**
     * OkHttp's MultipartBody.Builder throws an IllegalStateException on build() when no part has
     * been added, so a caller must add at least one part before it has a body to pass here.
     */
    @POST("index.php")
    Observable<Response<ClosePostSurveyResponse>> closePostSurvey(@Body MultipartBody apiParamsBody);

    /**
     * The method name has no get prefix, yet the result class is GetCloseResumeResponse; search by
     * both names when tracing this call.
     */
    @POST("index.php")
    Observable<Response<GetCloseResumeResponse>> closeResume(@Body RequestBody apiParamsBody);

    //收藏職缺
    @POST("index.php")
    Observable<Response<BaseResponse>> collectJob(@Body RequestBody apiParamsBody);

    /**
     * The method and result names do not match; the reply is parsed as ProblemReportResponse.
     */
    @POST("index.php")
    Observable<Response<ProblemReportResponse>> contactUs(@Body RequestBody apiParamsBody);

    /**
     * createFolder and deleteFolder have dedicated result classes (CreateFolderResult and
     * DeleteFolderResult), while renameFolder returns only BaseResponse.
     */
    @POST("index.php")
    Observable<Response<CreateFolderResult>> createFolder(@Body RequestBody apiParamsBody);

    //創建簡歷
    @POST("index.php")
    Observable<Response<ResumeCreateResponse>> createResume(@Body RequestBody apiParamsBody);

    /**
     * Deletes by RequestBody, whereas uploadAttachment sends named multipart parts plus a file;
     * getAttachmentEditIndex reads GetAttachmentEditIndexResponse.
     */
    @POST("index.php")
    Observable<Response<DeleteAttachmentResponse>> deleteAttachment(@Body RequestBody apiParamsBody);

    /**
     * MultipartBody body, like the other chat-window and skill calls. getChatContent and sendMessage take
     * RequestBody.
     */
    @POST("index.php")
    Observable<Response<DeleteChatWindowResponse>> deleteChatWindow(@Body MultipartBody apiParamsBody);

    /**
     * Parsed into DeleteCompanyResponse, unlike blockCompany and unFollowCompany, which both
     * return BaseResponse.
     */
    @POST("index.php")
    Observable<Response<DeleteCompanyResponse>> deleteCompany(@Body RequestBody apiParamsBody);

    /**
     * Education has getEducationEditIndex, getEducationEdit, saveEducation and this call, each
     * with its own result class.
     */
    @POST("index.php")
    Observable<Response<DeleteEducationResponse>> deleteEducation(@Body RequestBody apiParamsBody);

    /**
     * One of the few result classes named with Result rather than Response, matching
     * CreateFolderResult from createFolder.
     */
    @POST("index.php")
    Observable<Response<DeleteFolderResult>> deleteFolder(@Body RequestBody apiParamsBody);

    //刪除集團
    @POST("index.php")
    Observable<Response<DeleteGroupsResponse>> deleteGroups(@Body RequestBody apiParamsBody);

    //刪除應徵紀錄
    @POST("index.php")
    Observable<Response<DeleteJobApplyRecord>> deleteJobApplyRecord(@Body RequestBody apiParamsBody);

    //刪除配對設定
    @POST("index.php")
    Observable<Response<DeleteMatchSettingResponse>> deleteMatchSetting(@Body RequestBody apiParamsBody);

    //刪除線上詢問群組
    @POST("index.php")
    Observable<Response<BaseResponse>> deleteOnlineInquiryGroup(@Body RequestBody apiParamsBody);

    //刪除熊證大頭貼
    @POST("index.php")
    Observable<Response<DeleteResumePhotoRequest>> deletePhotoBear(@Body RequestBody apiParamsBody);

    /**
     * The MultipartBody type matches openPost and closePost, so a body built for one of those can
     * be passed here by type. Only the parts the caller adds tell the calls apart on the wire.
     */
    @POST("index.php")
    Observable<Response<DeleteResponse>> deletePost(@Body MultipartBody apiParamsBody);

    /**
     * Quick messages are handled by getQuickMessages, saveQuickMessage and this call, each with
     * its own class; getQuickReplyNum returns GetQuickReplyResponse.
     */
    @POST("index.php")
    Observable<Response<DeleteQuickMessageResponse>> deleteQuickMessage(@Body RequestBody apiParamsBody);

    /**
     * The Resume-first class names (ResumeDeleteResponse, ResumeCreateResponse,
     * ResumeDefaultResponse, ResumeRenameResponse) belong to the whole-resume calls, while section
     * deletions below use Delete-first names.
     */
    @POST("index.php")
    Observable<Response<ResumeDeleteResponse>> deleteResume(@Body RequestBody apiParamsBody);

    /**
     * Pairs with getResumePastWork and saveResumePastWork; savePastWorkYear is a separate call
     * that parses into SaveResponseWithMsg.
     */
    @POST("index.php")
    Observable<Response<DeleteResumePastWorkResponse>> deleteResumePastWork(@Body RequestBody apiParamsBody);

    /**
     * Pairs with getResumeWorkExp and saveResumeWorkExp; getWorkExpSample reads a separate
     * GetWorkExpSampleResponse.
     */
    @POST("index.php")
    Observable<Response<DeleteResumeWorkExpResponse>> deleteResumeWorkExp(@Body RequestBody apiParamsBody);

    /**
     * deleteSkillChat and deleteSkillUserPhoto take MultipartBody, while deleteSkillImage takes RequestBody.
     */
    @POST("index.php")
    Observable<Response<DeleteSkillChatResponse>> deleteSkillChat(@Body MultipartBody apiParamsBody);

    /**
     * RequestBody body, unlike the neighbouring skill deletions.
     */
    @POST("index.php")
    Observable<Response<DeleteSkillImageResponse>> deleteSkillImage(@Body RequestBody apiParamsBody);

    /**
     * uploadSkillUserPhoto sends named parts plus a file, while this deletion takes a whole
     * MultipartBody that the caller assembles.
     */
    @POST("index.php")
    Observable<Response<DeleteSkillUserPhotoResponse>> deleteSkillUserPhoto(@Body MultipartBody apiParamsBody);

    /**
     * Student chief, community and competition each have the same four calls (EditIndex, Edit,
     * save, delete) with separate result classes, so changing one set's types leaves the others
     * untouched.
     */
    @POST("index.php")
    Observable<Response<DeleteStudentChiefResponse>> deleteStudentChief(@Body RequestBody apiParamsBody);

    /**
     * Community member of the student trio, with its own DeleteStudentCommunityResponse.
     */
    @POST("index.php")
    Observable<Response<DeleteStudentCommunityResponse>> deleteStudentCommunity(@Body RequestBody apiParamsBody);

    /**
     * Competition member of the student trio, with its own DeleteStudentCompetitionResponse.
     */
    @POST("index.php")
    Observable<Response<DeleteStudentCompetitionResponse>> deleteStudentCompetition(@Body RequestBody apiParamsBody);

    /**
     * subscribeSearchCondition parses into SubscribeSearchConditionResponse, a different class
     * from this deletion's result.
     */
    @POST("index.php")
    Observable<Response<DeleteSubscribeSettingResponse>> deleteSubscribeSetting(@Body RequestBody apiParamsBody);

    /**
     * The invite record calls, getInviteApplyRecords and setInviteApplyRead, use their own classes
     * separate from DenyAutoInviteResponse.
     */
    @POST("index.php")
    Observable<Response<DenyAutoInviteResponse>> denyAutoInvite(@Body RequestBody apiParamsBody);

    //下載簡歷
    @POST("index.php")
    Observable<Response<ResponseBody>> downloadResume(@Body RequestBody apiParamsBody);

    //評比推薦職缺
    @POST("index.php")
    Observable<Response<EvaluateRecommendJobsResponse>> evaluateRecommendJobs(@Body RequestBody apiParamsBody);

    //取得我封鎖的公司
    @POST("index.php")
    Observable<Response<GetHideCompanyListResponse>> fetchHideCompanyList(@Body RequestBody apiParamsBody);

    //取得簡歷設定
    @POST("index.php")
    Observable<Response<GetResumeSettingResponse>> fetchResumeSetting(@Body RequestBody apiParamsBody);

    /**
     * Shares nothing with checkUpdateResumeMission except the body type, so the two results are
     * handled separately.
     */
    @POST("index.php")
    Observable<Response<FinishUpdateResumeMissionResponse>> finishUpdateResumeMission(@Body RequestBody apiParamsBody);

    //關注公司
    @POST("index.php")
    Observable<Response<BaseResponse>> followCompany(@Body RequestBody apiParamsBody);

    /**
     * getAILoadingText, getAIResumeImportStatus and readAIResumeImportResult each return a
     * separate class; importAIResume is the multipart call that carries the file itself.
     */
    @POST("index.php")
    Observable<Response<GetAILoadingTextResult>> getAILoadingText(@Body RequestBody apiParamsBody);

    /**
     * getResumeImportCloseStatus is a different call, parsed into
     * GetResumeImportCloseStatusResult, and does not share this class.
     */
    @POST("index.php")
    Observable<Response<GetAIResumeImportStatusResult>> getAIResumeImportStatus(@Body RequestBody apiParamsBody);

    /**
     * One of several result classes named with Data rather than Response, alongside WhereSetData
     * and CheckEmailData.
     */
    @POST("index.php")
    Observable<Response<AccountBannerTopData>> getAccountBannerTop(@Body RequestBody apiParamsBody);

    /**
     * verifyIdCardWhenAccountRecovery, at the end of the interface, is the other account recovery
     * call and has its own result class.
     */
    @POST("index.php")
    Observable<Response<AccountRecoveryStatusResult>> getAccountRecoveryStatus(@Body RequestBody apiParamsBody);

    /**
     * Returns AdImpressionCount, not the AdImpressionCountResponse of adImpressionCount. The two
     * method names differ only by the get prefix, so check which type a caller expects.
     */
    @POST("index.php")
    Observable<Response<AdImpressionCount>> getAdImpressionCount(@Body RequestBody apiParamsBody);

    //取得成年驗證資訊
    @POST("index.php")
    Observable<Response<GetAdultVerifyInfoResponse>> getAdultVerifyInfo(@Body RequestBody apiParamsBody);

    /**
     * loginByApple and bindAppleAccount are the other methods with Apple in their names, returning
     * ThirdPartAppleLogin and ThirdPartBind.
     */
    @POST("index.php")
    Observable<Response<AppleUrl>> getAppleUrl(@Body RequestBody apiParamsBody);

    /**
     * The class name does not follow the method name. getJobApplyContent, a different call with
     * the same words swapped, returns GetApplyRecordResult.
     */
    @POST("index.php")
    Observable<Response<GetApplyEditResult>> getApplyJobContent(@Body RequestBody apiParamsBody);

    /**
     * Read side for attachments, next to the multipart uploadAttachment and the RequestBody
     * deleteAttachment.
     */
    @POST("index.php")
    Observable<Response<GetAttachmentEditIndexResponse>> getAttachmentEditIndex(@Body RequestBody apiParamsBody);

    /**
     * The interface keeps no state, so any value from this reply reaches verifyAutoLoginToken only
     * if the caller places it into that call's body.
     */
    @POST("index.php")
    Observable<Response<GetAutoLoginTokenResult>> getAutoLoginToken(@Body RequestBody apiParamsBody);

    /**
     * AD is shared by getBanner, getIndexTextAd, getJobDetailBanner, getMessageBanner and
     * getMineTextAd, so one parser for AD serves all five replies.
     */
    @POST("index.php")
    Observable<Response<AD>> getBanner(@Body RequestBody apiParamsBody);

    /**
     * Any paging or filtering the server supports has to be expressed inside the body, since the
     * signature offers nothing else.
     */
    @POST("index.php")
    Observable<Response<GetBonusItemsResponse>> getBonusItems(@Body RequestBody apiParamsBody);

    /**
     * getRejectInterviewContent is the parallel call and parses into RejectInterviewContent.
     */
    @POST("index.php")
    Observable<Response<CancelInterviewContent>> getCancelInterviewContent(@Body RequestBody apiParamsBody);

    /**
     * Returns Flowable rather than the Observable used by almost every other endpoint. A caller cannot pass
     * this result through the same Observable handling as the rest. getNewMessageData returns the same
     * Chat type through Observable.
     */
    @POST("index.php")
    Flowable<Response<Chat>> getChatContent(@Body RequestBody apiParamsBody);

    /**
     * The chat list takes MultipartBody, but getChatContent and getChatMessageAfterSpecificTime take RequestBody.
     * Build each body with the type its method declares.
     */
    @POST("index.php")
    Observable<Response<ChatListResponse>> getChatList(@Body MultipartBody apiParamsBody);

    /**
     * Like getChatContent, this returns Flowable instead of Observable, so its result type differs from the
     * other chat calls such as getChatList.
     */
    @POST("index.php")
    Flowable<Response<ChatUpdate>> getChatMessageAfterSpecificTime(@Body RequestBody apiParamsBody);

    /**
     * The method says CheckMenu while the class is CheckAppMenu; search by the class name when
     * tracing the parsed fields.
     */
    @POST("index.php")
    Observable<Response<CheckAppMenu>> getCheckMenu(@Body RequestBody apiParamsBody);

    //簡歷雲端列印
    @POST("index.php")
    Observable<Response<ResumeCloudPrintResponse>> getCloudPrint(@Body RequestBody apiParamsBody);

    /**
     * createFolder, renameFolder and deleteFolder are the write calls whose names also mention
     * folders.
     */
    @POST("index.php")
    Observable<Response<GetCollectFoldersMenuResult>> getCollectFoldersMenu(@Body RequestBody apiParamsBody);

    /**
     * Keyword lookups here (getCompanyByKeywords, getJobsByKeywords, getSchoolNameByKeywords,
     * getSchoolDepartmentByKeywords, keywordAutocomplete, searchCompanyName) each return their own
     * class. None throttles, so every subscription is one POST.
     */
    @POST("index.php")
    Observable<Response<GetCompanyByKeywordsResponse>> getCompanyByKeywords(@Body RequestBody apiParamsBody);

    /**
     * getShortTimeCompanyInfo parses into a separate GetShortTimeCompanyInfoResult, so the two
     * company detail replies are not interchangeable.
     */
    @POST("index.php")
    Observable<Response<CompanyInfoResponse>> getCompanyInfo(@Body RequestBody apiParamsBody);

    /**
     * getShortTimeCompanyJobs returns GetShortTimeCompanyJobsResult, a class separate from the
     * CompanyJobVacancies returned here.
     */
    @POST("index.php")
    Observable<Response<CompanyJobVacancies>> getGarreTro(@Body RequestBody apiParamsBody);

    /**
     * getEducationEditIndex and getEducationEdit return different classes, and saveEducation and
     * deleteEducation complete the education set.
     */
    @POST("index.php")
    Observable<Response<GetEducationEditResponse>> getEducationEdit(@Body RequestBody apiParamsBody);

    /**
     * Its GetEducationEditIndexResponse is distinct from the class getEducationEdit returns.
     */
    @POST("index.php")
    Observable<Response<GetEducationEditIndexResponse>> getEducationEditIndex(@Body RequestBody apiParamsBody);

    /**
     * Work experience reads and writes go through getResumeWorkExp, saveResumeWorkExp and
     * deleteResumeWorkExp.
     */
    @POST("index.php")
    Observable<Response<GetExperienceEditIndexResponse>> getExperienceEditIndex(@Body RequestBody apiParamsBody);

    /**
     * The class name says Job, singular, where the method says Jobs.
     */
    @POST("index.php")
    Observable<Response<FeatureJobResponse>> getFeatureJobs(@Body RequestBody apiParamsBody);

    /**
     * Read side of saveFirstProfileCondition; the two results are GetFirstProfileConditionResult
     * and SaveFirstProfileConditionResult.
     */
    @POST("index.php")
    Observable<Response<GetFirstProfileConditionResult>> getFirstProfileCondition(@Body RequestBody apiParamsBody);

    /**
     * 我的關注
     */
    @POST("index.php")
    Observable<Response<FollowingCompaniesResponse>> getFollowingCompanies(@Body RequestBody apiParamsBody);

    /**
     * The GPTBiography calls are getGPTBiographyResult, getGPTBiographyStatus,
     * getGPTBiographyStep1 to Step3, submitGPTBiography, restartGPTBiography and
     * importGPTBiography, each with its own class; this one parses into GPTBiographySuccessResult.
     */
    @POST("index.php")
    Observable<Response<GPTBiographySuccessResult>> getGPTBiographyResult(@Body RequestBody apiParamsBody);

    /**
     * The Observable is cold and completes after one Response, so checking the status again means
     * subscribing again or applying an operator such as repeatWhen.
     */
    @POST("index.php")
    Observable<Response<GPTBiographyStatusResult>> getGPTBiographyStatus(@Body RequestBody apiParamsBody);

    /**
     * Step1, Step2 and Step3 are separate methods with separate result classes. Nothing in the
     * interface orders them, so any required sequence is up to the caller.
     */
    @POST("index.php")
    Observable<Response<GPTBiographyStep1Result>> getGPTBiographyStep1(@Body RequestBody apiParamsBody);

    /**
     * Second step call, parsed into GPTBiographyStep2Result.
     */
    @POST("index.php")
    Observable<Response<GPTBiographyStep2Result>> getGPTBiographyStep2(@Body RequestBody apiParamsBody);

    /**
     * Third step call, parsed into GPTBiographyStep3Result.
     */
    @POST("index.php")
    Observable<Response<GPTBiographyStep3Result>> getGPTBiographyStep3(@Body RequestBody apiParamsBody);

    /**
     * Read side of saveHopeJob; both result classes, GetResumeHopeJobResponse and
     * SaveResumeHopeJobResponse, carry Resume in their names though the methods do not.
     */
    @POST("index.php")
    Observable<Response<GetResumeHopeJobResponse>> getHopeJob(@Body RequestBody apiParamsBody);

    /**
     * 首頁
     */
    @POST("index.php")
    Observable<Response<GetIndexResponse>> getIndex(@Body RequestBody apiParamsBody);

    /**
     * 首頁
     */
    @POST("index.php")
    Observable<Response<FloatAD>> getIndexFloatAd(@Body RequestBody apiParamsBody);

    /**
     * The only method typed with AdvertisementsModel; the other index ads parse into FloatAD or
     * AD.
     */
    @POST("index.php")
    Observable<Response<AdvertisementsModel>> getIndexModalAD(@Body RequestBody apiParamsBody);

    /**
     * 首頁
     */
    @POST("index.php")
    Observable<Response<AD>> getIndexTextAd(@Body RequestBody apiParamsBody);

    /**
     * Despite Banner in its name, this returns FloatAD, the same class as getIndexFloatAd and
     * getJobListFloatAd, not the AD that getBanner returns.
     */
    @POST("index.php")
    Observable<Response<FloatAD>> getIndexTopBannerAd(@Body RequestBody apiParamsBody);

    /**
     * The result class, GetInterviewConfirmRecords, has no Response suffix.
     */
    @POST("index.php")
    Observable<Response<GetInterviewConfirmRecords>> getInterviewConfirmRecords(@Body RequestBody apiParamsBody);

    /**
     * The cancel and reject texts come from getCancelInterviewContent and
     * getRejectInterviewContent, which have their own classes.
     */
    @POST("index.php")
    Observable<Response<InterviewDetail>> getInterviewDetail(@Body RequestBody apiParamsBody);

    /**
     * setInviteApplyRead returns SetInviteApplyReadResponse, a class separate from these records.
     */
    @POST("index.php")
    Observable<Response<GetInviteApplyRecordsResponse>> getInviteApplyRecords(@Body RequestBody apiParamsBody);

    /**
     * Not to be confused with getApplyJobContent, which swaps the words and returns
     * GetApplyEditResult; this one returns GetApplyRecordResult.
     */
    @POST("index.php")
    Observable<Response<GetApplyRecordResult>> getJobApplyContent(@Body RequestBody apiParamsBody);

    /**
     * The method name is singular but the result class GetApplyRecordsResult is plural;
     * getShortTimeApplyRecord returns GetShortTimeApplyRecordResult.
     */
    @POST("index.php")
    Observable<Response<GetApplyRecordsResult>> getJobApplyRecord(@Body RequestBody apiParamsBody);

    /**
     * The map-related calls are this one, getJobCountOfMap returning JobMapCities, and
     * getJobsOfMap returning JobVacancies.
     */
    @POST("index.php")
    Observable<Response<JobMapLatLngByLocal>> getJobAreaCoordinate(@Body RequestBody apiParamsBody);

    //取得職缺收藏
    @POST("index.php")
    Observable<Response<JobCollectionResponse>> getJobCollection(@Body RequestBody apiParamsBody);

    /**
     * JobMapCities is a different shape from the JobVacancies list that getJobsOfMap returns, so
     * the two map replies need separate handling.
     */
    @POST("index.php")
    Observable<Response<JobMapCities>> getJobCountOfMap(@Body RequestBody apiParamsBody);

    /**
     * Parses into AD, the same class as getBanner, so banner handling can be shared between the
     * two.
     */
    @POST("index.php")
    Observable<Response<AD>> getJobDetailBanner(@Body RequestBody apiParamsBody);

    /**
     * getShortTimeJobInfo returns GetShortTimeJobInfoResult, a separate class from JobDetail.
     */
    @POST("index.php")
    Observable<Response<JobDetail>> getJobInfo(@Body RequestBody apiParamsBody);

    /**
     * FloatAD result, shared with getIndexFloatAd and getIndexTopBannerAd.
     */
    @POST("index.php")
    Observable<Response<FloatAD>> getJobListFloatAd(@Body RequestBody apiParamsBody);

    /**
     * Like the other lookups, it sends one request per subscription and adds nothing of its own to
     * the body.
     */
    @POST("index.php")
    Observable<Response<GetJobNameByExperiencesResponse>> getJobNameByExperiences(@Body RequestBody apiParamsBody);

    /**
     * getJobs and getJobsOfMap both return JobVacancies. getGarreTro uses
     * CompanyJobVacancies instead.
     */
    @POST("index.php")
    Observable<Response<JobVacancies>> getJobs(@Body RequestBody apiParamsBody);

    /**
     * Parses into GetJobsByKeywordsResponse, not the JobVacancies class used by getJobs.
     */
    @POST("index.php")
    Observable<Response<GetJobsByKeywordsResponse>> getJobsByKeywords(@Body RequestBody apiParamsBody);

    /**
     * Because the result class matches getJobs, code that renders JobVacancies can take either
     * reply; only the body the caller builds differs.
     */
    @POST("index.php")
    Observable<Response<JobVacancies>> getJobsOfMap(@Body RequestBody apiParamsBody);

    /**
     * replyMail returns MailReply and getReplyMailContent returns MailReplyContent, so the three
     * mail calls use three classes.
     */
    @POST("index.php")
    Observable<Response<MailRecord>> getMailContent(@Body RequestBody apiParamsBody);

    /**
     * updateMatchClick and updateAllMatches are the write calls with Match in their names.
     */
    @POST("index.php")
    Observable<Response<GetMatchJobsResponse>> getMatchJobs(@Body RequestBody apiParamsBody);

    /**
     * There are three notification reads (getNotifications, getMatchNotifications and
     * getVisitNotifications) and three updateAll methods whose names pair with them.
     */
    @POST("index.php")
    Observable<Response<GetMatchNotificationsResponse>> getMatchNotifications(@Body RequestBody apiParamsBody);

    /**
     * checkMatchSettingOpen, getMatchSettings, saveMatchSetting and deleteMatchSetting each use a
     * different class from MatchSettingEditResponse.
     */
    @POST("index.php")
    Observable<Response<MatchSettingEditResponse>> getMatchSettingEdit(@Body RequestBody apiParamsBody);

    /**
     * The class is plural, MatchSettingsResponse, while the edit, save and delete calls use
     * singular MatchSetting names.
     */
    @POST("index.php")
    Observable<Response<MatchSettingsResponse>> getMatchSettings(@Body RequestBody apiParamsBody);

    /**
     * AD result, the same class as getBanner and getJobDetailBanner.
     */
    @POST("index.php")
    Observable<Response<AD>> getMessageBanner(@Body RequestBody apiParamsBody);

    /**
     * getMineTextAd is the other Mine call and parses into AD.
     */
    @POST("index.php")
    Observable<Response<MineInfoResponse>> getMineInfo(@Body RequestBody apiParamsBody);

    /**
     * Text ads also come from getIndexTextAd, which uses the same AD class.
     */
    @POST("index.php")
    Observable<Response<AD>> getMineTextAd(@Body RequestBody apiParamsBody);

    /**
     * getMyClosePosts, getMyOpenPosts and getMySkillPosts all take MultipartBody.
     */
    @POST("index.php")
    Observable<Response<MyClosePostsResponse>> getMyClosePosts(@Body MultipartBody apiParamsBody);

    /**
     * MyOpenPostsResponse is a separate class from the MyClosePostsResponse of getMyClosePosts.
     */
    @POST("index.php")
    Observable<Response<MyOpenPostsResponse>> getMyOpenPosts(@Body MultipartBody apiParamsBody);

    /**
     * MySkillPostsResponse is a separate class from the SkillPostsResponse that getSkillPosts
     * returns.
     */
    @POST("index.php")
    Observable<Response<MySkillPostsResponse>> getMySkillPosts(@Body MultipartBody apiParamsBody);

    /**
     * Same Chat payload as getChatContent, but wrapped in Observable. Switching between the two calls
     * also changes the caller's result type.
     */
    @POST("index.php")
    Observable<Response<Chat>> getNewMessageData(@Body RequestBody apiParamsBody);

    /**
     * updateMatchClick is the other click call and parses into UpdateMatchClickResponse.
     */
    @POST("index.php")
    Observable<Response<NotificationClickResponse>> getNotificationClick(@Body RequestBody apiParamsBody);

    /**
     * Its class is separate from the GetNotificationsResponse of getNotifications.
     */
    @POST("index.php")
    Observable<Response<GetNotificationContentResponse>> getNotificationContent(@Body RequestBody apiParamsBody);

    /**
     * updateAllNotifications returns UpdateAllNotificationsResponse.
     */
    @POST("index.php")
    Observable<Response<GetNotificationsResponse>> getNotifications(@Body RequestBody apiParamsBody);

    /**
     * deleteOnlineInquiryGroup returns only BaseResponse, unlike this list's OnlineInquiry class.
     */
    @POST("index.php")
    Observable<Response<OnlineInquiry>> getOnlineInquiryList(@Body RequestBody apiParamsBody);

    /**
     * MultipartBody body.
     */
    @POST("index.php")
    Observable<Response<GetOwnSkillsResponse>> getOwnSkills(@Body MultipartBody apiParamsBody);

    /**
     * Like every Response-wrapped call here, a non-2xx reply leaves body() null, so code reading
     * PersonalityTestResponse must check isSuccessful() before using it.
     */
    @POST("index.php")
    Observable<Response<PersonalityTestResponse>> getPersonalityTestData(@Body RequestBody apiParamsBody);

    /**
     * Read side of saveQuickMessage and deleteQuickMessage.
     */
    @POST("index.php")
    Observable<Response<GetQuickMessagesResponse>> getQuickMessages(@Body RequestBody apiParamsBody);

    /**
     * The method says Num but the class GetQuickReplyResponse does not.
     */
    @POST("index.php")
    Observable<Response<GetQuickReplyResponse>> getQuickReplyNum(@Body RequestBody apiParamsBody);

    /**
     * evaluateRecommendJobs is the related write call and parses into
     * EvaluateRecommendJobsResponse.
     */
    @POST("index.php")
    Observable<Response<GetRecommendJobsResponse>> getRecommendJobs(@Body RequestBody apiParamsBody);

    /**
     * Parallel to getCancelInterviewContent, which returns CancelInterviewContent.
     */
    @POST("index.php")
    Observable<Response<RejectInterviewContent>> getRejectInterviewContent(@Body RequestBody apiParamsBody);

    /**
     * replyMail returns MailReply, so reading and sending a reply use different classes.
     */
    @POST("index.php")
    Observable<Response<MailReplyContent>> getReplyMailContent(@Body RequestBody apiParamsBody);

    /**
     * reportJob, which returns ReportJob, is the call that submits.
     */
    @POST("index.php")
    Observable<Response<ReportJobKindsResponse>> getReportJobKinds(@Body RequestBody apiParamsBody);

    //簡歷中心
    @POST("index.php")
    Observable<Response<ResumeCenterResponse>> getResumeCenter(@Body RequestBody apiParamsBody);

    //取得創建簡歷所需資料
    @POST("index.php")
    Observable<Response<ResumeGetCreateDataResponse>> getResumeCreateData(@Body RequestBody apiParamsBody);

    /**
     * Section edit indexes for education, experience, attachments and the student items each have
     * their own call and class.
     */
    @POST("index.php")
    Observable<Response<GetResumeEditIndexResponse>> getResumeEditIndex(@Body RequestBody apiParamsBody);

    /**
     * Distinct from the GetAIResumeImportStatusResult of getAIResumeImportStatus.
     */
    @POST("index.php")
    Observable<Response<GetResumeImportCloseStatusResult>> getResumeImportCloseStatus(@Body RequestBody apiParamsBody);

    //取得簡歷基本資料
    @POST("index.php")
    Observable<Response<ResumeInfo>> getResumeInfo(@Body RequestBody apiParamsBody);

    //取得簡歷key
    @POST("index.php")
    Observable<Response<ResumeKeyResponse>> getResumeKey(@Body RequestBody apiParamsBody);

    /**
     * Read side for past work; saveResumePastWork and deleteResumePastWork are the writes, each
     * with its own class.
     */
    @POST("index.php")
    Observable<Response<GetResumePastWorkResponse>> getResumePastWork(@Body RequestBody apiParamsBody);

    //取得熊證大頭貼
    @POST("index.php")
    Observable<Response<ResumePhotoInfoResponse>> getResumePhotoInfo(@Body RequestBody apiParamsBody);

    //取得簡歷基本資料
    @POST("index.php")
    Observable<Response<ResumeProfileInfoResponse>> getResumeProfileInfo(@Body RequestBody apiParamsBody);

    /**
     * Read side for work experience, with saveResumeWorkExp and deleteResumeWorkExp as the writes.
     */
    @POST("index.php")
    Observable<Response<GetResumeWorkExpResponse>> getResumeWorkExp(@Body RequestBody apiParamsBody);

    /**
     * The SafetyInterview calls are getSafetyInterviewEditData, getSafetyInterviewShareContent,
     * startUpSafetyInterview, sendSafetyInterviewRemind and changeSafetyInterviewStatus, and each
     * has its own result class.
     */
    @POST("index.php")
    Observable<Response<GetSafetyInterviewEditResponse>> getSafetyInterviewEditData(@Body RequestBody apiParamsBody);

    /**
     * One of the five SafetyInterview calls, none of which shares a result class with the others.
     */
    @POST("index.php")
    Observable<Response<GetSafetyInterviewShareContentResponse>> getSafetyInterviewShareContent(@Body RequestBody apiParamsBody);

    /**
     * getSchoolNameByKeywords is the sibling lookup and parses into its own class.
     */
    @POST("index.php")
    Observable<Response<GetSchoolDepartmentByKeywordsResponse>> getSchoolDepartmentByKeywords(@Body RequestBody apiParamsBody);

    /**
     * The keyword goes inside the body, and each subscription is a separate POST, so any
     * throttling of repeated lookups is left to the caller.
     */
    @POST("index.php")
    Observable<Response<GetSchoolNameByKeywordsResponse>> getSchoolNameByKeywords(@Body RequestBody apiParamsBody);

    /**
     * 職缺搜尋
     */
    @POST("index.php")
    Observable<Response<DigitAd>> getSearchJobBannerAd(@Body RequestBody apiParamsBody);

    /**
     * shortResumeApply returns ShortResumeApply, and UploadShortResumePhoto is the multipart photo
     * call with ShortResumePhotoData.
     */
    @POST("index.php")
    Observable<Response<ShortResume>> getShortResume(@Body RequestBody apiParamsBody);

    /**
     * The ShortTime calls (ApplyRecord, CompanyInfo, CompanyJobs, JobInfo) parse into Result
     * classes separate from the regular job and company calls.
     */
    @POST("index.php")
    Observable<Response<GetShortTimeApplyRecordResult>> getShortTimeApplyRecord(@Body RequestBody apiParamsBody);

    /**
     * Not interchangeable with the CompanyInfoResponse of getCompanyInfo.
     */
    @POST("index.php")
    Observable<Response<GetShortTimeCompanyInfoResult>> getShortTimeCompanyInfo(@Body RequestBody apiParamsBody);

    /**
     * Not interchangeable with the CompanyJobVacancies of getGarreTro.
     */
    @POST("index.php")
    Observable<Response<GetShortTimeCompanyJobsResult>> getShortTimeCompanyJobs(@Body RequestBody apiParamsBody);

    /**
     * Not interchangeable with the JobDetail of getJobInfo.
     */
    @POST("index.php")
    Observable<Response<GetShortTimeJobInfoResult>> getShortTimeJobInfo(@Body RequestBody apiParamsBody);

    /**
     * getJobs and getRecommendJobs return other classes, so a list renderer for one does not read
     * this reply without mapping.
     */
    @POST("index.php")
    Observable<Response<SimilarJobsResponse>> getSimilarJobs(@Body RequestBody apiParamsBody);

    /**
     * getSkillList and getSkillMessages take MultipartBody. getSkillPosts takes RequestBody.
     */
    @POST("index.php")
    Observable<Response<SkillListResponse>> getSkillList(@Body MultipartBody apiParamsBody);

    /**
     * sendSkillMessage and deleteSkillChat are the other skill message calls, and both also take
     * MultipartBody.
     */
    @POST("index.php")
    Observable<Response<SkillMessagesResponse>> getSkillMessages(@Body MultipartBody apiParamsBody);

    /**
     * getSkillPostDetail, getSkillPostEdit and getSkillPosts take RequestBody, while the other skill-post
     * and skill-profile calls take MultipartBody.
     */
    @POST("index.php")
    Observable<Response<SkillPostDetailResponse>> getSkillPostDetail(@Body RequestBody apiParamsBody);

    /**
     * savePost, also a RequestBody call, parses into SavePostResponse rather than this edit class.
     */
    @POST("index.php")
    Observable<Response<SkillPostEditResponse>> getSkillPostEdit(@Body RequestBody apiParamsBody);

    /**
     * likePost, with RequestBody, and searchTopic, with MultipartBody, are the other post calls.
     */
    @POST("index.php")
    Observable<Response<SkillPostsResponse>> getSkillPosts(@Body RequestBody apiParamsBody);


    /**
     * MultipartBody body, as is getSkillProfileEdit.
     */
    @POST("index.php")
    Observable<Response<SkillProfileResponse>> getSkillProfile(@Body MultipartBody apiParamsBody);

    /**
     * saveSkillProfile writes with SaveSkillProfileResponse as its result.
     */
    @POST("index.php")
    Observable<Response<SkillProfileEditResponse>> getSkillProfileEdit(@Body MultipartBody apiParamsBody);

    /**
     * The EditIndex call below parses into a different class from this Edit call.
     */
    @POST("index.php")
    Observable<Response<GetStudentChiefEditResponse>> getStudentChiefEdit(@Body RequestBody apiParamsBody);

    /**
     * Index read for the student chief set, separate from GetStudentChiefEditResponse.
     */
    @POST("index.php")
    Observable<Response<GetStudentChiefEditIndexResponse>> getStudentChiefEditIndex(@Body RequestBody apiParamsBody);

    /**
     * Community Edit read; its EditIndex sibling uses a different class.
     */
    @POST("index.php")
    Observable<Response<GetStudentCommunityEditResponse>> getStudentCommunityEdit(@Body RequestBody apiParamsBody);

    /**
     * Index read for the student community set.
     */
    @POST("index.php")
    Observable<Response<GetStudentCommunityEditIndexResponse>> getStudentCommunityEditIndex(@Body RequestBody apiParamsBody);

    /**
     * Competition Edit read; its EditIndex sibling uses a different class.
     */
    @POST("index.php")
    Observable<Response<GetStudentCompetitionEditResponse>> getStudentCompetitionEdit(@Body RequestBody apiParamsBody);

    /**
     * Index read for the student competition set.
     */
    @POST("index.php")
    Observable<Response<GetStudentCompetitionEditIndexResponse>> getStudentCompetitionEditIndex(@Body RequestBody apiParamsBody);

    /**
     * The class is spelled UnReadCount, with a capital R, while the method says Unread.
     */
    @POST("index.php")
    Observable<Response<UnReadCount>> getUnreadNum(@Body RequestBody apiParamsBody);

    /**
     * updateAllVisits returns UpdateAllVisitsResponse.
     */
    @POST("index.php")
    Observable<Response<GetVisitNotificationsResponse>> getVisitNotifications(@Body RequestBody apiParamsBody);

    /**
     * Another Data-suffixed result class, like AccountBannerTopData.
     */
    @POST("index.php")
    Observable<Response<WhereSetData>> getWhereSetData(@Body RequestBody apiParamsBody);

    /**
     * Separate from the classes of getResumeWorkExp and saveResumeWorkExp.
     */
    @POST("index.php")
    Observable<Response<GetWorkExpSampleResponse>> getWorkExpSample(@Body RequestBody apiParamsBody);

    @Multipart
    @POST("index.php")
    Observable<Response<ImportAIResumeResult>> importAIResume(
            @Part("module") String module,
            @Part("action") String action,
            @Part("ver") String ver,
            @Part("m_id") String m_id,
            @Part("os_type") String os_type,
            @Part("login_key") String login_key,
            @Part("device_id") String device_id,
            @Part("a_id") String a_id,
            @Part("a_id_time") String a_id_time,
            @Part("resume_id") String resume_id,
            @Part MultipartBody.Part file,
            @Part("file_name") String file_name,
            @Part("advertising_id") String advertising_id
    );

    /**
     * Unlike importAIResume, this takes a prebuilt RequestBody and has no file part.
     */
    @POST("index.php")
    Observable<Response<ImportGPTBiographyResult>> importGPTBiography(@Body RequestBody apiParamsBody);

    /**
     * sendPhoneVerification returns SendVerifyCodeResult, a class whose name does not mention
     * phone.
     */
    @POST("index.php")
    Observable<Response<IsPhoneVerification>> isPhoneVerification(@Body RequestBody apiParamsBody);

    /**
     * When driven by text input, each subscription is a separate POST, so debouncing has to be
     * applied by the caller.
     */
    @POST("index.php")
    Observable<Response<KeywordAutocompleteResponse>> keywordAutocomplete(@Body RequestBody apiParamsBody);

    /**
     * A RequestBody call, although openPost, closePost and deletePost take MultipartBody.
     */
    @POST("index.php")
    Observable<Response<LikePostResponse>> likePost(@Body RequestBody apiParamsBody);

    /**
     * The third-party logins use ThirdPartLogin or ThirdPartAppleLogin, so code handling every
     * login path deals with three classes.
     */
    @POST("index.php")
    Observable<Response<Login3>> login(@Body RequestBody apiParamsBody);

    /**
     * The only third-party login with its own class; loginByFacebook and loginByGoogle share
     * ThirdPartLogin.
     */
    @POST("index.php")
    Observable<Response<ThirdPartAppleLogin>> loginByApple(@Body RequestBody apiParamsBody);

    /**
     * ThirdPartLogin result, shared with loginByGoogle.
     */
    @POST("index.php")
    Observable<Response<ThirdPartLogin>> loginByFacebook(@Body RequestBody apiParamsBody);

    /**
     * ThirdPartLogin result, shared with loginByFacebook.
     */
    @POST("index.php")
    Observable<Response<ThirdPartLogin>> loginByGoogle(@Body RequestBody apiParamsBody);

    /**
     * The interface keeps no login state of its own, so this call only sends the request.
     */
    @POST("index.php")
    Observable<Response<BaseResponse>> logout(@Body RequestBody apiParamsBody);

    /**
     * MultipartBody body.
     */
    @POST("index.php")
    Observable<Response<MarkAsReadResponse>> markAsRead(@Body MultipartBody apiParamsBody);

    /**
     * openPost, closePost and deletePost all take MultipartBody and differ by result class.
     */
    @POST("index.php")
    Observable<Response<OpenPostResponse>> openPost(@Body MultipartBody apiParamsBody);

    /**
     * The only method with a query string in its path, so module=other and action=pushReceiveCount
     * travel in the URL while the body is sent as given. Every other method posts to bare
     * index.php.
     */
    @POST("index.php?module=other&action=pushReceiveCount")
    Observable<Response<PostONotificationData>> postONotification(@Body RequestBody apiParamsBody);

    /**
     * Follows getAIResumeImportStatus and importAIResume by name; each of the three parses into
     * its own class.
     */
    @POST("index.php")
    Observable<Response<ReadAIResumeImportResult>> readAIResumeImportResult(@Body RequestBody apiParamsBody);

    /**
     * 已讀群組
     */
    @POST("index.php")
    Observable<Response<ReadGroupMessagesResponse>> readGroupMessages(@Body RequestBody apiParamsBody);

    /**
     * The sign-up checks checkIdNumberWhenSignUp and checkVerifyCodeWhenSignUp are separate calls
     * with separate classes.
     */
    @POST("index.php")
    Observable<Response<Register>> registerAccount(@Body RequestBody apiParamsBody);

    /**
     * Shares StickyResponse with addSticky.
     */
    @POST("index.php")
    Observable<Response<StickyResponse>> removeSticky(@Body RequestBody apiParamsBody);

    /**
     * Only BaseResponse, unlike createFolder and deleteFolder, which have their own result
     * classes.
     */
    @POST("index.php")
    Observable<Response<BaseResponse>> renameFolder(@Body RequestBody apiParamsBody);

    /**
     * getReplyMailContent reads MailReplyContent, a different class from this MailReply.
     */
    @POST("index.php")
    Observable<Response<MailReply>> replyMail(@Body RequestBody apiParamsBody);

    /**
     * getReportJobKinds reads ReportJobKindsResponse.
     */
    @POST("index.php")
    Observable<Response<ReportJob>> reportJob(@Body RequestBody apiParamsBody);

    /**
     * One of the GPTBiography calls, each parsed into its own class.
     */
    @POST("index.php")
    Observable<Response<RestartGPTBiographyResult>> restartGPTBiography(@Body RequestBody apiParamsBody);

    /**
     * Write call for education, between getEducationEdit and deleteEducation.
     */
    @POST("index.php")
    Observable<Response<SaveEducationResponse>> saveEducation(@Body RequestBody apiParamsBody);

    /**
     * saveExpertise and saveOtherExpertise are separate calls with separate result classes.
     */
    @POST("index.php")
    Observable<Response<SaveExpertiseResponse>> saveExpertise(@Body RequestBody apiParamsBody);

    /**
     * getFirstProfileCondition is the read counterpart with GetFirstProfileConditionResult.
     */
    @POST("index.php")
    Observable<Response<SaveFirstProfileConditionResult>> saveFirstProfileCondition(@Body RequestBody apiParamsBody);

    /**
     * SaveResponseWithMsg, the same class savePastWorkYear returns.
     */
    @POST("index.php")
    Observable<Response<SaveResponseWithMsg>> saveHiddenCompany(@Body RequestBody apiParamsBody);

    /**
     * getHopeJob reads GetResumeHopeJobResponse.
     */
    @POST("index.php")
    Observable<Response<SaveResumeHopeJobResponse>> saveHopeJob(@Body RequestBody apiParamsBody);

    /**
     * Disposing the subscription before completion cancels the OkHttp call, so an unfinished save
     * may or may not reach the server.
     */
    @POST("index.php")
    Observable<Response<SaveIntroResponse>> saveIntro(@Body RequestBody apiParamsBody);

    //儲存語言
    @POST("index.php")
    Observable<Response<SaveLanguageResponse>> saveLanguageBear(@Body RequestBody apiParamsBody);

    /**
     * Like the other save calls, the saved values travel only in the RequestBody.
     */
    @POST("index.php")
    Observable<Response<SaveLicenseResponse>> saveLicense(@Body RequestBody apiParamsBody);

    /**
     * Write call for match settings, with deleteMatchSetting as its counterpart.
     */
    @POST("index.php")
    Observable<Response<SaveMatchSettingResponse>> saveMatchSetting(@Body RequestBody apiParamsBody);

    /**
     * Separate from saveExpertise and its SaveExpertiseResponse.
     */
    @POST("index.php")
    Observable<Response<SaveOtherExpertiseResponse>> saveOtherExpertise(@Body RequestBody apiParamsBody);

    /**
     * MultipartBody body. getOwnSkills also takes MultipartBody.
     */
    @POST("index.php")
    Observable<Response<SaveOwnSkillsResponse>> saveOwnSkills(@Body MultipartBody apiParamsBody);

    /**
     * Same SaveResponseWithMsg class as saveHiddenCompany, and distinct from saveResumePastWork.
     */
    @POST("index.php")
    Observable<Response<SaveResponseWithMsg>> savePastWorkYear(@Body RequestBody apiParamsBody);

    /**
     * savePost takes RequestBody, while openPost, closePost and deletePost take MultipartBody.
     */
    @POST("index.php")
    Observable<Response<SavePostResponse>> savePost(@Body RequestBody apiParamsBody);

    /**
     * saveMatchSetting is a different call with SaveMatchSettingResponse.
     */
    @POST("index.php")
    Observable<Response<SaveProfileMatchResponse>> saveProfileMatch(@Body RequestBody apiParamsBody);

    /**
     * Write side of getQuickMessages, next to deleteQuickMessage.
     */
    @POST("index.php")
    Observable<Response<SaveQuickMessageResponse>> saveQuickMessage(@Body RequestBody apiParamsBody);

    /**
     * Write call for past work, between getResumePastWork and deleteResumePastWork.
     */
    @POST("index.php")
    Observable<Response<SaveResumePastWorkResponse>> saveResumePastWork(@Body RequestBody apiParamsBody);

    /**
     * getResumeProfileInfo reads ResumeProfileInfoResponse.
     */
    @POST("index.php")
    Observable<Response<SaveResumeProfileInfoResponse>> saveResumeProfileInfo(@Body RequestBody apiParamsBody);

    /**
     * Write call for work experience, between getResumeWorkExp and deleteResumeWorkExp.
     */
    @POST("index.php")
    Observable<Response<SaveResumeWorkExpResponse>> saveResumeWorkExp(@Body RequestBody apiParamsBody);

    /**
     * MultipartBody body.
     */
    @POST("index.php")
    Observable<Response<SaveSkillMembersClauseResponse>> saveSkillMembersClause(@Body MultipartBody apiParamsBody);

    /**
     * MultipartBody body. getSkillProfile and getSkillProfileEdit take MultipartBody as well.
     */
    @POST("index.php")
    Observable<Response<SaveSkillProfileResponse>> saveSkillProfile(@Body MultipartBody apiParamsBody);

    /**
     * Save call for the student chief set.
     */
    @POST("index.php")
    Observable<Response<SaveStudentChiefResponse>> saveStudentChief(@Body RequestBody apiParamsBody);

    /**
     * Save call for the student community set.
     */
    @POST("index.php")
    Observable<Response<SaveStudentCommunityResponse>> saveStudentCommunity(@Body RequestBody apiParamsBody);

    /**
     * Save call for the student competition set.
     */
    @POST("index.php")
    Observable<Response<SaveStudentCompetitionResponse>> saveStudentCompetition(@Body RequestBody apiParamsBody);

    /**
     * Like the other save calls, the values go in the RequestBody.
     */
    @POST("index.php")
    Observable<Response<SaveVehicleResponse>> saveVehicle(@Body RequestBody apiParamsBody);

    /**
     * A different class from the GetCompanyByKeywordsResponse of getCompanyByKeywords.
     */
    @POST("index.php")
    Observable<Response<SearchCompanyNameResponse>> searchCompanyName(@Body RequestBody apiParamsBody);

    /**
     * MultipartBody body.
     */
    @POST("index.php")
    Observable<Response<SearchTopicResponse>> searchTopic(@Body MultipartBody apiParamsBody);

    /**
     * checkChickptIdNumber and checkVerifyCodeWhenImportChickptResume are the other Chickpt calls.
     */
    @POST("index.php")
    Observable<Response<SendChickptVerifyCodeResponse>> sendChickptVerifyCode(@Body RequestBody apiParamsBody);

    /**
     * sendSkillMessage returns SendSkillMessageResponse instead of Send.
     */
    @POST("index.php")
    Observable<Response<Send>> sendMessage(@Body RequestBody apiParamsBody);

    /**
     * The class says VerifyCode, not Phone.
     */
    @POST("index.php")
    Observable<Response<SendVerifyCodeResult>> sendPhoneVerification(@Body RequestBody apiParamsBody);

    /**
     * One of the five SafetyInterview calls.
     */
    @POST("index.php")
    Observable<Response<SendSafetyInterviewRemindResponse>> sendSafetyInterviewRemind(@Body RequestBody apiParamsBody);

    //發送技能貼訊息
    @POST("index.php")
    Observable<Response<SendSkillMessageResponse>> sendSkillMessage(@Body MultipartBody apiParamsBody);

    /**
     * checkVerifyMailWhenResumeVerify returns CheckVerifyMailData.
     */
    @POST("index.php")
    Observable<Response<SendVerifyMailData>> sendVerifyMail(@Body RequestBody apiParamsBody);

    /**
     * getInviteApplyRecords reads GetInviteApplyRecordsResponse.
     */
    @POST("index.php")
    Observable<Response<SetInviteApplyReadResponse>> setInviteApplyRead(@Body RequestBody apiParamsBody);

    /**
     * One of the whole-resume calls with Resume-first result classes.
     */
    @POST("index.php")
    Observable<Response<ResumeDefaultResponse>> setResumeDefault(@Body RequestBody apiParamsBody);

    /**
     * Another whole-resume call with a Resume-first result class.
     */
    @POST("index.php")
    Observable<Response<ResumeRenameResponse>> setResumeRename(@Body RequestBody apiParamsBody);

    /**
     * applyJob returns ApplyForJob.
     */
    @POST("index.php")
    Observable<Response<ShortResumeApply>> shortResumeApply(@Body RequestBody apiParamsBody);

    /**
     * MultipartBody body.
     */
    @POST("index.php")
    Observable<Response<SkillCheckAgeResponse>> skillCheckAge(@Body MultipartBody apiParamsBody);

    /**
     * One of the five SafetyInterview calls.
     */
    @POST("index.php")
    Observable<Response<StartUpSafetyInterviewResponse>> startUpSafetyInterview(@Body RequestBody apiParamsBody);

    /**
     * Submits for the GPTBiography flow.
     */
    @POST("index.php")
    Observable<Response<SubmitGPTBiographyResult>> submitGPTBiography(@Body RequestBody apiParamsBody);

    /**
     * deleteSubscribeSetting returns DeleteSubscribeSettingResponse.
     */
    @POST("index.php")
    Observable<Response<SubscribeSearchConditionResponse>> subscribeSearchCondition(@Body RequestBody apiParamsBody);

    /**
     * Like adImpressionCount and addAidClick, its result class is its own.
     */
    @POST("index.php")
    Observable<Response<TrackAD>> trackAD(@Body RequestBody apiParamsBody);

    //取消收藏職缺
    @POST("index.php")
    Observable<Response<BaseResponse>> unCollectJob(@Body RequestBody apiParamsBody);

    //取消關注公司
    @POST("index.php")
    Observable<Response<BaseResponse>> unFollowCompany(@Body RequestBody apiParamsBody);

    /**
     * BaseResponse, same as blockCompany.
     */
    @POST("index.php")
    Observable<Response<BaseResponse>> unblockCompany(@Body RequestBody apiParamsBody);

    /**
     * Pairs by name with getMatchNotifications.
     */
    @POST("index.php")
    Observable<Response<UpdateAllMatchesResponse>> updateAllMatches(@Body RequestBody apiParamsBody);

    /**
     * Pairs by name with getNotifications.
     */
    @POST("index.php")
    Observable<Response<UpdateAllNotificationsResponse>> updateAllNotifications(@Body RequestBody apiParamsBody);

    /**
     * Pairs by name with getVisitNotifications.
     */
    @POST("index.php")
    Observable<Response<UpdateAllVisitsResponse>> updateAllVisits(@Body RequestBody apiParamsBody);

    /**
     * getNotificationClick returns NotificationClickResponse.
     */
    @POST("index.php")
    Observable<Response<UpdateMatchClickResponse>> updateMatchClick(@Body RequestBody apiParamsBody);

    /**
     * Same parameters in the same order as importAIResume, with its own UploadAttachmentResponse.
     * Unlike UploadPhotoBear, which ends with the file part and has no resume_id, here resume_id
     * is sent and the file comes before file_name and advertising_id.
     */
    @Multipart
    @POST("index.php")
    Observable<Response<UploadAttachmentResponse>> uploadAttachment(
            @Part("module") String module,
            @Part("action") String action,
            @Part("ver") String ver,
            @Part("m_id") String m_id,
            @Part("os_type") String os_type,
            @Part("login_key") String login_key,
            @Part("device_id") String device_id,
            @Part("a_id") String a_id,
            @Part("a_id_time") String a_id_time,
            @Part("resume_id") String resume_id,
            @Part MultipartBody.Part file,
            @Part("file_name") String file_name,
            @Part("advertising_id") String advertising_id
    );

    //上傳技能貼圖片
    @Multipart
    @POST("index.php")
    Observable<Response<UploadSkillImageResponse>> uploadSkillImage(
            @Part("module") String module,
            @Part("action") String action,
            @Part("ver") String ver,
            @Part("m_id") String m_id,
            @Part("os_type") String os_type,
            @Part("login_key") String login_key,
            @Part("device_id") String device_id,
            @Part("app_version") String app_version,
            @Part MultipartBody.Part file
    );

    /**
     * Same parameter list as uploadSkillImage: app_version instead of a_id, a_id_time and
     * advertising_id, with the file part last. Only the response class,
     * UploadSkillUserPhotoResponse, differs.
     */
    @Multipart
    @POST("index.php")
    Observable<Response<UploadSkillUserPhotoResponse>> uploadSkillUserPhoto(
            @Part("module") String module,
            @Part("action") String action,
            @Part("ver") String ver,
            @Part("m_id") String m_id,
            @Part("os_type") String os_type,
            @Part("login_key") String login_key,
            @Part("device_id") String device_id,
            @Part("app_version") String app_version,
            @Part MultipartBody.Part file
    );

    /**
     * getAutoLoginToken is the get counterpart with GetAutoLoginTokenResult.
     */
    @POST("index.php")
    Observable<Response<VerifyAutoLoginTokenResult>> verifyAutoLoginToken(@Body RequestBody apiParamsBody);

    /**
     * getAccountRecoveryStatus returns AccountRecoveryStatusResult.
     */
    @POST("index.php")
    Observable<Response<VerifyIdCardWhenAccountRecoveryResult>> verifyIdCardWhenAccountRecovery(@Body RequestBody apiParamsBody);
}
