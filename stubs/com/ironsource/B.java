// Stand-in for an ironSource internal auction extra type, named only.
package com.ironsource;

public class B {
}
