/*
 * Holds a user's numeric id, name and token, mapped from the JSON keys of the same names; only the
 * token has a getter. The constructor refuses a null name or token, and equals, hashCode and
 * toString compare and print all three fields.
 */
package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class User {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("token")
    private String token;

    public User(int id, String name, String token) {
        // Both checks throw before any field is set, so a User built through this constructor
        // never holds a null name or token.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
        this.id = id;
        this.name = name;
        this.token = token;
    }

    public final String getToken() {
        return this.token;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        User user = (User) obj;
        return this.id == user.id
                && Objects.equals(this.name, user.name)
                && Objects.equals(this.token, user.token);
    }

    @Override
    public int hashCode() {
        int hashCode = this.id * 31;
        // Combines the fields as (id*31 + name hash)*31 + token hash; for example, id 2
        // contributes 62 before the name hash is added, and int overflow simply wraps.
        int hashCode2 = (this.name.hashCode() + hashCode) * 31;
        return this.token.hashCode() + hashCode2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("User(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(')');
        return sb.toString();
    }
}
