/*
 * Empty abstract class with no members; it can only be subclassed, not instantiated.
 */
package share.talrirel.cache;

public abstract class AbstractHolderA {
}
