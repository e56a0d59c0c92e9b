/*
 * Holds six strings, mId, registrationId, osType, loginKey, deviceId and id, as a mutable object
 * with a getter and a null-rejecting setter for each. Its mask constructor gives osType the
 * default "android" and id the default "1", and empties the other four. Because registrationId
 * sits second in the parameter list, osType uses bit 4 here, not bit 2 as in
 * JobApplicationContentData. The no-argument constructor passes mask 63. That yields empty mId,
 * registrationId, loginKey and deviceId, with osType "android" and id "1".
 */
package tw.com.ixralor.model.data.requestParameter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JobApplyRecordContentData {

    public String deviceId;
    public String id;
    public String loginKey;
    public String mId;
    public String osType;
    public String registrationId;

    public JobApplyRecordContentData() {
        // 63 is binary 111111, covering all six parameters, so every null placeholder is replaced
        // by its default.
        this(null, null, null, null, null, null, 63, null);
    }

    public JobApplyRecordContentData(String mId, String registrationId, String osType, String loginKey, String deviceId, String id) {
        // Checks run in the order mId, registrationId, osType, loginKey, deviceId, id, all before
        // any assignment, so the first null in that order is reported.
        if (mId == null) {
            Intrinsics.checkNotNullParameter(mId, "mId");
            throw null;
        }
        if (registrationId == null) {
            Intrinsics.checkNotNullParameter(registrationId, "registrationId");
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
        this.registrationId = registrationId;
        this.osType = osType;
        this.loginKey = loginKey;
        this.deviceId = deviceId;
        this.id = id;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public JobApplyRecordContentData(String mId, String registrationId, String osType, String loginKey,
            String deviceId, String id, int mask, DefaultConstructorMarker marker) {
        // Bits by parameter position: 1 mId, 2 registrationId, 4 osType, 8 loginKey, 0x10
        // deviceId, 0x20 id. For example, mask 0x24 yields osType "android" and id "1" and keeps
        // the other four arguments.
        this((mask & 1) != 0 ? "" : mId, (mask & 2) != 0 ? "" : registrationId,
                (mask & 4) != 0 ? "android" : osType, (mask & 8) != 0 ? "" : loginKey,
                (mask & 0x10) != 0 ? "" : deviceId, (mask & 0x20) != 0 ? "1" : id);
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

    public final String getRegistrationId() {
        return this.registrationId;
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
        // Null throws and leaves osType unchanged; the "android" default applies only at
        // construction through the mask.
        if (osType != null) {
            this.osType = osType;
        } else {
            Intrinsics.checkNotNullParameter(osType, "<set-?>");
            throw null;
        }
    }

    public final void setRegistrationId(String registrationId) {
        // Empty strings are accepted; the else branch only rejects null, labelling it "<set-?>".
        if (registrationId != null) {
            this.registrationId = registrationId;
        } else {
            Intrinsics.checkNotNullParameter(registrationId, "<set-?>");
            throw null;
        }
    }
}
