// Stand-in for the ad SDK's ad form listener: b() is told when a form is ready.
package io.bidmachine.rendering.internal.adform;

public interface c {

    void b(a adForm);
}
