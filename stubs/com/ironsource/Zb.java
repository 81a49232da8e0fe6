package com.ironsource;

// Stand-in for an ironSource internal native ad instance, named only.
public class Zb {
}
