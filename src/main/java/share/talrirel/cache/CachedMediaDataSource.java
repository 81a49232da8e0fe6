/*
 * Adapts a source object to Android's MediaDataSource so a media player can read it. Reads and the
 * size go through a SourceMediaReader built over the same source. Each instance made with create
 * is kept in the static dataSources map, keyed by what source.xh() returns, and close removes it
 * under that same key.
 */
package share.talrirel.cache;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import com.bykv.vk.openvk.kgy.kgy.kgy.rz.rz;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public class CachedMediaDataSource extends MediaDataSource {
    public static final ConcurrentHashMap dataSources = new ConcurrentHashMap();
    private final Context context;
    private final MediaDataReader reader;
    private final rz source;
    // Integer.MIN_VALUE marks a size that has not been read yet
    private long size = Integer.MIN_VALUE;

    public CachedMediaDataSource(Context context, rz source) {
        this.context = context;
        this.source = source;
        this.reader = new SourceMediaReader(source);
    }

    public static CachedMediaDataSource create(Context context, rz source) {
        CachedMediaDataSource cachedMediaDataSource = new CachedMediaDataSource(context, source);
        dataSources.put(source.xh(), cachedMediaDataSource);
        return cachedMediaDataSource;
    }

    @Override
    public void close() {
        this.source.dg();
        if (this.reader != null) {
            this.reader.release();
        }
        dataSources.remove(this.source.xh());
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        return this.reader.read(position, buffer, offset, size);
    }

    @Override
    public long getSize() throws IOException {
        // The size comes from the reader once and is then cached; while the context is null or
        // source.dg() returns an empty string, -1 (unknown size) is returned without caching, so a
        // later call tries again.
        if (this.size == Integer.MIN_VALUE) {
            if (this.context == null || TextUtils.isEmpty(this.source.dg())) {
                return -1L;
            }
            this.size = this.reader.length();
        }
        return this.size;
    }

    public rz getSource() {
        return this.source;
    }
}
