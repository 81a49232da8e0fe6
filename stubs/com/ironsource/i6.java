package com.ironsource;

// Stand-in for an ironSource internal full-screen ad instance, named only.
public class i6 {
}
