// Stand-in for an outside aggregator's internal info type, named only.
package com.renleno.v0;

public class g {
}
