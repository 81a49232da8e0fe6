// Stand-in for the ad SDK's one-argument function.
package io.bidmachine;

public interface Function<T, R> {

    R apply(T value) throws Exception;
}
