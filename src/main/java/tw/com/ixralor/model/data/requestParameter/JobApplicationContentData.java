/*
 * Holds five strings, mId, osType, loginKey, deviceId and id, as a mutable object with a getter
 * and a null-rejecting setter for each. Unlike ADData or ApplyForJobData, its mask constructor
 * does not default everything to empty: osType falls back to "android" and id to "1". The
 * no-argument constructor passes mask 31. A fresh object therefore has empty mId, loginKey and
 * deviceId, with osType "android" and id "1".
 */
package tw.com.ixralor.model.data.requestParameter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JobApplicationContentData {

    public String deviceId;
    public String id;
    public String loginKey;
    public String mId;
    public String osType;

    public JobApplicationContentData() {
        // 31 sets all five bits, so each null argument is dropped in favour of that parameter's
        // default.
        this(null, null, null, null, null, 31, null);
    }

    public JobApplicationContentData(String mId, String osType, String loginKey, String deviceId, String id) {
        // The five checks precede every assignment, mId first, so the earliest null parameter is
        // the one reported.
        if (mId == null) {
            Intrinsics.checkNotNullParameter(mId, "mId");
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
        if (id == null) {
            Intrinsics.checkNotNullParameter(id, "id");
            throw null;
        }
        this.mId = mId;
        this.osType = osType;
        this.loginKey = loginKey;
        this.deviceId = deviceId;
        this.id = id;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public JobApplicationContentData(String mId, String osType, String loginKey, String deviceId, String id, int mask,
            DefaultConstructorMarker marker) {
        // Bit 2 selects osType and bit 0x10 selects id, the two parameters with non-empty
        // defaults. With mask 0x12, osType becomes "android" and id becomes "1", while mId,
        // loginKey and deviceId keep their passed values.
        this((mask & 1) != 0 ? "" : mId, (mask & 2) != 0 ? "android" : osType, (mask & 4) != 0 ? "" : loginKey,
                (mask & 8) != 0 ? "" : deviceId, (mask & 0x10) != 0 ? "1" : id);
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLoginKey() {
        return this.loginKey;
    }

    public final String getMId() {
        return this.mId;
    }

    public final String getOsType() {
        return this.osType;
    }

    public final void setDeviceId(String deviceId) {
        if (deviceId != null) {
            this.deviceId = deviceId;
        } else {
            Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
            throw null;
        }
    }

    public final void setId(String id) {
        // Null throws and keeps the old id; the setter does not restore the "1" default.
        if (id != null) {
            this.id = id;
        } else {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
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

    public final void setMId(String mId) {
        if (mId != null) {
            this.mId = mId;
        } else {
            Intrinsics.checkNotNullParameter(mId, "<set-?>");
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
