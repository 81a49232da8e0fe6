package com.ironsource;

// Stand-in for an ironSource internal banner ad instance, named only.
public class B2 {
}
