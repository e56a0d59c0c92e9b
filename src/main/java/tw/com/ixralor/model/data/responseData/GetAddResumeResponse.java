/*
 * Maps a JSON response with keys result, noData and reData onto a mutable object through Gson's
 * SerializedName annotations, where reData carries a ResumeData. Constructors and setters reject
 * null for all three fields.
 */
package tw.com.ixralor.model.data.responseData;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tw.com.ixralor.model.data.responseData.ResumeData;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GetAddResumeResponse {
    @SerializedName("noData")
    private String noData;

    @SerializedName("reData")
    private ResumeData reData;

    @SerializedName("result")
    private String result;

    public GetAddResumeResponse(String result, String noData, ResumeData reData) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(noData, "noData");
        // reData has no default, so the masked constructor passes its argument straight through
        // and a null one fails here.
        Intrinsics.checkNotNullParameter(reData, "reData");
        this.result = result;
        this.noData = noData;
        this.reData = reData;
    }

    // Each bit set in mask replaces the matching string argument with "".
    public GetAddResumeResponse(String result, String noData, ResumeData reData, int mask, DefaultConstructorMarker marker) {
        // Only the bits worth 1 and 2 are tested. Mask 3 (binary 11) blanks both result and
        // noData, and any higher bit has no effect.
        this((mask & 1) != 0 ? "" : result, (mask & 2) != 0 ? "" : noData, reData);
    }

    public final String getNoData() {
        return this.noData;
    }

    public final ResumeData getReData() {
        return this.reData;
    }

    public final String getResult() {
        return this.result;
    }

    public final void setNoData(String noData) {
        Intrinsics.checkNotNullParameter(noData, "<set-?>");
        this.noData = noData;
    }

    public final void setReData(ResumeData reData) {
        // This setter has the same non-null rule as the constructor, so a ResumeData is always
        // present after construction or update.
        Intrinsics.checkNotNullParameter(reData, "<set-?>");
        this.reData = reData;
    }

    public final void setResult(String result) {
        Intrinsics.checkNotNullParameter(result, "<set-?>");
        this.result = result;
    }
}
