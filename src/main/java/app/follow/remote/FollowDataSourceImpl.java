/*
 * Talks to the server's folder module through two paged list reads and four item actions. Every
 * method takes the same path. It loads the stored account from the account local source and copies
 * its id, OS type, login key and device id into the caller's request object. It then builds a
 * multipart form from those values, the method's own fields, a fixed module and action, and ver 1,
 * and sends it through the API holder. Both collaborators are injected, a bit mask can pick
 * defaults for either, and after construction they are only read.
 */
package app.follow.remote;

import app.datasource.AccountLocalDataSource;
import app.api.request.FindJobApiHolder;

import io.reactivex.Single;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;

import retrofit2.Response;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.FollowData;
import tw.com.ixralor.model.data.requestParameter.pageItem.FolderData;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.FollowingCompaniesResponse;
import tw.com.ixralor.model.data.responseData.JobCollectionResponse;

public final class FollowDataSourceImpl implements FollowDataSource {
    /**
     * Holder whose api sends every request built here; it is non-null after construction.
     */
    public FindJobApiHolder folderRemoteDataResource;
    /**
     * Source of the stored account read at the start of each request; it is non-null after
     * construction.
     */
    public AccountLocalDataSource memberLocalDataSource;
    
    // Bits of defaultsMask select which arguments are replaced by their defaults
    public FollowDataSourceImpl(FindJobApiHolder folderRemoteDataResource, AccountLocalDataSource memberLocalDataSource, int defaultsMask) {
        // Bit 1 replaces the given holder with a new one, so a null first argument is allowed when
        // this bit is set. For example, mask 1 with a null holder and a real account source keeps
        // that account source and builds a new holder.
        if((defaultsMask & 1) != 0) {
            // Builds the holder the same way CompanyDataSourceImpl does for its default.
            folderRemoteDataResource = new FindJobApiHolder(null, 1);
        }
        // Bit 2 swaps in the shared DEFAULT account source whatever was passed, so mask 3 ignores
        // both arguments and mask 0 uses both as given.
        if((defaultsMask & 2) != 0) {
            AccountLocalDataSource.Holder holder = AccountLocalDataSource.Holder.INSTANCE;
            memberLocalDataSource = AccountLocalDataSource.Holder.DEFAULT;
        }
        // These null checks run after the defaults are applied, so they fail only when an argument
        // is null and its bit is clear, for example mask 0 with a null holder.
        if(folderRemoteDataResource == null) {
            Intrinsics.checkNotNullParameter(folderRemoteDataResource, "folderRemoteDataResource");
            throw null;
        }

        if(memberLocalDataSource == null) {
            Intrinsics.checkNotNullParameter(memberLocalDataSource, "memberLocalDataSource");
            throw null;
        }
        this.folderRemoteDataResource = folderRemoteDataResource;
        this.memberLocalDataSource = memberLocalDataSource;
    }

    /**
     * Lists the companies followed in one folder, one page at a time. folder_id, page and per_page
     * come from folderData as given, while its account fields are replaced.
     */
    @Override
    public Single<Response<FollowingCompaniesResponse>> getFollowingCompanies(final FolderData folderData) {
        // A null folderData fails at call time through Kotlin's parameter check, before any Single
        // exists; the same holds for the argument of each method below.
        if(folderData == null) {
            Intrinsics.checkNotNullParameter(folderData, "folderData");
            throw null;
        }

        // loadAccount feeds its single account into flatMap, and the Single returned there becomes
        // the result; an error from loadAccount skips the request entirely.
        Single<Response<FollowingCompaniesResponse>> result = memberLocalDataSource.loadAccount()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object obj){
                        AccountData accountData = (AccountData)obj;

                        // A null emitted account fails inside flatMap, so it reaches the
                        // subscriber as an error of the Single rather than being thrown to the
                        // caller.
                        if(accountData == null) {
                            Intrinsics.checkNotNullParameter(accountData, "it");
                            throw null;
                        }

                        // Overwrites any account values the caller set. Because this runs on each
                        // emission, resubscribing to the same Single writes them again from the
                        // account loaded at that time.
                        folderData.setM_id(accountData.getMId());
                        folderData.setOs_type(accountData.getOsType());
                        folderData.setLogin_key(accountData.getLoginKey());
                        folderData.setDevice_id(accountData.getDeviceId());

                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("m_id", folderData.getM_id());
                        builder.addFormDataPart("os_type", folderData.getOs_type());
                        builder.addFormDataPart("login_key", folderData.getLogin_key());
                        builder.addFormDataPart("device_id", folderData.getDevice_id());
                        builder.addFormDataPart("folder_id", folderData.getFolder_id());
                        // page and per_page are forwarded unchanged from folderData; nothing here
                        // bounds them, so an out-of-range page is left to the server.
                        builder.addFormDataPart("page", folderData.getPage());
                        builder.addFormDataPart("per_page", folderData.getPerPage());
                        builder.addFormDataPart("module", "folder");
                        builder.addFormDataPart("action", "getFollowCompanies");
                        // ver is fixed at 1 for every folder request, while the company requests
                        // send no ver part.
                        builder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = builder.build();

                        // The reply is parsed as FollowingCompaniesResponse; because the Single
                        // carries the raw Response, the subscriber must check the HTTP status.
                        return folderRemoteDataResource.api.getFollowingCompanies(requestBody);
                    }
                });
        // Asserts that the built Single is non-null; the chain itself is unchanged.
        Intrinsics.checkNotNullExpressionValue(result, "memberLocalDataSource.ge\u2026folderData)\n            }");
        return result;
    }

    /**
     * Reads the collected jobs of a folder. The form matches getFollowingCompanies except for the
     * action, and the reply is typed as a job collection.
     */
    @Override
    public Single<Response<JobCollectionResponse>> getCollectJobs(final FolderData folderData) {
        if(folderData == null) {
            Intrinsics.checkNotNullParameter(folderData, "folderData");
            throw null;
        }

        Single<Response<JobCollectionResponse>> result = memberLocalDataSource.loadAccount()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object obj){
                        AccountData accountData = (AccountData)obj;

                        if(accountData == null) {
                            Intrinsics.checkNotNullParameter(accountData, "it");
                            throw null;
                        }

                        folderData.setM_id(accountData.getMId());
                        folderData.setOs_type(accountData.getOsType());
                        folderData.setLogin_key(accountData.getLoginKey());
                        folderData.setDevice_id(accountData.getDeviceId());

                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("m_id", folderData.getM_id());
                        builder.addFormDataPart("os_type", folderData.getOs_type());
                        builder.addFormDataPart("login_key", folderData.getLogin_key());
                        builder.addFormDataPart("device_id", folderData.getDevice_id());
                        builder.addFormDataPart("folder_id", folderData.getFolder_id());
                        builder.addFormDataPart("page", folderData.getPage());
                        builder.addFormDataPart("per_page", folderData.getPerPage());
                        builder.addFormDataPart("module", "folder");
                        // The action value alone tells the server to return collected jobs instead
                        // of followed companies.
                        builder.addFormDataPart("action", "getCollectJobs");
                        builder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = builder.build();

                        return folderRemoteDataResource.api.getJobCollection(requestBody);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(result, "memberLocalDataSource.ge\u2026folderData)\n            }");
        return result;
    }

    /**
     * Follows one item in a folder; followData supplies folder_id and id, and the reply is a plain
     * BaseResponse.
     */
    @Override
    public Single<Response<BaseResponse>> follow(final FollowData followData) {
        if(followData == null) {
            Intrinsics.checkNotNullParameter(followData, "followData");
            throw null;
        }

        // The network request is made only after the Single is subscribed and loadAccount emits;
        // calling follow by itself sends nothing.
        Single<Response<BaseResponse>> result = memberLocalDataSource.loadAccount()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object obj){
                        AccountData accountData = (AccountData)obj;

                        if(accountData == null) {
                            Intrinsics.checkNotNullParameter(accountData, "it");
                            throw null;
                        }

                        // The account is written into followData before the form reads it back, so
                        // the form parts carry the stored account's values.
                        followData.setM_id(accountData.getMId());
                        followData.setOs_type(accountData.getOsType());
                        followData.setLogin_key(accountData.getLoginKey());
                        followData.setDevice_id(accountData.getDeviceId());

                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("m_id", followData.getM_id());
                        builder.addFormDataPart("os_type", followData.getOs_type());
                        builder.addFormDataPart("login_key", followData.getLogin_key());
                        builder.addFormDataPart("device_id", followData.getDevice_id());
                        // folder_id and id together name the target; both are forwarded unchanged,
                        // so validating them is up to the caller.
                        builder.addFormDataPart("folder_id", followData.getFolder_id());
                        builder.addFormDataPart("id", followData.getId());
                        builder.addFormDataPart("module", "folder");
                        builder.addFormDataPart("action", "follow");
                        builder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = builder.build();

                        return folderRemoteDataResource.api.updateJobStatus(requestBody);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(result, "memberLocalDataSource.ge\u2026followData)\n            }");
        return result;
    }

    /**
     * Collects one item; the form has the same fields as follow, and only the action value
     * differs.
     */
    @Override
    public Single<Response<BaseResponse>> collect(final FollowData followData) {
        if(followData == null) {
            Intrinsics.checkNotNullParameter(followData, "followData");
            throw null;
        }

        Single<Response<BaseResponse>> result = memberLocalDataSource.loadAccount()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object obj){
                        AccountData accountData = (AccountData)obj;

                        if(accountData == null) {
                            Intrinsics.checkNotNullParameter(accountData, "it");
                            throw null;
                        }

                        followData.setM_id(accountData.getMId());
                        followData.setOs_type(accountData.getOsType());
                        followData.setLogin_key(accountData.getLoginKey());
                        followData.setDevice_id(accountData.getDeviceId());

                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("m_id", followData.getM_id());
                        builder.addFormDataPart("os_type", followData.getOs_type());
                        builder.addFormDataPart("login_key", followData.getLogin_key());
                        builder.addFormDataPart("device_id", followData.getDevice_id());
                        builder.addFormDataPart("folder_id", followData.getFolder_id());
                        builder.addFormDataPart("id", followData.getId());
                        builder.addFormDataPart("module", "folder");
                        // Only this action string separates a collect from a follow in the request
                        // body.
                        builder.addFormDataPart("action", "collect");
                        builder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = builder.build();

                        return folderRemoteDataResource.api.cancelFavoriteJob(requestBody);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(result, "memberLocalDataSource.ge\u2026followData)\n            }");
        return result;
    }

    /**
     * Reverses follow with the same form fields; the server tells the two apart by the action
     * value alone.
     */
    @Override
    public Single<Response<BaseResponse>> unfollow(final FollowData followData) {
        if(followData == null) {
            Intrinsics.checkNotNullParameter(followData, "followData");
            throw null;
        }

        Single<Response<BaseResponse>> result = memberLocalDataSource.loadAccount()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object obj){
                        AccountData accountData = (AccountData)obj;

                        if(accountData == null) {
                            Intrinsics.checkNotNullParameter(accountData, "it");
                            throw null;
                        }

                        followData.setM_id(accountData.getMId());
                        followData.setOs_type(accountData.getOsType());
                        followData.setLogin_key(accountData.getLoginKey());
                        followData.setDevice_id(accountData.getDeviceId());

                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("m_id", followData.getM_id());
                        builder.addFormDataPart("os_type", followData.getOs_type());
                        builder.addFormDataPart("login_key", followData.getLogin_key());
                        builder.addFormDataPart("device_id", followData.getDevice_id());
                        builder.addFormDataPart("folder_id", followData.getFolder_id());
                        builder.addFormDataPart("id", followData.getId());
                        builder.addFormDataPart("module", "folder");
                        builder.addFormDataPart("action", "unfollow");
                        builder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = builder.build();

                        return folderRemoteDataResource.api.deleteAccount(requestBody);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(result, "memberLocalDataSource.ge\u2026followData)\n            }");
        return result;
    }

    /**
     * Reverses collect. Like the other three item actions, its form carries the account fields,
     * folder_id, id, module, action and ver.
     */
    @Override
    public Single<Response<BaseResponse>> uncollect(final FollowData followData) {
        if(followData == null) {
            Intrinsics.checkNotNullParameter(followData, "followData");
            throw null;
        }

        Single<Response<BaseResponse>> result = memberLocalDataSource.loadAccount()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object obj){
                        AccountData accountData = (AccountData)obj;

                        if(accountData == null) {
                            Intrinsics.checkNotNullParameter(accountData, "it");
                            throw null;
                        }

                        followData.setM_id(accountData.getMId());
                        followData.setOs_type(accountData.getOsType());
                        followData.setLogin_key(accountData.getLoginKey());
                        followData.setDevice_id(accountData.getDeviceId());

                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("m_id", followData.getM_id());
                        builder.addFormDataPart("os_type", followData.getOs_type());
                        builder.addFormDataPart("login_key", followData.getLogin_key());
                        builder.addFormDataPart("device_id", followData.getDevice_id());
                        builder.addFormDataPart("folder_id", followData.getFolder_id());
                        builder.addFormDataPart("id", followData.getId());
                        builder.addFormDataPart("module", "folder");
                        builder.addFormDataPart("action", "uncollect");
                        builder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = builder.build();

                        return folderRemoteDataResource.api.updateUserInfo(requestBody);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(result, "memberLocalDataSource.ge\u2026followData)\n            }");
        return result;
    }
}
