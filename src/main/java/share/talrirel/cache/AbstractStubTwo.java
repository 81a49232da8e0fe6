/*
 * Declares an empty abstract class whose only member is a public no-argument constructor.
 */
package share.talrirel.cache;

public abstract class AbstractStubTwo {
    public AbstractStubTwo() {
    }
}
