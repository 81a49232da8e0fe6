/*
 * Creates a MediaCodec.CryptoInfo.Pattern from the counts of encrypted and skipped blocks; the
 * Pattern class requires API 24.
 */
package share.talrirel.cache;

import android.media.MediaCodec;

public abstract class CryptoPatternFactory {
    public static MediaCodec.CryptoInfo.Pattern createPattern(int patternBlocks, int patternSkips) {
        return new MediaCodec.CryptoInfo.Pattern(patternBlocks, patternSkips);
    }
}
