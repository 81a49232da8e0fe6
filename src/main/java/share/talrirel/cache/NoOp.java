/*
 * Holds a static method whose body is empty, so calling it has no effect.
 */
package share.talrirel.cache;

public abstract class NoOp {
    public static void noOp() {
    }
}
