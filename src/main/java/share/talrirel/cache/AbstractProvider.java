/*
 * Empty abstract class with no fields or methods, meant for subclassing.
 */
package share.talrirel.cache;

public abstract class AbstractProvider {
}
