package com.renleno.v0;

// Stand-in for an outside aggregator's internal info type, named only.
public class g {
}
