/*
 * A random-access byte source for media: callers read at any offset, ask for the total length, and
 * call release when they are done.
 */
package share.talrirel.cache;

/**
 * Reads a media file's bytes at any position.
 */
public interface MediaDataReader {
    /** Reads up to size bytes at position into buffer from offset; -1 at the end. */
    int read(long position, byte[] buffer, int offset, int size) throws java.io.IOException;

    long length() throws java.io.IOException;

    void release();
}
