/*
 * Returns a fresh KeyPair from the generator obtained through the provider's b() method.
 */
package share.talrirel.cache;

import io.bidmachine.analytics.internal.f.b;

import java.security.KeyPair;

public abstract class KeyPairFactory {
    public static KeyPair generateKeyPair(b provider) {
        return provider.b().generateKeyPair();
    }
}
