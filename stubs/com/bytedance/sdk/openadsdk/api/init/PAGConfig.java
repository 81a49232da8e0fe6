// Stand-in for Pangle's PAGConfig: keeps the package name the app reports.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    private static String packageName;

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static String getPackageName() {
        return packageName;
    }
}
