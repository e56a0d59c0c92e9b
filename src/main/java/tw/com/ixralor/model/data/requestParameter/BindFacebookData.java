/*
 * Holds eight strings, osType, deviceId, id, email, name, age, identificationCardNumber and
 * password, as a mutable object with a getter and a null-rejecting setter for each. The
 * no-argument constructor sends mask 255 through the mask constructor, which replaces every
 * argument with the empty string. It then forwards to the eight-argument constructor, where all
 * values are checked for null before any is stored. age is kept as a string like the rest, and no
 * constructor or setter checks content, only nullness. Public fields can be written directly,
 * outside those checks.
 */
package tw.com.ixralor.model.data.requestParameter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BindFacebookData {

    public String age;
    public String deviceId;
    public String email;
    public String id;
    public String identificationCardNumber;
    public String name;
    public String osType;
    public String password;

    public BindFacebookData() {
        // 255 is 0xFF, eight set bits, one per parameter, so each of the eight nulls is swapped
        // for the empty string before checking.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    public BindFacebookData(String osType, String deviceId, String id, String email, String name, String age, String identificationCardNumber, String password) {
        // Checks follow parameter order, so with osType present and deviceId null, the exception
        // names deviceId and nothing is assigned.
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
        if (age == null) {
            Intrinsics.checkNotNullParameter(age, "age");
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
        this.age = age;
        this.identificationCardNumber = identificationCardNumber;
        this.password = password;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public BindFacebookData(String osType, String deviceId, String id, String email, String name, String age,
            String identificationCardNumber, String password, int mask, DefaultConstructorMarker marker) {
        // Bit values double along the parameter list: 1 osType, 2 deviceId, 4 id, 8 email, 0x10
        // name, 0x20 age, 0x40 identificationCardNumber, 0x80 password. Mask 0x60 therefore
        // empties age and identificationCardNumber and keeps the other six.
        this((mask & 1) != 0 ? "" : osType, (mask & 2) != 0 ? "" : deviceId, (mask & 4) != 0 ? "" : id,
                (mask & 8) != 0 ? "" : email, (mask & 0x10) != 0 ? "" : name, (mask & 0x20) != 0 ? "" : age,
                (mask & 0x40) != 0 ? "" : identificationCardNumber, (mask & 0x80) != 0 ? "" : password);
    }

    public final String getAge() {
        return this.age;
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

    public final void setAge(String age) {
        // Any string, including an empty or non-numeric one, is accepted; only null reaches the
        // throwing else branch.
        if (age != null) {
            this.age = age;
        } else {
            Intrinsics.checkNotNullParameter(age, "<set-?>");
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

    public final void setId(String id) {
        if (id != null) {
            this.id = id;
        } else {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            throw null;
        }
    }

    public final void setIdentificationCardNumber(String identificationCardNumber) {
        // On null the exception is raised before assignment, so the old identificationCardNumber
        // survives.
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
        // Null throws with the parameter labelled "<set-?>" rather than password.
        if (password != null) {
            this.password = password;
        } else {
            Intrinsics.checkNotNullParameter(password, "<set-?>");
            throw null;
        }
    }
}
