/*
 * Maps an fh value to B; convert returns null for every input.
 */
package share.talrirel.cache;

import com.ironsource.B;
import com.ironsource.fh;

public abstract class IronSourceConverter {

    public static B convert(fh ad) {
        return null;
    }
}
