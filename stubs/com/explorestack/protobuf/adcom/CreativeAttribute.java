// Stand-in for the AdCOM creative attribute list (only the attribute the code reads, with its AdCOM number).
package com.explorestack.protobuf.adcom;

public enum CreativeAttribute {
    CREATIVE_ATTRIBUTE_USER_INTERACTIVE(13);

    private final int number;

    CreativeAttribute(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
