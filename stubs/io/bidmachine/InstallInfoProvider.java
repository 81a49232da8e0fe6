// Stand-in for the ad SDK's install info provider: reads which store installed the app.
package io.bidmachine;

import android.content.Context;

public class InstallInfoProvider {

    private volatile String installerPackageName;

    public String getInstallerPackageName() {
        return installerPackageName;
    }

    @SuppressWarnings("deprecation")
    public static void Ⴡ(InstallInfoProvider provider, Context context) {
        provider.installerPackageName =
                context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }
}
