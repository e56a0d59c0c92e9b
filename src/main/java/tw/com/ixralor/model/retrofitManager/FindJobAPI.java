package tw.com.ixralor.model.retrofitManager;

import el.m_2;
import el.z_2;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import sn.a0_2;
import sn.b0_2;
import sn.l0_2;
import sn.r0_2;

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
    z_2<Response<ResumePhotoData>> UploadPhoto(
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
            @Part a0_2 file
    );

    //FindJob上傳大頭照
    @Multipart
    @POST("index.php")
    z_2<Response<UploadPhotoResponse>> UploadPhotoBear(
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
            @Part a0_2 file
    );

    //FindJob上傳簡歷大頭照
    @Multipart
    @POST("index.php")
    z_2<Response<ShortResumePhotoData>> UploadShortResumePhoto(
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
            @Part a0_2 file
    );

    @POST("index.php")
    z_2<Response<AdImpressionCountResponse>> adImpressionCount(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<AddAidClickResponse>> addAidClick(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<AddHideCompanyResponse>> addHideCompany(@Body l0_2 apiParamsBody);

    /**
     * addSticky and removeSticky both return StickyResponse.
     */
    @POST("index.php")
    z_2<Response<StickyResponse>> addSticky(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<AppDownloadCountResponse>> appDownloadCount(@Body l0_2 apiParamsBody);

    //應徵
    @POST("index.php")
    z_2<Response<ApplyForJob>> applyJob(@Body l0_2 apiParamsBody);

    /**
     * The Apple, Facebook and Google bindings all return ThirdPartBind, so one response handler
     * can serve all three.
     */
    @POST("index.php")
    z_2<Response<ThirdPartBind>> bindAppleAccount(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<ThirdPartBind>> bindFacebookAccount(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<ThirdPartBind>> bindGoogleAccount(@Body l0_2 apiParamsBody);

    /**
     * blockCompany and unblockCompany return only BaseResponse. addHideCompany and
     * saveHiddenCompany each have their own response type.
     */
    @POST("index.php")
    z_2<Response<BaseResponse>> blockCompany(@Body l0_2 apiParamsBody);

    /**
     * changeInterViewStatus and changeInterviewState are separate endpoints with different
     * response types. Keep the capitalisation exactly as written when calling them.
     */
    @POST("index.php")
    z_2<Response<ChangeInterViewStatusResponse>> changeInterViewStatus(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<BaseResponse>> changeInterviewState(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<ChangePasswordResponse>> changePassword(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<BaseResponse>> changePushSettings(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<ChangeSafetyInterviewStatusResponse>> changeSafetyInterviewStatus(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<ChangeSettingResponse>> changeSetting(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckAccount>> checkAccount(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckActivityJobBannerData>> checkActivity(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckChickptIdNumberResponse>> checkChickptIdNumber(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckDistanceConditionResponse>> checkDistanceCondition(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckEmailData>> checkEmail(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckIdNumberWhenBindingResult>> checkIdNumberWhenBinding(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckIdNumberWhenSignUpResult>> checkIdNumberWhenSignUp(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckIndexActivityResponse>> checkIndexActivity(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckMatchSettingOpenResponse>> checkMatchSettingOpen(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckMobileData>> checkMobile(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckSubscribeActivityResponse>> checkSubscribeActivity(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckUpdateResumeMissionResponse>> checkUpdateResumeMission(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckVerifyCodeWhenBindingResult>> checkVerifyCodeWhenBinding(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckVerifyCodeWhenDeleteAccountResponse>> checkVerifyCodeWhenDeleteAccount(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckVerifyCodeWhenImportChickptResumeResponse>> checkVerifyCodeWhenImportChickptResume(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckVerifyCodeResumeVerifyResponse>> checkVerifyCodeWhenResumeVerify(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckVerifyCodeWhenSignInResult>> checkVerifyCodeWhenSignIn(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckVerifyCodeWhenSignUpResult>> checkVerifyCodeWhenSignUp(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckVerifyMailData>> checkVerifyMailWhenResumeVerify(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckVersion>> checkVersion(@Body l0_2 apiParamsBody);

    /**
     * Takes b0_2 instead of l0_2. The two body types are distinct at compile time, so a body built
     * for the l0_2 endpoints cannot be passed here. The same holds for every b0_2 endpoint below.
     */
    @POST("index.php")
    z_2<Response<ClosePostResponse>> closePost(@Body b0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<ClosePostSurveyResponse>> closePostSurvey(@Body b0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetCloseResumeResponse>> closeResume(@Body l0_2 apiParamsBody);

    //收藏職缺
    @POST("index.php")
    z_2<Response<BaseResponse>> collectJob(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<ProblemReportResponse>> contactUs(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CreateFolderResult>> createFolder(@Body l0_2 apiParamsBody);

    //創建簡歷
    @POST("index.php")
    z_2<Response<ResumeCreateResponse>> createResume(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<DeleteAttachmentResponse>> deleteAttachment(@Body l0_2 apiParamsBody);

    /**
     * b0_2 body, like the other chat-window and skill calls. getChatContent and sendMessage take
     * l0_2.
     */
    @POST("index.php")
    z_2<Response<DeleteChatWindowResponse>> deleteChatWindow(@Body b0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<DeleteCompanyResponse>> deleteCompany(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<DeleteEducationResponse>> deleteEducation(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<DeleteFolderResult>> deleteFolder(@Body l0_2 apiParamsBody);

    //刪除集團
    @POST("index.php")
    z_2<Response<DeleteGroupsResponse>> deleteGroups(@Body l0_2 apiParamsBody);

    //刪除應徵紀錄
    @POST("index.php")
    z_2<Response<DeleteJobApplyRecord>> deleteJobApplyRecord(@Body l0_2 apiParamsBody);

    //刪除配對設定
    @POST("index.php")
    z_2<Response<DeleteMatchSettingResponse>> deleteMatchSetting(@Body l0_2 apiParamsBody);

    //刪除線上詢問群組
    @POST("index.php")
    z_2<Response<BaseResponse>> deleteOnlineInquiryGroup(@Body l0_2 apiParamsBody);

    //刪除熊證大頭貼
    @POST("index.php")
    z_2<Response<DeleteResumePhotoRequest>> deletePhotoBear(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<DeleteResponse>> deletePost(@Body b0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<DeleteQuickMessageResponse>> deleteQuickMessage(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<ResumeDeleteResponse>> deleteResume(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<DeleteResumePastWorkResponse>> deleteResumePastWork(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<DeleteResumeWorkExpResponse>> deleteResumeWorkExp(@Body l0_2 apiParamsBody);

    /**
     * deleteSkillChat and deleteSkillUserPhoto take b0_2, while deleteSkillImage takes l0_2.
     */
    @POST("index.php")
    z_2<Response<DeleteSkillChatResponse>> deleteSkillChat(@Body b0_2 apiParamsBody);

    /**
     * l0_2 body, unlike the neighbouring skill deletions.
     */
    @POST("index.php")
    z_2<Response<DeleteSkillImageResponse>> deleteSkillImage(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<DeleteSkillUserPhotoResponse>> deleteSkillUserPhoto(@Body b0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<DeleteStudentChiefResponse>> deleteStudentChief(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<DeleteStudentCommunityResponse>> deleteStudentCommunity(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<DeleteStudentCompetitionResponse>> deleteStudentCompetition(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<DeleteSubscribeSettingResponse>> deleteSubscribeSetting(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<DenyAutoInviteResponse>> denyAutoInvite(@Body l0_2 apiParamsBody);

    //下載簡歷
    @POST("index.php")
    z_2<Response<r0_2>> downloadResume(@Body l0_2 apiParamsBody);

    //評比推薦職缺
    @POST("index.php")
    z_2<Response<EvaluateRecommendJobsResponse>> evaluateRecommendJobs(@Body l0_2 apiParamsBody);

    //取得我封鎖的公司
    @POST("index.php")
    z_2<Response<GetHideCompanyListResponse>> fetchHideCompanyList(@Body l0_2 apiParamsBody);

    //取得簡歷設定
    @POST("index.php")
    z_2<Response<GetResumeSettingResponse>> fetchResumeSetting(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<FinishUpdateResumeMissionResponse>> finishUpdateResumeMission(@Body l0_2 apiParamsBody);

    //關注公司
    @POST("index.php")
    z_2<Response<BaseResponse>> followCompany(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetAILoadingTextResult>> getAILoadingText(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetAIResumeImportStatusResult>> getAIResumeImportStatus(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<AccountBannerTopData>> getAccountBannerTop(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<AccountRecoveryStatusResult>> getAccountRecoveryStatus(@Body l0_2 apiParamsBody);

    /**
     * Not the same call as adImpressionCount; see the response types.
     */
    @POST("index.php")
    z_2<Response<AdImpressionCount>> getAdImpressionCount(@Body l0_2 apiParamsBody);

    //取得成年驗證資訊
    @POST("index.php")
    z_2<Response<GetAdultVerifyInfoResponse>> getAdultVerifyInfo(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<AppleUrl>> getAppleUrl(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetApplyEditResult>> getApplyJobContent(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetAttachmentEditIndexResponse>> getAttachmentEditIndex(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetAutoLoginTokenResult>> getAutoLoginToken(@Body l0_2 apiParamsBody);

    /**
     * AD is also returned by getIndexTextAd, getJobDetailBanner, getMessageBanner and
     * getMineTextAd, so a change to AD affects all of those screens.
     */
    @POST("index.php")
    z_2<Response<AD>> getBanner(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetBonusItemsResponse>> getBonusItems(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CancelInterviewContent>> getCancelInterviewContent(@Body l0_2 apiParamsBody);

    /**
     * Returns m_2 rather than the z_2 used by almost every other endpoint. A caller cannot pass
     * this result through the same z_2 handling as the rest. getNewMessageData returns the same
     * Chat type through z_2.
     */
    @POST("index.php")
    m_2<Response<Chat>> getChatContent(@Body l0_2 apiParamsBody);

    /**
     * The chat list takes b0_2, but getChatContent and getChatMessageAfterSpecificTime take l0_2.
     * Build each body with the type its method declares.
     */
    @POST("index.php")
    z_2<Response<ChatListResponse>> getChatList(@Body b0_2 apiParamsBody);

    /**
     * Like getChatContent, this returns m_2 instead of z_2, so its result type differs from the
     * other chat calls such as getChatList.
     */
    @POST("index.php")
    m_2<Response<ChatUpdate>> getChatMessageAfterSpecificTime(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CheckAppMenu>> getCheckMenu(@Body l0_2 apiParamsBody);

    //簡歷雲端列印
    @POST("index.php")
    z_2<Response<ResumeCloudPrintResponse>> getCloudPrint(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetCollectFoldersMenuResult>> getCollectFoldersMenu(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetCompanyByKeywordsResponse>> getCompanyByKeywords(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CompanyInfoResponse>> getCompanyInfo(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<CompanyJobVacancies>> getGarreTro(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetEducationEditResponse>> getEducationEdit(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetEducationEditIndexResponse>> getEducationEditIndex(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetExperienceEditIndexResponse>> getExperienceEditIndex(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<FeatureJobResponse>> getFeatureJobs(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetFirstProfileConditionResult>> getFirstProfileCondition(@Body l0_2 apiParamsBody);

    /**
     * 我的關注
     */
    @POST("index.php")
    z_2<Response<FollowingCompaniesResponse>> getFollowingCompanies(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GPTBiographySuccessResult>> getGPTBiographyResult(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GPTBiographyStatusResult>> getGPTBiographyStatus(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GPTBiographyStep1Result>> getGPTBiographyStep1(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GPTBiographyStep2Result>> getGPTBiographyStep2(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GPTBiographyStep3Result>> getGPTBiographyStep3(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetResumeHopeJobResponse>> getHopeJob(@Body l0_2 apiParamsBody);

    /**
     * 首頁
     */
    @POST("index.php")
    z_2<Response<GetIndexResponse>> getIndex(@Body l0_2 apiParamsBody);

    /**
     * 首頁
     */
    @POST("index.php")
    z_2<Response<FloatAD>> getIndexFloatAd(@Body l0_2 apiParamsBody);

    /**
     * The modal ad uses AdvertisementsModel, not AD or FloatAD like the other index ads.
     */
    @POST("index.php")
    z_2<Response<AdvertisementsModel>> getIndexModalAD(@Body l0_2 apiParamsBody);

    /**
     * 首頁
     */
    @POST("index.php")
    z_2<Response<AD>> getIndexTextAd(@Body l0_2 apiParamsBody);

    /**
     * FloatAD is shared with getIndexFloatAd and getJobListFloatAd.
     */
    @POST("index.php")
    z_2<Response<FloatAD>> getIndexTopBannerAd(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetInterviewConfirmRecords>> getInterviewConfirmRecords(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<InterviewDetail>> getInterviewDetail(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetInviteApplyRecordsResponse>> getInviteApplyRecords(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetApplyRecordResult>> getJobApplyContent(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetApplyRecordsResult>> getJobApplyRecord(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<JobMapLatLngByLocal>> getJobAreaCoordinate(@Body l0_2 apiParamsBody);

    //取得職缺收藏
    @POST("index.php")
    z_2<Response<JobCollectionResponse>> getJobCollection(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<JobMapCities>> getJobCountOfMap(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<AD>> getJobDetailBanner(@Body l0_2 apiParamsBody);

    /**
     * getJobInfo returns JobDetail.
     */
    @POST("index.php")
    z_2<Response<JobDetail>> getJobInfo(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<FloatAD>> getJobListFloatAd(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetJobNameByExperiencesResponse>> getJobNameByExperiences(@Body l0_2 apiParamsBody);

    /**
     * getJobs and getJobsOfMap both return JobVacancies. getGarreTro uses
     * CompanyJobVacancies instead.
     */
    @POST("index.php")
    z_2<Response<JobVacancies>> getJobs(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetJobsByKeywordsResponse>> getJobsByKeywords(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<JobVacancies>> getJobsOfMap(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<MailRecord>> getMailContent(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetMatchJobsResponse>> getMatchJobs(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetMatchNotificationsResponse>> getMatchNotifications(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<MatchSettingEditResponse>> getMatchSettingEdit(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<MatchSettingsResponse>> getMatchSettings(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<AD>> getMessageBanner(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<MineInfoResponse>> getMineInfo(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<AD>> getMineTextAd(@Body l0_2 apiParamsBody);

    /**
     * getMyClosePosts, getMyOpenPosts and getMySkillPosts all take b0_2.
     */
    @POST("index.php")
    z_2<Response<MyClosePostsResponse>> getMyClosePosts(@Body b0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<MyOpenPostsResponse>> getMyOpenPosts(@Body b0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<MySkillPostsResponse>> getMySkillPosts(@Body b0_2 apiParamsBody);

    /**
     * Same Chat payload as getChatContent, but wrapped in z_2. Switching between the two calls
     * also changes the caller's result type.
     */
    @POST("index.php")
    z_2<Response<Chat>> getNewMessageData(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<NotificationClickResponse>> getNotificationClick(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetNotificationContentResponse>> getNotificationContent(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetNotificationsResponse>> getNotifications(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<OnlineInquiry>> getOnlineInquiryList(@Body l0_2 apiParamsBody);

    /**
     * b0_2 body.
     */
    @POST("index.php")
    z_2<Response<GetOwnSkillsResponse>> getOwnSkills(@Body b0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<PersonalityTestResponse>> getPersonalityTestData(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetQuickMessagesResponse>> getQuickMessages(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetQuickReplyResponse>> getQuickReplyNum(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetRecommendJobsResponse>> getRecommendJobs(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<RejectInterviewContent>> getRejectInterviewContent(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<MailReplyContent>> getReplyMailContent(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<ReportJobKindsResponse>> getReportJobKinds(@Body l0_2 apiParamsBody);

    //簡歷中心
    @POST("index.php")
    z_2<Response<ResumeCenterResponse>> getResumeCenter(@Body l0_2 apiParamsBody);

    //取得創建簡歷所需資料
    @POST("index.php")
    z_2<Response<ResumeGetCreateDataResponse>> getResumeCreateData(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetResumeEditIndexResponse>> getResumeEditIndex(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetResumeImportCloseStatusResult>> getResumeImportCloseStatus(@Body l0_2 apiParamsBody);

    //取得簡歷基本資料
    @POST("index.php")
    z_2<Response<ResumeInfo>> getResumeInfo(@Body l0_2 apiParamsBody);

    //取得簡歷key
    @POST("index.php")
    z_2<Response<ResumeKeyResponse>> getResumeKey(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetResumePastWorkResponse>> getResumePastWork(@Body l0_2 apiParamsBody);

    //取得熊證大頭貼
    @POST("index.php")
    z_2<Response<ResumePhotoInfoResponse>> getResumePhotoInfo(@Body l0_2 apiParamsBody);

    //取得簡歷基本資料
    @POST("index.php")
    z_2<Response<ResumeProfileInfoResponse>> getResumeProfileInfo(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetResumeWorkExpResponse>> getResumeWorkExp(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetSafetyInterviewEditResponse>> getSafetyInterviewEditData(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetSafetyInterviewShareContentResponse>> getSafetyInterviewShareContent(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetSchoolDepartmentByKeywordsResponse>> getSchoolDepartmentByKeywords(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetSchoolNameByKeywordsResponse>> getSchoolNameByKeywords(@Body l0_2 apiParamsBody);

    /**
     * 職缺搜尋
     */
    @POST("index.php")
    z_2<Response<DigitAd>> getSearchJobBannerAd(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<ShortResume>> getShortResume(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetShortTimeApplyRecordResult>> getShortTimeApplyRecord(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetShortTimeCompanyInfoResult>> getShortTimeCompanyInfo(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetShortTimeCompanyJobsResult>> getShortTimeCompanyJobs(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetShortTimeJobInfoResult>> getShortTimeJobInfo(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SimilarJobsResponse>> getSimilarJobs(@Body l0_2 apiParamsBody);

    /**
     * getSkillList and getSkillMessages take b0_2. getSkillPosts takes l0_2.
     */
    @POST("index.php")
    z_2<Response<SkillListResponse>> getSkillList(@Body b0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SkillMessagesResponse>> getSkillMessages(@Body b0_2 apiParamsBody);

    /**
     * getSkillPostDetail, getSkillPostEdit and getSkillPosts take l0_2, while the other skill-post
     * and skill-profile calls take b0_2.
     */
    @POST("index.php")
    z_2<Response<SkillPostDetailResponse>> getSkillPostDetail(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SkillPostEditResponse>> getSkillPostEdit(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SkillPostsResponse>> getSkillPosts(@Body l0_2 apiParamsBody);


    /**
     * b0_2 body, as is getSkillProfileEdit.
     */
    @POST("index.php")
    z_2<Response<SkillProfileResponse>> getSkillProfile(@Body b0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SkillProfileEditResponse>> getSkillProfileEdit(@Body b0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetStudentChiefEditResponse>> getStudentChiefEdit(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetStudentChiefEditIndexResponse>> getStudentChiefEditIndex(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetStudentCommunityEditResponse>> getStudentCommunityEdit(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetStudentCommunityEditIndexResponse>> getStudentCommunityEditIndex(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetStudentCompetitionEditResponse>> getStudentCompetitionEdit(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetStudentCompetitionEditIndexResponse>> getStudentCompetitionEditIndex(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<UnReadCount>> getUnreadNum(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetVisitNotificationsResponse>> getVisitNotifications(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<WhereSetData>> getWhereSetData(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<GetWorkExpSampleResponse>> getWorkExpSample(@Body l0_2 apiParamsBody);

    @Multipart
    @POST("index.php")
    z_2<Response<ImportAIResumeResult>> importAIResume(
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
            @Part a0_2 file,
            @Part("file_name") String file_name,
            @Part("advertising_id") String advertising_id
    );

    @POST("index.php")
    z_2<Response<ImportGPTBiographyResult>> importGPTBiography(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<IsPhoneVerification>> isPhoneVerification(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<KeywordAutocompleteResponse>> keywordAutocomplete(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<LikePostResponse>> likePost(@Body l0_2 apiParamsBody);

    /**
     * Login3 is the response type for plain login. Registration returns Register.
     */
    @POST("index.php")
    z_2<Response<Login3>> login(@Body l0_2 apiParamsBody);

    /**
     * Apple login returns ThirdPartAppleLogin, not the ThirdPartLogin shared by the Facebook and
     * Google logins. Its result cannot go through the same handler without conversion.
     */
    @POST("index.php")
    z_2<Response<ThirdPartAppleLogin>> loginByApple(@Body l0_2 apiParamsBody);

    /**
     * Shares ThirdPartLogin with loginByGoogle.
     */
    @POST("index.php")
    z_2<Response<ThirdPartLogin>> loginByFacebook(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<ThirdPartLogin>> loginByGoogle(@Body l0_2 apiParamsBody);

    /**
     * logout returns only BaseResponse.
     */
    @POST("index.php")
    z_2<Response<BaseResponse>> logout(@Body l0_2 apiParamsBody);

    /**
     * b0_2 body.
     */
    @POST("index.php")
    z_2<Response<MarkAsReadResponse>> markAsRead(@Body b0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<OpenPostResponse>> openPost(@Body b0_2 apiParamsBody);

    /**
     * This is the only endpoint with module and action fixed in the URL query string. The body
     * still goes out as a normal POST body alongside that query. Changing the path here changes
     * the routing for this call alone.
     */
    @POST("index.php?module=other&action=pushReceiveCount")
    z_2<Response<PostONotificationData>> postONotification(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<ReadAIResumeImportResult>> readAIResumeImportResult(@Body l0_2 apiParamsBody);

    /**
     * 已讀群組
     */
    @POST("index.php")
    z_2<Response<ReadGroupMessagesResponse>> readGroupMessages(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<Register>> registerAccount(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<StickyResponse>> removeSticky(@Body l0_2 apiParamsBody);

    /**
     * renameFolder returns BaseResponse, while createFolder and deleteFolder have dedicated result
     * types.
     */
    @POST("index.php")
    z_2<Response<BaseResponse>> renameFolder(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<MailReply>> replyMail(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<ReportJob>> reportJob(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<RestartGPTBiographyResult>> restartGPTBiography(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveEducationResponse>> saveEducation(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveExpertiseResponse>> saveExpertise(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveFirstProfileConditionResult>> saveFirstProfileCondition(@Body l0_2 apiParamsBody);

    /**
     * saveHiddenCompany and savePastWorkYear share SaveResponseWithMsg.
     */
    @POST("index.php")
    z_2<Response<SaveResponseWithMsg>> saveHiddenCompany(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveResumeHopeJobResponse>> saveHopeJob(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveIntroResponse>> saveIntro(@Body l0_2 apiParamsBody);

    //儲存語言
    @POST("index.php")
    z_2<Response<SaveLanguageResponse>> saveLanguageBear(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveLicenseResponse>> saveLicense(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveMatchSettingResponse>> saveMatchSetting(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveOtherExpertiseResponse>> saveOtherExpertise(@Body l0_2 apiParamsBody);

    /**
     * b0_2 body. getOwnSkills also takes b0_2.
     */
    @POST("index.php")
    z_2<Response<SaveOwnSkillsResponse>> saveOwnSkills(@Body b0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveResponseWithMsg>> savePastWorkYear(@Body l0_2 apiParamsBody);

    /**
     * savePost takes l0_2, while openPost, closePost and deletePost take b0_2.
     */
    @POST("index.php")
    z_2<Response<SavePostResponse>> savePost(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveProfileMatchResponse>> saveProfileMatch(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveQuickMessageResponse>> saveQuickMessage(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveResumePastWorkResponse>> saveResumePastWork(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveResumeProfileInfoResponse>> saveResumeProfileInfo(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveResumeWorkExpResponse>> saveResumeWorkExp(@Body l0_2 apiParamsBody);

    /**
     * b0_2 body.
     */
    @POST("index.php")
    z_2<Response<SaveSkillMembersClauseResponse>> saveSkillMembersClause(@Body b0_2 apiParamsBody);

    /**
     * b0_2 body. getSkillProfile and getSkillProfileEdit take b0_2 as well.
     */
    @POST("index.php")
    z_2<Response<SaveSkillProfileResponse>> saveSkillProfile(@Body b0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveStudentChiefResponse>> saveStudentChief(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveStudentCommunityResponse>> saveStudentCommunity(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveStudentCompetitionResponse>> saveStudentCompetition(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SaveVehicleResponse>> saveVehicle(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SearchCompanyNameResponse>> searchCompanyName(@Body l0_2 apiParamsBody);

    /**
     * b0_2 body.
     */
    @POST("index.php")
    z_2<Response<SearchTopicResponse>> searchTopic(@Body b0_2 apiParamsBody);

    /**
     * Separate from sendPhoneVerification; this one returns SendChickptVerifyCodeResponse.
     */
    @POST("index.php")
    z_2<Response<SendChickptVerifyCodeResponse>> sendChickptVerifyCode(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<Send>> sendMessage(@Body l0_2 apiParamsBody);

    /**
     * The verification send returns SendVerifyCodeResult, and isPhoneVerification returns
     * IsPhoneVerification.
     */
    @POST("index.php")
    z_2<Response<SendVerifyCodeResult>> sendPhoneVerification(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SendSafetyInterviewRemindResponse>> sendSafetyInterviewRemind(@Body l0_2 apiParamsBody);

    //發送技能貼訊息
    @POST("index.php")
    z_2<Response<SendSkillMessageResponse>> sendSkillMessage(@Body b0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SendVerifyMailData>> sendVerifyMail(@Body l0_2 apiParamsBody);

    /**
     * setInviteApplyRead returns SetInviteApplyReadResponse. getInviteApplyRecords has its own
     * type.
     */
    @POST("index.php")
    z_2<Response<SetInviteApplyReadResponse>> setInviteApplyRead(@Body l0_2 apiParamsBody);

    /**
     * setResumeDefault and setResumeRename return ResumeDefaultResponse and ResumeRenameResponse
     * respectively.
     */
    @POST("index.php")
    z_2<Response<ResumeDefaultResponse>> setResumeDefault(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<ResumeRenameResponse>> setResumeRename(@Body l0_2 apiParamsBody);

    /**
     * Short-resume apply returns ShortResumeApply, separate from applyJob's ApplyForJob.
     */
    @POST("index.php")
    z_2<Response<ShortResumeApply>> shortResumeApply(@Body l0_2 apiParamsBody);

    /**
     * b0_2 body.
     */
    @POST("index.php")
    z_2<Response<SkillCheckAgeResponse>> skillCheckAge(@Body b0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<StartUpSafetyInterviewResponse>> startUpSafetyInterview(@Body l0_2 apiParamsBody);

    /**
     * The GPT biography calls (steps 1 to 3, status, result, submit, restart and import) each
     * declare their own result type.
     */
    @POST("index.php")
    z_2<Response<SubmitGPTBiographyResult>> submitGPTBiography(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<SubscribeSearchConditionResponse>> subscribeSearchCondition(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<TrackAD>> trackAD(@Body l0_2 apiParamsBody);

    //取消收藏職缺
    @POST("index.php")
    z_2<Response<BaseResponse>> unCollectJob(@Body l0_2 apiParamsBody);

    //取消關注公司
    @POST("index.php")
    z_2<Response<BaseResponse>> unFollowCompany(@Body l0_2 apiParamsBody);

    /**
     * Returns BaseResponse, the same as blockCompany.
     */
    @POST("index.php")
    z_2<Response<BaseResponse>> unblockCompany(@Body l0_2 apiParamsBody);

    /**
     * The three updateAll calls each return their own type.
     */
    @POST("index.php")
    z_2<Response<UpdateAllMatchesResponse>> updateAllMatches(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<UpdateAllNotificationsResponse>> updateAllNotifications(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<UpdateAllVisitsResponse>> updateAllVisits(@Body l0_2 apiParamsBody);

    /**
     * updateMatchClick returns UpdateMatchClickResponse. getNotificationClick uses
     * NotificationClickResponse.
     */
    @POST("index.php")
    z_2<Response<UpdateMatchClickResponse>> updateMatchClick(@Body l0_2 apiParamsBody);

    /**
     * Same part list and order as importAIResume: resume_id, then the file, then file_name and
     * advertising_id. The uploader sends "m_id", while UploadPhoto sends "mid", "flag", "chkKey"
     * and "form" with none of ver, os_type, login_key or device_id. Keep each method's part names
     * exactly as declared.
     */
    @Multipart
    @POST("index.php")
    z_2<Response<UploadAttachmentResponse>> uploadAttachment(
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
            @Part a0_2 file,
            @Part("file_name") String file_name,
            @Part("advertising_id") String advertising_id
    );

    //上傳技能貼圖片
    @Multipart
    @POST("index.php")
    z_2<Response<UploadSkillImageResponse>> uploadSkillImage(
            @Part("module") String module,
            @Part("action") String action,
            @Part("ver") String ver,
            @Part("m_id") String m_id,
            @Part("os_type") String os_type,
            @Part("login_key") String login_key,
            @Part("device_id") String device_id,
            @Part("app_version") String app_version,
            @Part a0_2 file
    );

    /**
     * Unlike the resume uploads, the skill uploads send app_version and no a_id, a_id_time or
     * advertising_id. The file is the last part. This list matches uploadSkillImage part for part;
     * only the response type differs.
     */
    @Multipart
    @POST("index.php")
    z_2<Response<UploadSkillUserPhotoResponse>> uploadSkillUserPhoto(
            @Part("module") String module,
            @Part("action") String action,
            @Part("ver") String ver,
            @Part("m_id") String m_id,
            @Part("os_type") String os_type,
            @Part("login_key") String login_key,
            @Part("device_id") String device_id,
            @Part("app_version") String app_version,
            @Part a0_2 file
    );

    /**
     * verifyAutoLoginToken pairs by name with getAutoLoginToken, but each has its own result type.
     */
    @POST("index.php")
    z_2<Response<VerifyAutoLoginTokenResult>> verifyAutoLoginToken(@Body l0_2 apiParamsBody);

    @POST("index.php")
    z_2<Response<VerifyIdCardWhenAccountRecoveryResult>> verifyIdCardWhenAccountRecovery(@Body l0_2 apiParamsBody);
}
