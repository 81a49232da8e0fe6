/*
 * Abstract destination for bytes, written either from an array range or from a ByteBuffer.
 */
package share.talrirel.cache;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class ByteSink {

    public abstract void write(byte[] bytes, int offset, int length) throws IOException;

    public abstract void write(ByteBuffer buffer);
}
