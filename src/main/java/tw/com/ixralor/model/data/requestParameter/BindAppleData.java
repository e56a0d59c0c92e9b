/*
 * Holds five strings, osType, deviceId, account, user_id and password, as a mutable object with a
 * getter and a null-rejecting setter for each. The no-argument constructor passes mask 31 to the
 * mask constructor, which empties all five arguments and forwards them to the five-argument
 * constructor for null checking. A fresh object therefore has five empty strings. Setters keep the
 * fields non-null, but writes straight to the public fields are not checked.
 */
package tw.com.ixralor.model.data.requestParameter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BindAppleData {

    public String account;
    public String deviceId;
    public String osType;
    public String password;
    public String user_id;

    public BindAppleData() {
        // 31 is binary 11111, one bit for each of the five parameters, so the null placeholders
        // are all replaced by the empty string.
        this(null, null, null, null, null, 31, null);
    }

    public BindAppleData(String osType, String deviceId, String account, String user_id, String password) {
        // All five checks come before the assignments and run in parameter order, so the first
        // null argument is the one reported.
        if (osType == null) {
            Intrinsics.checkNotNullParameter(osType, "osType");
            throw null;
        }
        if (deviceId == null) {
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            throw null;
        }
        if (account == null) {
            Intrinsics.checkNotNullParameter(account, "account");
            throw null;
        }
        if (user_id == null) {
            Intrinsics.checkNotNullParameter(user_id, "user_id");
            throw null;
        }
        if (password == null) {
            Intrinsics.checkNotNullParameter(password, "password");
            throw null;
        }
        this.osType = osType;
        this.deviceId = deviceId;
        this.account = account;
        this.user_id = user_id;
        this.password = password;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public BindAppleData(String osType, String deviceId, String account, String user_id, String password, int mask,
            DefaultConstructorMarker marker) {
        // Parameter order, not field order, fixes the bits: 4 is account and 8 user_id. A mask of
        // 0x10 keeps the first four arguments and makes password empty.
        this((mask & 1) != 0 ? "" : osType, (mask & 2) != 0 ? "" : deviceId, (mask & 4) != 0 ? "" : account,
                (mask & 8) != 0 ? "" : user_id, (mask & 0x10) != 0 ? "" : password);
    }

    public final String getAccount() {
        return this.account;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getOsType() {
        return this.osType;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getUser_id() {
        return this.user_id;
    }

    public final void setAccount(String account) {
        if (account != null) {
            this.account = account;
        } else {
            Intrinsics.checkNotNullParameter(account, "<set-?>");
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

    public final void setOsType(String osType) {
        if (osType != null) {
            this.osType = osType;
        } else {
            Intrinsics.checkNotNullParameter(osType, "<set-?>");
            throw null;
        }
    }

    public final void setPassword(String password) {
        // A null argument throws in the else branch and leaves password as it was.
        if (password != null) {
            this.password = password;
        } else {
            Intrinsics.checkNotNullParameter(password, "<set-?>");
            throw null;
        }
    }

    public final void setUser_id(String user_id) {
        if (user_id != null) {
            this.user_id = user_id;
        } else {
            Intrinsics.checkNotNullParameter(user_id, "<set-?>");
            throw null;
        }
    }
}
