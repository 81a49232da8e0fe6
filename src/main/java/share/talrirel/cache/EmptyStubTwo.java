/*
 * Declares an empty final class with only a public no-argument constructor.
 */
package share.talrirel.cache;

public final class EmptyStubTwo {
    public EmptyStubTwo() {
    }
}
