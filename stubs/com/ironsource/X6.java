package com.ironsource;

// Stand-in for an ironSource internal placement type, named only.
public class X6 {
}
