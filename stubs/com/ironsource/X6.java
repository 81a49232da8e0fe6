// Stand-in for an ironSource internal placement type, named only.
package com.ironsource;

public class X6 {
}
