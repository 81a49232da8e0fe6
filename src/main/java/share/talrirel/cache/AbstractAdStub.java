/*
 * Declares an abstract class with no members, so it serves only as a type.
 */
package share.talrirel.cache;

public abstract class AbstractAdStub {

}
