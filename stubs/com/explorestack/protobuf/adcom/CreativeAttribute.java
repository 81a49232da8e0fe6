// Stand-in for the AdCOM creative attribute list (only the attribute the code reads).
package com.explorestack.protobuf.adcom;

public enum CreativeAttribute {
    CREATIVE_ATTRIBUTE_USER_INTERACTIVE
}
