/*
 * Computes a lowercase hex MD5 of a file's bytes, optionally followed by a salt string. It returns
 * an empty string for a non-file path or on failure. md5 is md5WithSalt with no salt, and the
 * digest is fed 1024-byte chunks before toHexString converts it.
 */
package share.talrirel.cache;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.fpz.rz;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * 文件哈希工具，可附加盐值。
 */
public abstract class FileHashUtils {
    public static String md5(File file) {
        return md5WithSalt(file, null);
    }

    public static String md5WithSalt(File file, String salt) {
        if (!file.isFile()) {
            return "";
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte[] buffer = new byte[1024];

        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            BufferedInputStream hashIn = new BufferedInputStream(in);

            while ((len = hashIn.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }

            if (!TextUtils.isEmpty(salt)) {
                // The salt is hashed after the file content, encoded with the platform default
                // charset.
                digest.update(salt.getBytes());
            }

            hashIn.close();
        } catch (Exception e) {
            rz.kgy(e, "", "", "", 858);
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Only reached when the try block completed, so digest is non-null here; 16 MD5 bytes give
        // 32 hex characters.
        return toHexString(digest.digest());
    }

    /**
     * 将字节数组转换为十六进制字符串
     */
    private static String toHexString(byte[] keyData) {
        if (keyData == null || keyData.length <= 0) {
            return "";
        }
        final char[] hex =
                {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        final int expectedStringLen = keyData.length * 2;
        char[] hexDigits = new char[expectedStringLen];
        int idx = 0;
        // Example: byte -93 (0xA3) sign-extends, but the masking keeps 0xA and 0x3, giving "a3".
        for (byte b : keyData) {
            // 取高 4 位
            hexDigits[idx++] = hex[(b >>> 4) & 0x0F];
            // 取低 4 位
            hexDigits[idx++] = hex[b & 0x0F];
        }
        return new String(hexDigits);
    }
}
