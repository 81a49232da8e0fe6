// Stand-in for the Fyber SDK's Ignite session: two string values and a flag.
package com.fyber.inneractive.sdk.ignite;

public interface h {
    String d();

    boolean j();

    String i();
}
