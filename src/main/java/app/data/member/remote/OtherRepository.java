package app.data.member.remote;

import k2.b.l;

import p2.x;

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
    l<x<AD>> getAd();

    l<AccountData> getAccountData();

    l<x<CheckAppMenu>> getAppMenu();

    /**
     * trackAd and addAdImpression take the same int adId but return different bodies.
     */
    l<x<TrackAD>> trackAd(int adId);

    l<x<AD>> getAdPopup();

    l<x<PersonalityTestRequest>> getPersonalityTest();

    l<x<ProblemReportResponse>> reportProblem(ProblemReportData problemReportData);

    l<x<ReportJob>> reportJob(ReportData data);

    l<x<AdImpressionCount>> addAdImpression(int adId);

    l<x<CheckActivityJobBannerData>> getActivityJobBanner();

    l<x<AD>> getAdMenu();

    l<x<AD>> getAdList();

    l<x<AD>> getAdFloat();

    l<x<CheckVersion>> getVersion();

    /**
     * Takes a CheckVersion of the kind getVersion emits, so callers fetch first and then validate.
     */
    l<Boolean> isVersionValid(CheckVersion checkVersion);

    l<Boolean> isLoggedIn();

    l<Boolean> checkNickname(String nickname);

    l<Boolean> checkAccount(String account);

    l<x<AppleUrl>> getAppleUrl();

    /**
     * Blocking and unblocking take separate request types but share BaseResponse.
     */
    l<x<BaseResponse>> blockCompany(BlockCompanyData data);

    l<x<BaseResponse>> unblockCompany(UnblockCompanyData data);
}
