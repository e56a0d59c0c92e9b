/*
 * Holds six strings, osType, deviceId, id_token, code, name and email, as a mutable object with a
 * getter and a null-rejecting setter per field. The no-argument constructor goes through the mask
 * constructor with every bit set. That constructor turns each argument into the empty string and
 * hands the result to the six-argument constructor, where each value is checked for null. A new
 * object therefore starts with no null fields, but the public fields can still be assigned
 * directly without that check.
 */
package tw.com.ixralor.model.data.requestParameter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppleLoginData {

    public String code;
    public String deviceId;
    public String email;
    public String id_token;
    public String name;
    public String osType;

    public AppleLoginData() {
        // 63 is binary 111111, one bit per parameter, so all six null arguments are ignored and
        // replaced by the empty string before the null checks run.
        this(null, null, null, null, null, null, 63, null);
    }

    public AppleLoginData(String osType, String deviceId, String id_token, String code, String name, String email) {
        // Checks run in parameter order, osType first, and all of them come before any assignment.
        if (osType == null) {
            Intrinsics.checkNotNullParameter(osType, "osType");
            throw null;
        }
        if (deviceId == null) {
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            throw null;
        }
        if (id_token == null) {
            Intrinsics.checkNotNullParameter(id_token, "id_token");
            throw null;
        }
        if (code == null) {
            Intrinsics.checkNotNullParameter(code, "code");
            throw null;
        }
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }
        if (email == null) {
            Intrinsics.checkNotNullParameter(email, "email");
            throw null;
        }
        this.osType = osType;
        this.deviceId = deviceId;
        this.id_token = id_token;
        this.code = code;
        this.name = name;
        this.email = email;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public AppleLoginData(String osType, String deviceId, String id_token, String code, String name, String email,
            int mask, DefaultConstructorMarker marker) {
        // Bits follow the constructor's parameter order, not the order the fields are declared:
        // 0x10 selects name and 0x20 email. A mask of 0x30 keeps the first four arguments and
        // empties name and email.
        this((mask & 1) != 0 ? "" : osType, (mask & 2) != 0 ? "" : deviceId, (mask & 4) != 0 ? "" : id_token,
                (mask & 8) != 0 ? "" : code, (mask & 0x10) != 0 ? "" : name, (mask & 0x20) != 0 ? "" : email);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getId_token() {
        return this.id_token;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOsType() {
        return this.osType;
    }

    public final void setCode(String code) {
        // A null argument reaches the else branch, which throws and leaves code unchanged; the
        // exception labels the parameter "<set-?>" rather than code.
        if (code != null) {
            this.code = code;
        } else {
            Intrinsics.checkNotNullParameter(code, "<set-?>");
            throw null;
        }
    }

    public final void setDeviceId(String deviceId) {
        if (deviceId != null) {
            this.deviceId = deviceId;
        } else {
            Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
            throw null;
        }
    }

    public final void setEmail(String email) {
        if (email != null) {
            this.email = email;
        } else {
            Intrinsics.checkNotNullParameter(email, "<set-?>");
            throw null;
        }
    }

    public final void setId_token(String id_token) {
        if (id_token != null) {
            this.id_token = id_token;
        } else {
            Intrinsics.checkNotNullParameter(id_token, "<set-?>");
            throw null;
        }
    }

    public final void setName(String name) {
        if (name != null) {
            this.name = name;
        } else {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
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
