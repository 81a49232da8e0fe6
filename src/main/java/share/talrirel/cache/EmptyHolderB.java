package share.talrirel.cache;

/** Placeholder type with no behavior. */
public final class EmptyHolderB {

}
