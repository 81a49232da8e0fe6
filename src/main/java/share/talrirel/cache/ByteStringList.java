package share.talrirel.cache;

import com.explorestack.protobuf.ByteString;

import java.util.List;

public interface ByteStringList extends ElementList {
    void addByteString(ByteString byteString);

    ByteString getByteString(int i);

    Object getRaw(int i);

    List getUnderlyingElements();

    ByteStringList getUnmodifiableView();
}
