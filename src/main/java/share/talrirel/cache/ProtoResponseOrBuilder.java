/*
 * Marker interface adding nothing beyond protobuf's MessageOrBuilder accessors.
 */
package share.talrirel.cache;

import com.google.protobuf.MessageOrBuilder;

public interface ProtoResponseOrBuilder extends MessageOrBuilder {
}
