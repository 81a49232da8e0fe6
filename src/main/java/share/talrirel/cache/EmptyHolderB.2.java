package share.talrirel.cache;

public final class EmptyHolderB {
}
