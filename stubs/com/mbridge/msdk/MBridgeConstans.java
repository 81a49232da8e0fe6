// Stand-in for Mintegral's constants: the developer's custom package name.
package com.mbridge.msdk;

public class MBridgeConstans {
    public static String DEVELOPER_CUSTOM_PACKAGE;
}
