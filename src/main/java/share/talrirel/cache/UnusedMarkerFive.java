/*
 * Declares an empty abstract class with no members or behavior.
 */
package share.talrirel.cache;

public abstract class UnusedMarkerFive {}
