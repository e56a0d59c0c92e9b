package app.data.member.remote;

import k2.b.l;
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
 * Most calls return their body wrapped in x; getAccountData, isVersionValid, isLoggedIn,
 * checkNickname and checkAccount return plain values instead.
 */
public interface OtherRepository {
    l<Response<AD>> getAd();

    l<AccountData> getAccountData();

    l<Response<CheckAppMenu>> getAppMenu();

    /**
     * trackAd and addAdImpression take the same int adId but return different bodies.
     */
    l<Response<TrackAD>> trackAd(int adId);

    l<Response<AD>> getAdPopup();

    l<Response<PersonalityTestRequest>> getPersonalityTest();

    l<Response<ProblemReportResponse>> reportProblem(ProblemReportData problemReportData);

    l<Response<ReportJob>> reportJob(ReportData data);

    l<Response<AdImpressionCount>> addAdImpression(int adId);

    l<Response<CheckActivityJobBannerData>> getActivityJobBanner();

    l<Response<AD>> getAdMenu();

    l<Response<AD>> getAdList();

    l<Response<AD>> getAdFloat();

    l<Response<CheckVersion>> getVersion();

    /**
     * Takes a CheckVersion of the kind getVersion emits, so callers fetch first and then validate.
     */
    l<Boolean> isVersionValid(CheckVersion checkVersion);

    l<Boolean> isLoggedIn();

    l<Boolean> checkNickname(String nickname);

    l<Boolean> checkAccount(String account);

    l<Response<AppleUrl>> getAppleUrl();

    /**
     * Blocking and unblocking take separate request types but share BaseResponse.
     */
    l<Response<BaseResponse>> blockCompany(BlockCompanyData data);

    l<Response<BaseResponse>> unblockCompany(UnblockCompanyData data);
}
