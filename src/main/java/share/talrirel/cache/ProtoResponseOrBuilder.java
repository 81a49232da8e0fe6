package share.talrirel.cache;

import com.explorestack.protobuf.MessageOrBuilder;

public interface ProtoResponseOrBuilder extends MessageOrBuilder {
}
