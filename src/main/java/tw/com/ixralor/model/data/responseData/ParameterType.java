/*
 * Gson reads the string codes "1" and "2" as WEB and PUSH.
 */
package tw.com.ixralor.model.data.responseData;

import com.google.gson.annotations.SerializedName;

public enum ParameterType {
    @SerializedName("1")
    WEB,
    @SerializedName("2")
    PUSH
}
