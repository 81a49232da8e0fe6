package com.ironsource;

// Stand-in for an ironSource internal checker type, named only.
public class Dg {
}
