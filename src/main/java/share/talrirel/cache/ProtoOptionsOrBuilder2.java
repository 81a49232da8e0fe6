package share.talrirel.cache;

import com.explorestack.protobuf.MessageOrBuilder;

public interface ProtoOptionsOrBuilder2 extends MessageOrBuilder {
}
