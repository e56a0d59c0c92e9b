package viewmodel;

import okhttp3.MultipartBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Single;

import tw.com.ixralor.model.data.requestParameter.ResumeBasicData;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.BiographyEditResponse;
import tw.com.ixralor.model.data.responseData.ContentInfoResponse;
import tw.com.ixralor.model.data.responseData.GetHandicappedResponse;
import tw.com.ixralor.model.data.responseData.GetResumeOtherAddResponse;
import tw.com.ixralor.model.data.responseData.GetResumeOtherResponse;
import tw.com.ixralor.model.data.responseData.GetWorkExpEditDataResponse;
import tw.com.ixralor.model.data.responseData.LanguageEditResponse;
import tw.com.ixralor.model.data.responseData.ResumeBiographyResponse;
import tw.com.ixralor.model.data.responseData.ResumeEducationDataResponse;
import tw.com.ixralor.model.data.responseData.SaveBiographyResponse;
import tw.com.ixralor.model.data.responseData.SaveResumeOtherFieldResponse;
import tw.com.ixralor.model.data.responseData.ResumeSingleDataResponse;
import tw.com.ixralor.model.data.responseData.SingleReloadDataResponse;
import tw.com.ixralor.model.data.responseData.SkillExpertiseResponse;
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse;

import com.google.gson.JsonObject;

/**
 * The older resume-centre pages' calls (module resume on index.php): each page reads its fields
 * through the action the resume centre hands it (getResumeContactView, getHomePhone …) and saves
 * them through the save action its reply names.
 */
public interface ResumePageApi {
    @POST("index.php")
    Single<Response<ContentInfoResponse>> getContentInfo(@Body MultipartBody body);

    /** A page's plain field reply (the fields of the resume part by name). */
    @POST("index.php")
    Single<Response<JsonObject>> getFields(@Body MultipartBody body);

    @POST("index.php")
    Single<Response<LanguageEditResponse>> getLanguageEdit(@Body MultipartBody body);

    @POST("index.php")
    Single<Response<SkillExpertiseResponse>> getSkillExpertise(@Body MultipartBody body);

    /** A condition page's section: its rows with their options, and its save action. */
    @POST("index.php")
    Single<Response<GetResumeOtherResponse>> getResumeOther(@Body MultipartBody body);

    @POST("index.php")
    Single<Response<ResumeSingleDataResponse>> getResumeCondition(@Body MultipartBody body);

    /** The disability page's items: each a section of its type and level rows with their options. */
    @POST("index.php")
    Single<Response<GetHandicappedResponse>> getHandicapped(@Body MultipartBody body);

    @POST("index.php")
    Single<Response<GetResumeOtherAddResponse>> getResumeOtherAdd(@Body MultipartBody body);

    @POST("index.php")
    Single<Response<SaveResumeOtherFieldResponse>> saveResumeOther(@Body MultipartBody body);

    @POST("index.php")
    Single<Response<ResumeBiographyResponse>> getBiography(@Body MultipartBody body);

    @POST("index.php")
    Single<Response<BiographyEditResponse>> getBiographyEdit(@Body MultipartBody body);

    @POST("index.php")
    Single<Response<SaveBiographyResponse>> saveBiography(@Body MultipartBody body);

    @POST("index.php")
    Single<Response<BaseResponse>> save(@Body MultipartBody body);

    @POST("index.php")
    Single<Response<ResumeEducationDataResponse>> getEducation(@Body MultipartBody body);

    @POST("index.php")
    Single<Response<WorkExpEditOtherDataResponse>> getOtherEdit(@Body MultipartBody body);

    @POST("index.php")
    Single<Response<ResumeBasicData>> getBasic(@Body MultipartBody body);

    @POST("index.php")
    Single<Response<SingleReloadDataResponse>> reloadRow(@Body MultipartBody body);

    @POST("index.php")
    Single<Response<GetWorkExpEditDataResponse>> getWorkExpEdit(@Body MultipartBody body);

    @POST("index.php")
    Single<Response<WorkExpEditOtherDataResponse>> getWorkExpOther(@Body MultipartBody body);
}
