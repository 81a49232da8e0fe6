/*
 * Extends the protobuf string-list contract so elements can also be read as ByteStrings or raw
 * objects, with an unmodifiable view.
 */
package share.talrirel.cache;

import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolStringList;

import java.util.List;

public interface ByteStringList extends ProtocolStringList {
    void addByteString(ByteString byteString);

    ByteString getByteString(int i);

    Object getRaw(int i);

    List getUnderlyingElements();

    ByteStringList getUnmodifiableView();
}
