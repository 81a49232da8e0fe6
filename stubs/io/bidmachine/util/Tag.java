// Stand-in for the ad SDK's log tag.
package io.bidmachine.util;

public final class Tag {

    private final String name;

    public Tag(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
