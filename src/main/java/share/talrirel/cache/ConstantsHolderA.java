/*
 * Empty final class with no members; it cannot be subclassed.
 */
package share.talrirel.cache;

public final class ConstantsHolderA {
}
