package share.talrirel.cache;

import com.explorestack.protobuf.MessageOrBuilder;

public interface ProtoRequestOrBuilder extends MessageOrBuilder {
}
