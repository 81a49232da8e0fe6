// Stand-in for a Pangle internal: only the nested request type and listener type that the app names.
package com.bytedance.sdk.openadsdk.kus.kgy.kgy;

public class rz {
    public static class rz_2 {
    }

    public interface kgy {
    }
}
