// Stand-in for an ironSource internal full-screen ad instance, named only.
package com.ironsource;

public class i6 {
}
