// Stand-in for an ironSource internal ad-unit callback type, named only.
package com.ironsource;

public class v0 {
}
