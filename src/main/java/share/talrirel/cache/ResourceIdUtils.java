/*
 * Finds a resource id by name in the app's own package through Resources.getIdentifier, which
 * returns 0 when no resource matches.
 */
package share.talrirel.cache;

import androidx.annotation.NonNull;

public abstract class ResourceIdUtils {

    public static int getViewId(@NonNull String resourceName) {
        return getResourceId(resourceName, "id");
    }

    private static int getResourceId(@NonNull String resourceName, @NonNull String resourceType) {
        return AppContextHolder.getContext().getResources().getIdentifier(
                resourceName, resourceType, AppContextHolder.getContext().getPackageName());
    }
}
