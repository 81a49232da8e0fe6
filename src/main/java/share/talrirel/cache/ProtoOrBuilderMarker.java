/*
 * Marker interface that extends protobuf MessageOrBuilder and adds no methods.
 */
package share.talrirel.cache;

import com.google.protobuf.MessageOrBuilder;

public interface ProtoOrBuilderMarker extends MessageOrBuilder {}
