/*
 * Returns a random UUID string kept under user_id in the private user_info file, made and saved on
 * the first call.
 */
package share.talrirel.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The app user's id: made once per install and kept in the app's prefs. */
public final class UserInfo {
    private UserInfo() {
    }

    /**
     * Synchronized so two first calls cannot each make a different id. apply saves in the
     * background, but later reads in this process see the id at once.
     */
    public static synchronized String getUserId() {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String id = prefs.getString("user_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", id).apply();
        }
        return id;
    }
}
