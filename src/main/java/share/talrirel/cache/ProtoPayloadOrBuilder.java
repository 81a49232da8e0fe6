/*
 * Marker interface that extends protobuf MessageOrBuilder and adds no methods of its own.
 */
package share.talrirel.cache;

import com.google.protobuf.MessageOrBuilder;

public interface ProtoPayloadOrBuilder extends MessageOrBuilder {
}
