// Stand-in for an ironSource internal native ad instance, named only.
package com.ironsource;

public class Zb {
}
