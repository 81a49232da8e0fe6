/*
 * Reads "channel" from the default preferences through the shared app context.
 */
package share.talrirel.cache;

/** The distribution channel from the pref "channel"; null when none is set. */
public final class ChannelInfo {
    private ChannelInfo() {
    }

    public static String getChannel() {
        String channel = PrefsUtils.getString(AppContextHolder.getContext(), "channel");
        // An empty stored value counts as missing, so callers only need to test for null.
        return channel == null || channel.isEmpty() ? null : channel;
    }
}
