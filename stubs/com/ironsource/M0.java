// Stand-in for an ironSource internal ad-unit type, named only.
package com.ironsource;

public class M0 {
}
