/*
 * Marker interface that adds nothing to the protobuf MessageOrBuilder contract.
 */
package share.talrirel.cache;

import com.google.protobuf.MessageOrBuilder;

public interface ProtoMessageOrBuilder extends MessageOrBuilder {
}
