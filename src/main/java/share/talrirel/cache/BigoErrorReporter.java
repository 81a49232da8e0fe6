/*
 * Accepts a Bigo error source, a code and a message, and does nothing with them.
 */
package share.talrirel.cache;

import sg.bigo.ads.f1.C;

public abstract class BigoErrorReporter {

    public static void reportError(C source, int errCode, String errMsg) {
    }
}
