/*
 * Holds the current user in the static field user and as Gson JSON under "user_info": the static
 * initializer creates the singleton and reads the JSON back on class load, and setUser updates the
 * field and the stored copy together. smsCode is static state kept only in memory.
 */
package app.cache;

import android.content.SharedPreferences;

import com.norvonor.start.bar.request.model.SMSCode;
import com.norvonor.start.bar.request.model.User;
import com.norvonor.start.bar.store.mc.base.BaseCache;
import com.google.gson.Gson;

import java.util.Objects;

import kotlin.ResultKt;

public final class UserCache
    extends BaseCache
{
    public static final UserCache instance;
    public static SMSCode smsCode;
    public static User user;

    public UserCache() {
        super("user_info_file");
    }

    public static void setUser(User user) {
        UserCache.user = user;
        // A null user is written as the JSON text "null", which decodes back to null.
        instance.putString("user_info", new Gson().toJson(user));
    }

    // Restores the stored user when the class is loaded.
    static {
        String userInfo;
        instance = new UserCache();
        Objects.requireNonNull(instance);
        SharedPreferences prefs = instance.getPreferences();
        if (prefs != null) {
            userInfo = prefs.getString("user_info", null);
        } else {
            userInfo = null;
        }

        if (userInfo != null) {
            try {
                user = new Gson().fromJson(userInfo, User.class);
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }
}
