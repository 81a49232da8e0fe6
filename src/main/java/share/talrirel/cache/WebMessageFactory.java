/*
 * Builds android.webkit.WebMessage instances from a string, with or without an array of message
 * ports to transfer.
 */
package share.talrirel.cache;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

public abstract class WebMessageFactory {

    public static WebMessage createMessage(String data) {
        return new WebMessage(data);
    }

    public static WebMessage create(String data, WebMessagePort[] ports) {
        return new WebMessage(data, ports);
    }
}
