// Stand-in for the ad SDK's network request processor (a type only).
package io.bidmachine.util.network;

public interface RequestProcessor {
}
