package share.talrirel.cache;

import com.explorestack.protobuf.MessageOrBuilder;

/**
 * Adds nothing to MessageOrBuilder; its contract is exactly that interface.
 */
public interface ProtoEventOrBuilder extends MessageOrBuilder {
}
