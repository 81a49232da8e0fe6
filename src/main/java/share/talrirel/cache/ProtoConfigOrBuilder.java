/*
 * Interface that adds no methods to protobuf's MessageOrBuilder.
 */
package share.talrirel.cache;

import com.google.protobuf.MessageOrBuilder;

public interface ProtoConfigOrBuilder extends MessageOrBuilder {
}
