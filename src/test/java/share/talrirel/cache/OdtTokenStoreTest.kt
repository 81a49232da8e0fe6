/*
 * Checks that OdtTokenStore keeps the token in the "odt_storage" preferences under "odt" as a
 * two-element JSON array, IV first, encrypted with a key from the fake key store. It also checks
 * that loading with nothing stored or with damaged data gives "", that failures are reported under
 * TelemetryReporter.TAG, and that a store which fails leaves the previous value in place.
 */
package share.talrirel.cache

import android.content.Context
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OdtTokenStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Installing before each test swaps in a fresh provider and empties the shared key map, so no
     * test sees another test's key.
     */
    @Before
    fun keyStore() = FakeAndroidKeyStore.install()

    /**
     * Reads the raw saved string, or null if nothing has been saved.
     */
    private fun stored() = context.getSharedPreferences("odt_storage", Context.MODE_PRIVATE).getString("odt", null)

    @Test
    fun storedTokenReadsBackAndIsNotPlainText() {
        OdtTokenStore(context).store("token-1234567890")
        val raw = stored()!!
        assertFalse(raw.contains("token-1234567890"))
        // Two elements: the tampering test treats element 0 as the IV and element 1 as the
        // ciphertext.
        assertEquals(2, JSONArray(raw).length())
        // A new store, as after a restart, reads it with the key kept in the key store.
        assertEquals("token-1234567890", OdtTokenStore(context).load())
    }

    @Test
    fun nothingStoredLoadsEmpty() {
        assertEquals("", OdtTokenStore(context).load())
    }

    @Test
    fun tamperedCipherTextLoadsEmptyAndIsReported() {
        val store = OdtTokenStore(context)
        store.store("secret")
        val blob = JSONArray(stored())
        val iv = blob.getString(0)
        // Keeps the real IV but puts different ciphertext in its place, so decryption with the
        // stored key must fail.
        context.getSharedPreferences("odt_storage", Context.MODE_PRIVATE).edit()
            .putString("odt", JSONArray().put(iv).put("AAAAAAAAAAAAAAAAAAAAAAAA").toString()).commit()
        ShadowLog.clear()
        assertEquals("", store.load())
        assertTrue(ShadowLog.getLogsForTag(TelemetryReporter.TAG).any {
            it.msg.contains("ENCRYPTION_EXCEPTION") && it.msg.contains("FAILED_EXTRACT_ENCRYPTED_DATA")
        })
    }

    @Test
    fun failedEncryptionKeepsTheOldTokenAndIsReported() {
        val store = OdtTokenStore(context)
        store.store("old")
        // With the provider gone, storing "new" cannot reach the key. The shared key map is kept,
        // and the provider is added back without install(), so the old key can still decrypt
        // "old".
        java.security.Security.removeProvider("AndroidKeyStore")
        ShadowLog.clear()
        store.store("new")
        assertTrue(ShadowLog.getLogsForTag(TelemetryReporter.TAG).any { it.msg.contains("FAILED_STORE_ENCRYPTED_DATA") })
        java.security.Security.addProvider(FakeAndroidKeyStore())
        assertEquals("old", store.load())
    }
}
