// Stand-in for an ironSource internal checker type, named only.
package com.ironsource;

public class Dg {
}
