/*
 * Encrypts strings into a Base64 IV and Base64 cipher text, and decrypts them back given the raw
 * IV. It uses one AES key held in the Android key store under a fixed alias. Both directions fetch
 * the key on every call, and the first call that finds none generates it, limited to GCM without
 * padding. Decrypting needs the same key that encrypted, so a token outlives the app only as long
 * as that key store entry does.
 */
package share.talrirel.cache;

import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Pair;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts a token with AES/GCM under a key kept in the Android key store, which is made on first use.
 */
public class TokenCipher {
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "odt_token_key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    /** Returns the IV and the cipher text, both in Base64. */
    public Pair<String, String> encrypt(String data) throws IOException, GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // No IV is passed, so the cipher makes a fresh random one on each call; it has to travel
        // with the text to allow decryption.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey());
        // GCM appends its 16-byte tag, so the output is 16 bytes longer than the UTF-8 input; a
        // 10-byte token gives 26 bytes.
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return new Pair<>(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP),
                Base64.encodeToString(encrypted, Base64.NO_WRAP));
    }

    /**
     * The IV arrives as raw bytes, so a caller holding encrypt's Pair decodes its first Base64
     * string before calling.
     */
    public String decrypt(String encryptedBase64, byte[] iv) throws IOException, GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The 128-bit tag length matches the 16-byte tag added on encryption. A wrong IV or key,
        // or altered text, makes doFinal throw AEADBadTagException.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), new GCMParameterSpec(128, iv));
        // DEFAULT decoding also accepts the NO_WRAP text that encrypt produces.
        byte[] decrypted = cipher.doFinal(Base64.decode(encryptedBase64, Base64.DEFAULT));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static SecretKey getOrCreateKey() throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        // The Android key store is opened with load(null), taking no stream or password.
        keyStore.load(null);
        Key key = keyStore.getKey(KEY_ALIAS, null);
        // A missing entry, or an entry that is not a secret key, leads to generating a new key
        // under the alias.
        if (key instanceof SecretKey) {
            return (SecretKey) key;
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        // KeyGenSpecFactory.createBuilder supplies the spec builder; block mode and padding are
        // set to match TRANSFORMATION.
        generator.init(KeyGenSpecFactory.createBuilder(KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
