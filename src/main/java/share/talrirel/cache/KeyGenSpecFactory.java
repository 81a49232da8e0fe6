/*
 * Starts a KeyGenParameterSpec.Builder for a keystore alias and a KeyProperties purpose bitmask.
 */
package share.talrirel.cache;

import android.security.keystore.KeyGenParameterSpec;

public abstract class KeyGenSpecFactory {
    public static KeyGenParameterSpec.Builder createBuilder(String keyAlias, int purposes) {
        return new KeyGenParameterSpec.Builder(keyAlias, purposes);
    }
}
