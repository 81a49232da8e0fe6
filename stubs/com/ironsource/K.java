// Stand-in for an ironSource internal ad-load listener type, named only.
package com.ironsource;

public interface K {
}
