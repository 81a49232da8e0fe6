/*
 * Declares an empty interface with no methods or constants.
 */
package share.talrirel.cache;

public interface UnusedMarkerFour {}
