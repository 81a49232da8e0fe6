// Stand-in for Pangle's network client config: a name and three timeouts (connect, read, write) in milliseconds.
package com.bytedance.sdk.component.ahm.kgy;

import java.util.concurrent.TimeUnit;

public class nu {
    public final String name;
    public final long connectTimeoutMillis;
    public final long readTimeoutMillis;
    public final long writeTimeoutMillis;

    nu(kgy builder) {
        this.name = builder.name;
        this.connectTimeoutMillis = builder.connect;
        this.readTimeoutMillis = builder.read;
        this.writeTimeoutMillis = builder.write;
    }

    public static final class kgy {
        private final String name;
        private long connect;
        private long read;
        private long write;

        public kgy(String name) {
            this.name = name;
        }

        public kgy kgy(long timeout, TimeUnit unit) {
            this.connect = unit.toMillis(timeout);
            return this;
        }

        public kgy ahm(long timeout, TimeUnit unit) {
            this.read = unit.toMillis(timeout);
            return this;
        }

        public kgy rz(long timeout, TimeUnit unit) {
            this.write = unit.toMillis(timeout);
            return this;
        }

        public nu kgy() {
            return new nu(this);
        }
    }
}
