package app.company.remote;

import k2.b.l;

import p2.x;

import tw.com.ixralor.model.data.requestParameter.pageItem.CompanyData;
import tw.com.ixralor.model.data.responseData.CompanyInfoResponse;

/**
 * Company lookups; the shown implementation adds login fields from the stored account.
 */
public interface CompanyDataSource {
    l<x<CompanyInfoResponse>> fetchCompanyInfo(CompanyData companyData);
}
