/*
 * Reads a video's cached file lazily. The file is built from source.dg() and source.xh(), opened
 * read-only on the first read or length call, and kept open until release.
 */
package share.talrirel.cache;

import com.bykv.vk.openvk.kgy.kgy.kgy.rz.rz;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads the cached file of a video request: the file named by its key in its cache folder.
 */
public class SourceMediaReader implements MediaDataReader {
    private final rz source;
    /**
     * Set by open and cleared by release, so a read after release opens the file again.
     */
    private RandomAccessFile file;

    public SourceMediaReader(rz source) {
        this.source = source;
    }

    public File getFile() {
        return new File(source.dg(), source.xh());
    }

    /**
     * Synchronized so that concurrent first calls share one handle rather than opening two.
     */
    private synchronized RandomAccessFile open() throws IOException {
        if (file == null) {
            file = new RandomAccessFile(getFile(), "r");
        }
        return file;
    }

    @Override
    public synchronized int read(long position, byte[] buffer, int offset, int size) throws IOException {
        RandomAccessFile in = open();
        // A position at or past the end answers -1 without seeking. For example, on a 100-byte
        // file, position 100 gives -1, and position 90 with size 20 reads at most 10 bytes.
        if (position >= in.length()) {
            return -1;
        }
        // seek and read share one handle, so the method is synchronized to keep another thread
        // from moving the position in between.
        in.seek(position);
        return in.read(buffer, offset, size);
    }

    @Override
    public long length() throws IOException {
        // Not synchronized itself, but open is, so it uses the same handle as read.
        return open().length();
    }

    @Override
    public synchronized void release() {
        if (file != null) {
            try {
                file.close();
            } catch (IOException ignored) {
                // already unusable
            }
            // Cleared even when close failed, so the next read opens a fresh handle.
            file = null;
        }
    }
}
