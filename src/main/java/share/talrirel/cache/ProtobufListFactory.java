/*
 * Delegates to BooleanList.mutableCopyWithCapacity, returning a mutable copy of the list sized by
 * the given capacity.
 */
package share.talrirel.cache;

import com.google.protobuf.Internal;

public abstract class ProtobufListFactory {
    public static Internal.ProtobufList copyWithCapacity(Internal.BooleanList booleanList, int capacity) {
        return booleanList.mutableCopyWithCapacity(capacity);
    }
}
