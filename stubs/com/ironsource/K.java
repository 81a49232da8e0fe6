package com.ironsource;

// Stand-in for an ironSource internal ad-load listener type, named only.
public interface K {
}
