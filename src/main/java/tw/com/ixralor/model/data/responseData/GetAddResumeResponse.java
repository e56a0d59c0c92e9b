package tw.com.ixralor.model.data.responseData;

import ac.DefaultArgsMarker;

import ba.ResumeData;

import ca.JsonField;

import n3.ParamCheckUtil;

/**
 * Response body whose three properties are read from the JSON keys "result", "noData" and
 * "reData".
 */
public final class GetAddResumeResponse {
    @JsonField("noData")
    private String noData;

    @JsonField("reData")
    private ResumeData reData;

    @JsonField("result")
    private String result;

    public GetAddResumeResponse(String result, String noData, ResumeData reData) {
        // All three values are checked before any assignment, so a failed check leaves no partly
        // set response.
        ParamCheckUtil.checkNotNullParameter(result, "result");
        ParamCheckUtil.checkNotNullParameter(noData, "noData");
        ParamCheckUtil.checkNotNullParameter(reData, "reData");
        this.result = result;
        this.noData = noData;
        this.reData = reData;
    }

    // Each bit set in mask replaces the matching string argument with "".
    public GetAddResumeResponse(String result, String noData, ResumeData reData, int mask, DefaultArgsMarker marker) {
        // Only result (bit 1) and noData (bit 2) have a "" default. reData is always passed
        // through and still goes through the not-null check.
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
        ParamCheckUtil.checkNotNullParameter(noData, "<set-?>");
        this.noData = noData;
    }

    public final void setReData(ResumeData reData) {
        ParamCheckUtil.checkNotNullParameter(reData, "<set-?>");
        this.reData = reData;
    }

    public final void setResult(String result) {
        ParamCheckUtil.checkNotNullParameter(result, "<set-?>");
        this.result = result;
    }
}
