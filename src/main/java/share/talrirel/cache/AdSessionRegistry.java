/*
 * Keeps one AdSession per ad.xh() key in a shared ConcurrentHashMap, on API 23 and above only.
 * registerSession creates and stores the session the first time a key appears, and it adds the
 * load callback on every call. releaseSession removes the session and releases it. Both methods
 * are synchronized on the class, so the get-then-put in registerSession cannot interleave with a
 * removal.
 */
package share.talrirel.cache;

import android.content.Context;
import android.os.Build;

import com.bykv.vk.openvk.kgy.kgy.kgy.rz.rz;

import java.util.concurrent.ConcurrentHashMap;

public abstract class AdSessionRegistry {
    public static final ConcurrentHashMap sessions = new ConcurrentHashMap();

    public static synchronized void registerSession(Context context, rz ad, AdLoader.LoadCallback loadCallback) {
        // A null ad returns before any map access or callback registration.
        if (ad == null) {
            return;
        }
        // Below API 23 no session is created and the callback is never attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AdSession session = (AdSession) sessions.get(ad.xh());
            if (session == null) {
                session = new AdSession(context, ad);
                sessions.put(ad.xh(), session);
                ad.noq();
                ad.xh();
            }
            session.addLoadCallback(loadCallback);
        }
        ad.noq();
        ad.xh();
    }

    public static synchronized void releaseSession(rz ad) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // release(true) runs only if a session was stored under this key; an unknown key does
            // nothing.
            AdSession session = (AdSession) sessions.remove(ad.xh());
            if (session != null) {
                session.release(true);
            }
            ad.noq();
            ad.xh();
        }
    }
}
