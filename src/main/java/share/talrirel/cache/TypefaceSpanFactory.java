/*
 * Builds a TypefaceSpan from a Typeface object rather than a family name.
 */
package share.talrirel.cache;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public abstract class TypefaceSpanFactory {
    public static TypefaceSpan createSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
