/*
 * Closes any object reflectively: it looks up a public no-argument close, falls back to release,
 * and calls whichever it found.
 */
package share.talrirel.cache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Closes an object of no known type through its public close() or, failing that, release() method.
 */
public final class FallbackCloser {
    private FallbackCloser() {
    }

    public static void close(Object resource) throws Exception {
        // A null resource is a no-op.
        if (resource == null) {
            return;
        }
        Method method;
        try {
            // getMethod sees only public methods, inherited ones included, so a non-public close
            // or release is not found.
            method = resource.getClass().getMethod("close");
        } catch (NoSuchMethodException e) {
            try {
                method = resource.getClass().getMethod("release");
            } catch (NoSuchMethodException e2) {
                // When neither method exists, the caller gets IllegalArgumentException naming the
                // class.
                throw new IllegalArgumentException("Cannot close " + resource.getClass().getName());
            }
        }
        try {
            method.invoke(resource);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Unwraps the reflection wrapper, so the caller sees the method's own exception. An
            // Error cause stays wrapped in the InvocationTargetException.
            throw cause instanceof Exception ? (Exception) cause : e;
        }
    }
}
