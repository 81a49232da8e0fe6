package share.talrirel.cache;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

/**
 * Static helper that builds a WebMessage from string data and ports.
 */
public abstract class WebMessageFactory2 {

    public static WebMessage create(String data, WebMessagePort[] ports) {
        return new WebMessage(data, ports);
    }
}
