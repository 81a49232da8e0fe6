/*
 * Callback interface for a service's lifecycle: connection or connection failure, authentication
 * with a token or its failure, and an unsupported case.
 */
package share.talrirel.cache;

import android.content.ComponentName;
import android.os.IBinder;

public interface IgniteServiceListener {
  void onIgniteServiceConnected(ComponentName name, IBinder service);

  void onIgniteServiceConnectionFailed(String message);

  void onIgniteServiceAuthenticated(String odtToken);

  void onIgniteServiceAuthenticationFailed(String message);

  void onOdtUnsupported();
}
