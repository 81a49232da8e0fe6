// Stand-in for the ad SDK's task that tells its listener once when it is done.
package io.bidmachine.rendering.internal;

public interface n {

    void a(a listener);

    interface a {

        void a();
    }
}
