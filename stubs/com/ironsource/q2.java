// Stand-in for an ironSource internal instance-type value, named only.
package com.ironsource;

public class q2 {
}
