/*
 * Wraps a response as an error number, an error message and a payload of type T, each read from
 * its own JSON key and exposed through a getter. Callers take the payload from getData and the
 * outcome from getErrNo and getErrMsg. Equality, hashing and the text form cover all three fields,
 * and a null message or payload is equal only to null.
 */
package com.norvonor.start.bar.request.model.base;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

public final class ResModel<T> {
    
    @SerializedName("errNo")
    private int errNo;

    @SerializedName("errMsg")
    private String errMsg;

    @SerializedName("data")
    private T data;

    public ResModel() {
        // Mask 7 sets all three bits, so the 0 passed here is discarded and the instance starts
        // with errNo -1, errMsg null and data null.
        this(0, null, null, 7, null);
    }

    public ResModel(int errNo,String errMsg,T data) {
        this.errNo = errNo;
        this.errMsg = errMsg;
        this.data = data;
    }

    // Replaces the arguments flagged in mask with their defaults.
    public ResModel(int errNo, String errMsg, Object data, int mask, DefaultConstructorMarker marker) {
        // Bit 1 resets errNo to -1, bit 2 resets errMsg to null and bit 4 resets data to null. The
        // cast of data to T is unchecked and cannot fail at this point.
        this((mask & 1) != 0 ? -1 : errNo, (mask & 2) != 0 ? null : errMsg, (T) ((mask & 4) != 0 ? null : data));
    }

    public final T getData() {
        return this.data;
    }

    public final String getErrMsg() {
        return this.errMsg;
    }

    public final int getErrNo() {
        return this.errNo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResModel)) {
            return false;
        }
        ResModel<?> model = (ResModel<?>) obj;
        return this.errNo == model.errNo && Objects.equals(this.errMsg, model.errMsg) && Objects.equals(this.data, model.data);
    }

    @Override
    public int hashCode() {
        // Computed as (errNo*31 + message hash)*31 + data hash, with a null message or payload
        // counting as 0.
        int hashCode = this.errNo * 31;
        int hashCode2 = (hashCode + (errMsg == null ? 0 : errMsg.hashCode())) * 31;
        return hashCode2 + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ResModel(errNo=");
        sb.append(this.errNo);
        sb.append(", errMsg=");
        sb.append(this.errMsg);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
