package com.ironsource;

// Stand-in for an ironSource internal ad object, named only.
public class fh {
}
