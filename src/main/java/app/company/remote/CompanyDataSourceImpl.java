/*
 * Fetches a company's profile and its job list from the remote API. Each method reads the stored
 * account from the shared account local source and copies its id, OS type, login key and device id
 * into the caller's CompanyData. It then builds a multipart form from those fields plus the
 * company-specific ones and sends it through the API holder. The copying happens inside flatMap,
 * so the request object is changed only when loadAccount emits, and again on each resubscription.
 */
package app.company.remote;

import app.datasource.AccountLocalDataSource;
import app.api.request.FindJobApiHolder;

import io.reactivex.Single;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;

import retrofit2.Response;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.pageItem.CompanyData;
import tw.com.ixralor.model.data.responseData.CompanyInfoResponse;
import tw.com.ixralor.model.data.responseData.JobVacancies;

public final class CompanyDataSourceImpl implements CompanyDataSource {
    /**
     * Remote API holder; both fetch methods send their forms through its api field.
     */
    public FindJobApiHolder remoteDataResource = new FindJobApiHolder(null, 1);
    public AccountLocalDataSource memberLocalDataSource;
    
    public CompanyDataSourceImpl() {
        AccountLocalDataSource.Holder holder = AccountLocalDataSource.Holder.INSTANCE;
        // The account source is the holder's shared DEFAULT instance, so this class reads the same
        // stored account as any other user of DEFAULT.
        memberLocalDataSource = AccountLocalDataSource.Holder.DEFAULT;
    }

    @Override
    public Single<Response<CompanyInfoResponse>> fetchCompanyInfo(final CompanyData companyData) {
        // A null companyData fails here at call time through Kotlin's parameter check, before any
        // Single is built.
        if(companyData == null) {
            Intrinsics.checkNotNullParameter(companyData, "companyData");
            throw null;
        }
        
        Single<Response<CompanyInfoResponse>> result = memberLocalDataSource.loadAccount()
            .flatMap(new Function() {
                @Override
                public Object apply(Object obj){
                    AccountData accountData = (AccountData)obj;

                    // A null account emitted by loadAccount fails the same way, but inside
                    // flatMap, so it ends the Single with an error instead of being thrown to the
                    // caller.
                    if(accountData == null) {
                        Intrinsics.checkNotNullParameter(accountData, "it");
                        throw null;
                    }

                    // These setters overwrite any account fields the caller put into companyData,
                    // so the values sent always come from the stored account.
                    companyData.setM_id(accountData.getMId());
                    companyData.setOs_type(accountData.getOsType());
                    companyData.setLogin_key(accountData.getLoginKey());
                    companyData.setDevice_id(accountData.getDeviceId());

                    // Account fields are filled in above, then sent as a multipart form
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    builder.addFormDataPart("m_id", companyData.getM_id());
                    builder.addFormDataPart("os_type", companyData.getOs_type());
                    builder.addFormDataPart("login_key", companyData.getLogin_key());
                    builder.addFormDataPart("device_id", companyData.getDevice_id());
                    // company_id is the only caller-chosen value in this form; module and action
                    // are fixed and select the server operation.
                    builder.addFormDataPart("company_id", companyData.getCompanyId());
                    builder.addFormDataPart("module", "company");
                    builder.addFormDataPart("action", "getCompanyInfo");
                    MultipartBody requestBody = builder.build();

                    return remoteDataResource.api.getCompanyInfo(requestBody);
                }
        });
        // Asserts that the chained Single is non-null; the chain itself is unchanged.
        Intrinsics.checkNotNullExpressionValue(result, "memberLocalDataSource.ge\u2026ompanyData)\n            }");
        return result;
    }

    /**
     * Follows the same flow as fetchCompanyInfo for a company's vacancies, adding paging fields
     * and a different action. It is not declared on CompanyDataSource, so callers need this
     * concrete type.
     */
    public Single<Response<JobVacancies>> fetchCompanyJobs(final CompanyData companyData) {
        if(companyData == null) {
            Intrinsics.checkNotNullParameter(companyData, "companyData");
            throw null;
        }

        Single<Response<JobVacancies>> result = memberLocalDataSource.loadAccount()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object obj){
                        AccountData accountData = (AccountData)obj;

                        if(accountData == null) {
                            Intrinsics.checkNotNullParameter(accountData, "it");
                            throw null;
                        }

                        companyData.setM_id(accountData.getMId());
                        companyData.setOs_type(accountData.getOsType());
                        companyData.setLogin_key(accountData.getLoginKey());
                        companyData.setDevice_id(accountData.getDeviceId());

                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("m_id", companyData.getM_id());
                        builder.addFormDataPart("os_type", companyData.getOs_type());
                        builder.addFormDataPart("login_key", companyData.getLogin_key());
                        builder.addFormDataPart("device_id", companyData.getDevice_id());
                        builder.addFormDataPart("company_id", companyData.getCompanyId());
                        // page and per_page pass through unchanged from companyData; nothing here
                        // checks their range.
                        builder.addFormDataPart("page", companyData.getPage());
                        builder.addFormDataPart("per_page", companyData.getPerPage());
                        builder.addFormDataPart("module", "company");
                        builder.addFormDataPart("action", "getCompanyJobs");
                        MultipartBody requestBody = builder.build();

                        return remoteDataResource.api.getJobVacancyList(requestBody);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(result, "memberLocalDataSource.ge\u2026ompanyData)\n            }");
        return result;
    }
}
