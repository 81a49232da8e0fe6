package share.talrirel.cache;

import android.webkit.WebMessage;

public abstract class WebMessageFactory {

    /**
     * Wraps the string in a WebMessage with no ports attached.
     */
    public static WebMessage createMessage(String data) {
        return new WebMessage(data);
    }
}
