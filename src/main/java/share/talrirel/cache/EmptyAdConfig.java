/*
 * Final class with no fields or methods, holding no state.
 */
package share.talrirel.cache;

public final class EmptyAdConfig {
}
