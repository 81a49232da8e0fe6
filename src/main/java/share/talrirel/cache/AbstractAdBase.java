/*
 * Declares an abstract class with no fields or methods of its own.
 */
package share.talrirel.cache;

public abstract class AbstractAdBase {

}
