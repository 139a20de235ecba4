/*
 * Holds the key and expiry string that Gson reads from the key and expired_at JSON fields; both
 * start null from the no-arg constructor because mask 3 sets both bits. Only the key has a getter,
 * and expiredAt is kept as the raw string, not parsed into a time here.
 */
package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

public final class SMSCode {
    @SerializedName("key")
    private String key;
    @SerializedName("expired_at")
    private String expiredAt;

    public SMSCode() {
        this(null, null, 3, null);
    }

    public SMSCode(String key, String expiredAt) {
        this.key = key;
        this.expiredAt = expiredAt;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public SMSCode(String key, String expiredAt, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : expiredAt);
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SMSCode(key=");
        sb.append(this.key);
        sb.append(", expired_at=");
        sb.append(this.expiredAt);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // With both fields null the hash is 0; otherwise the key hash is multiplied by 31 before
        // the expiry hash is added.
        return ((key == null ? 0 : key.hashCode()) * 31) + (expiredAt != null ? expiredAt.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SMSCode)) {
            return false;
        }
        SMSCode smsCode = (SMSCode) obj;
        return Objects.equals(this.key, smsCode.key) && Objects.equals(this.expiredAt, smsCode.expiredAt);
    }
}
