// Stand-in for ironSource's storage helper: deletes a file.
package com.ironsource.sdk.utils;

import java.io.File;

public final class IronSourceStorageUtils {
    private IronSourceStorageUtils() {
    }

    public static boolean deleteFile(File file) {
        return file != null && file.delete();
    }
}
