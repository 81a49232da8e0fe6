package share.talrirel.cache;

/** Placeholder base type without fields. */
public abstract class EmptyBaseB {

}
