/*
 * Persists one token string in a private shared preferences file after encrypting it with a
 * TokenCipher. store encrypts the string and saves a JSON array of two strings under the key odt.
 * load reads that array back, decodes its first entry from Base64 as the IV and decrypts the
 * second entry. Every Exception in either direction goes to TelemetryReporter instead of the
 * caller, so a failed store leaves the old value and a failed load returns an empty string.
 */
package share.talrirel.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.digitalturbine.ignite.authenticator.events.c;
import com.digitalturbine.ignite.authenticator.events.d;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Handles shared preferences storage for retrieving and storing encrypted ODT tokens.
 */
public final class OdtTokenStore {

    /**
     * Opened once in the constructor on the odt_storage file in private mode and shared by both
     * methods.
     */
    public final SharedPreferences sharedPreferences;
    public final TokenCipher tokenCipher;

    public OdtTokenStore(Context context) {
        this.sharedPreferences = SharedPreferencesProvider.getSharedPreferences(context, "odt_storage", Context.MODE_PRIVATE);
        this.tokenCipher = new TokenCipher();
    }

    /**Encrypt the raw token and save it to shared preferences. */
    public void store(String data)  {
        try {
            // Encryption runs before any write, so if it throws, nothing is saved and the stored
            // value stays as it was.
            final Pair<String, String> encrypted = tokenCipher.encrypt(data);
            // Save {iv,encrypted} into shared preferences
            final JSONArray data_blob = new JSONArray();
            // The order must match load, which reads index 0 as the IV and index 1 as the
            // ciphertext.
            data_blob.put(encrypted.first).put(encrypted.second);
            // apply updates memory at once and writes to disk asynchronously, so a disk write
            // failure is not reported here.
            sharedPreferences.edit()
                    .putString("odt", data_blob.toString())
                    .apply();
        } catch (IOException |
                 InvalidAlgorithmParameterException |
                 NoSuchAlgorithmException |
                 NoSuchPaddingException |
                 InvalidKeyException e) {
            TelemetryReporter.report(d.ENCRYPTION_EXCEPTION,
                    ErrorDetails.of(e, c.FAILED_STORE_ENCRYPTED_DATA));
        } catch (Exception e) {
            // Any other exception is reported with the same event and reason, so no Exception
            // escapes store.
            TelemetryReporter.report(d.ENCRYPTION_EXCEPTION,
                    ErrorDetails.of(e, c.FAILED_STORE_ENCRYPTED_DATA));
        }
    }

    /**Return the decrypted raw token from shared preferences. */
    public String load() {
        // A missing key gives null, which TextUtils.isEmpty treats like an empty string, so load
        // returns "" without using the cipher.
        final String data_blob = sharedPreferences.getString("odt", null);
        if (!TextUtils.isEmpty(data_blob)) {
            try {
                final JSONArray blob = new JSONArray(data_blob);
                // getString throws JSONException when an index is absent; an array with one
                // element, for example, ends in the catch below and yields "".
                final String iv_64 = blob.getString(0);
                final String encrypted_64 = blob.getString(1);
                // Base64.decode throws IllegalArgumentException on malformed input, which the
                // generic catch reports; the ciphertext stays Base64 text and goes to decrypt as
                // is.
                final byte[] iv = Base64.decode(iv_64, Base64.DEFAULT);
                return tokenCipher.decrypt(encrypted_64, iv);

            } catch (IOException |
                     JSONException |
                     InvalidAlgorithmParameterException |
                     NoSuchAlgorithmException |
                     NoSuchPaddingException |
                     InvalidKeyException e) {
                TelemetryReporter.report(d.ENCRYPTION_EXCEPTION,
                        ErrorDetails.of(e, c.FAILED_EXTRACT_ENCRYPTED_DATA));
            } catch (Exception e) {
                TelemetryReporter.report(d.ENCRYPTION_EXCEPTION,
                        ErrorDetails.of(e, c.FAILED_EXTRACT_ENCRYPTED_DATA));
            }
        }
        // Reached when nothing is stored or any step failed; callers get an empty string in both
        // cases and cannot tell them apart.
        return "";
    }
}
