/*
 * The method declares a return type but never returns, because every call throws
 * IncompatibleClassChangeError.
 */
package share.talrirel.cache;

public abstract class IncompatibleChangeThrower {
    public static IncompatibleClassChangeError createIncompatibleError() {
        throw new IncompatibleClassChangeError();
    }
}
