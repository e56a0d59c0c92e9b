/*
 * Holds four strings, mid, osType, loginKey and deviceId, as one mutable object with a getter and
 * a null-rejecting setter for each. Every constructor path ends in the four-argument constructor,
 * which refuses null, so a newly built object never holds null in any field. The fields are
 * public, though, so a direct assignment skips that check.
 */
package tw.com.ixralor.model.data.requestParameter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ADData {

    public String mid;
    public String osType;
    public String loginKey;
    public String deviceId;

    public ADData() {
        // Starts every field as the empty string by calling the checked constructor directly
        // rather than the mask constructor.
        this("", "", "", "");
    }

    public ADData(String mid, String osType, String loginKey, String deviceId) {
        // Arguments are checked in parameter order before any field is set, so the first null one
        // is the one named in the thrown exception.
        if (mid == null) {
            Intrinsics.checkNotNullParameter(mid, "mid");
            // checkNotNullParameter already throws here; throw null only ensures the branch cannot
            // continue to the assignments.
            throw null;
        }
        if (osType == null) {
            Intrinsics.checkNotNullParameter(osType, "osType");
            throw null;
        }
        if (loginKey == null) {
            Intrinsics.checkNotNullParameter(loginKey, "loginKey");
            throw null;
        }
        if (deviceId == null) {
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            throw null;
        }
        this.mid = mid;
        this.osType = osType;
        this.loginKey = loginKey;
        this.deviceId = deviceId;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ADData(String mid, String osType, String loginKey, String deviceId, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order: 1 is mid, 2 osType, 4 loginKey, 8 deviceId. With mask 5,
        // mid and loginKey become empty and the passed osType and deviceId are kept.
        this((mask & 1) != 0 ? "" : mid, (mask & 2) != 0 ? "" : osType, (mask & 4) != 0 ? "" : loginKey,
                (mask & 8) != 0 ? "" : deviceId);
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getLoginKey() {
        return this.loginKey;
    }

    public final String getMid() {
        return this.mid;
    }

    public final String getOsType() {
        return this.osType;
    }

    public final void setDeviceId(String deviceId) {
        // On null the else branch throws and the previous deviceId stays.
        if (deviceId != null) {
            this.deviceId = deviceId;
        } else {
            Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
            throw null;
        }
    }

    public final void setLoginKey(String loginKey) {
        if (loginKey != null) {
            this.loginKey = loginKey;
        } else {
            Intrinsics.checkNotNullParameter(loginKey, "<set-?>");
            throw null;
        }
    }

    public final void setMid(String mid) {
        if (mid != null) {
            this.mid = mid;
        } else {
            Intrinsics.checkNotNullParameter(mid, "<set-?>");
            throw null;
        }
    }

    public final void setOsType(String osType) {
        if (osType != null) {
            this.osType = osType;
        } else {
            Intrinsics.checkNotNullParameter(osType, "<set-?>");
            throw null;
        }
    }
}
