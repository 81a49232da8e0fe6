package com.ironsource;

// Stand-in for an ironSource internal instance-type value, named only.
public class q2 {
}
