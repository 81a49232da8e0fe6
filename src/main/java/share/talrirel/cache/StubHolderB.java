/*
 * Declares a final class with no fields or methods.
 */
package share.talrirel.cache;

public final class StubHolderB {
}
