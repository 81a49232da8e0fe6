// Stand-in for the ad SDK's init request message: only its hwv field.
package io.bidmachine.protobuf;

public final class InitRequest {

    private final String hwv;

    private InitRequest(String hwv) {
        this.hwv = hwv;
    }

    public String getHwv() {
        return hwv;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String hwv = "";

        public Builder setHwv(String hwv) {
            if (hwv == null) {
                throw new NullPointerException("hwv");
            }
            this.hwv = hwv;
            return this;
        }

        public InitRequest build() {
            return new InitRequest(hwv);
        }
    }
}
