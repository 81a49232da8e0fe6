package share.talrirel.cache;

/** Placeholder supertype with no content. */
public abstract class EmptyBase {

}
