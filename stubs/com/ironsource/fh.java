// Stand-in for an ironSource internal ad object, named only.
package com.ironsource;

public class fh {
}
