package com.ironsource;

// Stand-in for an ironSource internal auction extra type, named only.
public class B {
}
