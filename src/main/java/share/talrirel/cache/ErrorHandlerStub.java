/*
 * Holds a static error callback whose body is empty, so calls have no effect.
 */
package share.talrirel.cache;

import com.bytedance.sdk.openadsdk.kus.kgy.kgy.rz;

public abstract class ErrorHandlerStub {

    public static void onError(rz.kgy listener, Exception exception) {
    }
}
