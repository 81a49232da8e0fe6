/*
 * Declares an empty abstract class with no fields or methods.
 */
package share.talrirel.cache;

public abstract class AbstractPlaceholder {
}
