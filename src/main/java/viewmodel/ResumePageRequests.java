/*
 * Gives the older resume pages one shared ResumePageApi and builds their form bodies. form passes
 * the action and fields to accountForm under module resume, and singleOrError fails the Single
 * unless exactly one body comes out.
 */
package viewmodel;

import java.util.Map;

import app.api.ApiClient;

import io.reactivex.Single;

import lx.FolderRequestsKt;

import okhttp3.MultipartBody;

/** Builds the older resume pages' forms (the stored account's login fields, module resume). */
public final class ResumePageRequests {
    private static ResumePageApi api;

    private ResumePageRequests() {
    }

    /**
     * The method is synchronized so that concurrent first calls create only one Retrofit proxy.
     */
    public static synchronized ResumePageApi api() {
        if (api == null) {
            api = ApiClient.retrofit.create(ResumePageApi.class);
        }
        return api;
    }

    public static Single<MultipartBody> form(String action, Map<String, String> fields) {
        return FolderRequestsKt.accountForm("resume", action, fields).singleOrError();
    }
}
