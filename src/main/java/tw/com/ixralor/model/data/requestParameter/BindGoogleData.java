/*
 * Holds eight strings, osType, deviceId, id, email, name, profileUrl, identificationCardNumber and
 * password, as a mutable object with a getter and a null-rejecting setter for each. It has the
 * same shape as BindFacebookData, except that profileUrl takes the sixth parameter place where
 * that class has age, so the same mask bit 0x20 selects a different field. The no-argument path
 * runs mask 255 through the mask constructor, which empties each argument and passes them to the
 * eight-argument constructor for null checks. Only nullness is checked, and profileUrl is stored
 * as given.
 */
package tw.com.ixralor.model.data.requestParameter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BindGoogleData {

    public String deviceId;
    public String email;
    public String id;
    public String identificationCardNumber;
    public String name;
    public String osType;
    public String password;
    public String profileUrl;

    public BindGoogleData() {
        // Mask 255 has all eight low bits set, so every argument, null here, becomes the empty
        // string.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    public BindGoogleData(String osType, String deviceId, String id, String email, String name, String profileUrl, String identificationCardNumber, String password) {
        // Every check runs before the first assignment, and the earliest null parameter in order
        // is the one reported.
        if (osType == null) {
            Intrinsics.checkNotNullParameter(osType, "osType");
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
        if (email == null) {
            Intrinsics.checkNotNullParameter(email, "email");
            throw null;
        }
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }
        if (profileUrl == null) {
            Intrinsics.checkNotNullParameter(profileUrl, "profileUrl");
            throw null;
        }
        if (identificationCardNumber == null) {
            Intrinsics.checkNotNullParameter(identificationCardNumber, "identificationCardNumber");
            throw null;
        }
        if (password == null) {
            Intrinsics.checkNotNullParameter(password, "password");
            throw null;
        }
        this.osType = osType;
        this.deviceId = deviceId;
        this.id = id;
        this.email = email;
        this.name = name;
        this.profileUrl = profileUrl;
        this.identificationCardNumber = identificationCardNumber;
        this.password = password;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public BindGoogleData(String osType, String deviceId, String id, String email, String name, String profileUrl,
            String identificationCardNumber, String password, int mask, DefaultConstructorMarker marker) {
        // Bits by parameter position: 1 osType, 2 deviceId, 4 id, 8 email, 0x10 name, 0x20
        // profileUrl, 0x40 identificationCardNumber, 0x80 password. For mask 0x84 the result has
        // empty id and password and the other six arguments as passed.
        this((mask & 1) != 0 ? "" : osType, (mask & 2) != 0 ? "" : deviceId, (mask & 4) != 0 ? "" : id,
                (mask & 8) != 0 ? "" : email, (mask & 0x10) != 0 ? "" : name, (mask & 0x20) != 0 ? "" : profileUrl,
                (mask & 0x40) != 0 ? "" : identificationCardNumber, (mask & 0x80) != 0 ? "" : password);
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getId() {
        return this.id;
    }

    public final String getIdentificationCardNumber() {
        return this.identificationCardNumber;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOsType() {
        return this.osType;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getProfileUrl() {
        return this.profileUrl;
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

    public final void setId(String id) {
        if (id != null) {
            this.id = id;
        } else {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            throw null;
        }
    }

    public final void setIdentificationCardNumber(String identificationCardNumber) {
        // A null value throws in the else branch, leaving the previous identificationCardNumber in
        // place.
        if (identificationCardNumber != null) {
            this.identificationCardNumber = identificationCardNumber;
        } else {
            Intrinsics.checkNotNullParameter(identificationCardNumber, "<set-?>");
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

    public final void setPassword(String password) {
        // Null throws with the label "<set-?>" in place of the field name.
        if (password != null) {
            this.password = password;
        } else {
            Intrinsics.checkNotNullParameter(password, "<set-?>");
            throw null;
        }
    }

    public final void setProfileUrl(String profileUrl) {
        // An empty string is accepted, as the default constructor itself stores one; only null
        // throws.
        if (profileUrl != null) {
            this.profileUrl = profileUrl;
        } else {
            Intrinsics.checkNotNullParameter(profileUrl, "<set-?>");
            throw null;
        }
    }
}
