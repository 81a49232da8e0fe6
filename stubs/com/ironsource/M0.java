package com.ironsource;

// Stand-in for an ironSource internal ad-unit type, named only.
public class M0 {
}
