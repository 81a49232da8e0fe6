package com.ironsource;

// Stand-in for an ironSource internal ad-unit callback type, named only.
public class v0 {
}
