/*
 * Declares the RxJava contract for member-side odds and ends: ads for several placements, ad click
 * and impression tracking, menu, banner and version checks, problem and job reports, company
 * blocking, and a few local saves. Every method returns a Single, so each call yields one value or
 * one error. Calls that emit a retrofit Response let callers check the HTTP status before reading
 * the body, which can be null on an unsuccessful response.
 */
package app.data.member.remote;

import io.reactivex.Single;

import retrofit2.Response;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.BlockCompanyData;
import tw.com.ixralor.model.data.requestParameter.PersonalityTestRequest;
import tw.com.ixralor.model.data.requestParameter.ProblemReportData;
import tw.com.ixralor.model.data.requestParameter.ReportData;
import tw.com.ixralor.model.data.requestParameter.UnblockCompanyData;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.AdImpressionCount;
import tw.com.ixralor.model.data.responseData.AppleUrl;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.CheckActivityJobBannerData;
import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.data.responseData.CheckVersion;
import tw.com.ixralor.model.data.responseData.ProblemReportResponse;
import tw.com.ixralor.model.data.responseData.ReportJob;
import tw.com.ixralor.model.data.responseData.TrackAD;

/**
 * Most calls return their body wrapped in x; getAccountData, saveVersion, clearOtherLocalData,
 * saveDeviceId and saveToken return plain values instead.
 */
public interface OtherRepository {
    /**
     * getIndexBannerAd, getIndexFloatAd, getMineTextAd, getIndexTextAd and getJobBannerAd take no
     * arguments and all emit the same AD body type.
     */
    Single<Response<AD>> getIndexBannerAd();

    Single<AccountData> getAccountData();

    Single<Response<CheckAppMenu>> getCheckAppMenu();

    /**
     * recordAdClick and countAdImpression take the same int adId but return different bodies.
     */
    Single<Response<TrackAD>> recordAdClick(int adId);

    Single<Response<AD>> getIndexFloatAd();

    /**
     * getMbtiResult emits its body as a PersonalityTestRequest, a type from the request-parameter
     * package rather than the response-data one.
     */
    Single<Response<PersonalityTestRequest>> getMbtiResult();

    Single<Response<ProblemReportResponse>> reportProblem(ProblemReportData problemReportData);

    Single<Response<ReportJob>> reportJob(ReportData data);

    Single<Response<AdImpressionCount>> countAdImpression(int adId);

    Single<Response<CheckActivityJobBannerData>> checkActivityJobBanner();

    Single<Response<AD>> getMineTextAd();

    Single<Response<AD>> getIndexTextAd();

    Single<Response<AD>> getJobBannerAd();

    Single<Response<CheckVersion>> checkVersion();

    /**
     * Takes a CheckVersion of the kind checkVersion emits, so callers fetch first and then save it.
     */
    Single<Boolean> saveVersion(CheckVersion checkVersion);

    Single<Boolean> clearOtherLocalData();

    Single<Boolean> saveDeviceId(String nickname);

    Single<Boolean> saveToken(String account);

    Single<Response<AppleUrl>> getAppleAuthorizeUrl();

    /**
     * Blocking and unblocking take separate request types, but both emit a plain BaseResponse
     * body.
     */
    Single<Response<BaseResponse>> blockCompany(BlockCompanyData data);

    Single<Response<BaseResponse>> unblockCompany(UnblockCompanyData data);
}
