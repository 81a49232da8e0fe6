package com.fyber.inneractive.sdk.ignite;

// Stand-in for the Fyber SDK's Ignite session: two string values and a flag.
public interface h {
    String d();

    boolean j();

    String i();
}
