// Stand-in for the ad SDK's analytics key-pair source: an RSA key-pair generator.
package io.bidmachine.analytics.internal.f;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

public class b {

    private final int keySize;

    public b(int keySize) {
        this.keySize = keySize;
    }

    public KeyPairGenerator b() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(keySize);
            return generator;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
