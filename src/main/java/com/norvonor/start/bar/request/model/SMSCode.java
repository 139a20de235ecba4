package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * SMS code response. key and expiredAt are both kept as the strings sent; expiredAt is not parsed
 * and has no getter.
 */
public final class SMSCode {
    @SerializedName("key")
    private String key;
    @SerializedName("expired_at")
    private String expiredAt;

    public SMSCode() {
        // Mask 3 sets both bits, so both fields start as null.
        this(null, null, 3, null);
    }

    public SMSCode(String key, String expiredAt) {
        this.key = key;
        this.expiredAt = expiredAt;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public SMSCode(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2);
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public final String toString() {
        // The output includes key, so logging this object writes the key out.
        StringBuilder c = new StringBuilder("SMSCode(key=");
        c.append(this.key);
        c.append(", expired_at=");
        c.append(this.expiredAt);
        c.append(')');
        return c.toString();
    }

    @Override
    public final int hashCode() {
        String str = this.key;
        String str2 = this.expiredAt;
        return ((str == null ? 0 : str.hashCode()) * 31) + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SMSCode)) {
            return false;
        }
        SMSCode sMSCode = (SMSCode) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.key, sMSCode.key) && kotlin.jvm.internal.Intrinsics.areEqual(this.expiredAt, sMSCode.expiredAt);
    }
}
