// Stand-in for an ironSource internal banner ad instance, named only.
package com.ironsource;

public class B2 {
}
