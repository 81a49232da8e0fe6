package share.talrirel.cache;

/**
 * A block handed to a scheduler and run later with no arguments.
 */
public interface Invokable {
    Object invoke();
}
