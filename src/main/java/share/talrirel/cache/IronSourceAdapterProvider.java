/*
 * Returns e4.a.a(placement); the static block reads e4.a so that e4 initializes when this class
 * loads.
 */
package share.talrirel.cache;

import com.ironsource.X6;
import com.ironsource.e4;

/**
 * @see e4.c#a(X6)
 */
public abstract class IronSourceAdapterProvider {
  static {
    e4.c companion = e4.a;
  }

  public static e4 getAdapter(X6 placement) {
    return e4.a.a(placement);
  }
}
