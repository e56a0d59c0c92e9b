/*
 * Declares how company information is fetched: a Single of the raw Retrofit response, built from
 * the given CompanyData.
 */
package app.company.remote;

import io.reactivex.Single;

import retrofit2.Response;

import tw.com.ixralor.model.data.requestParameter.pageItem.CompanyData;
import tw.com.ixralor.model.data.responseData.CompanyInfoResponse;

public interface CompanyDataSource {
    Single<Response<CompanyInfoResponse>> fetchCompanyInfo(CompanyData companyData);
}
