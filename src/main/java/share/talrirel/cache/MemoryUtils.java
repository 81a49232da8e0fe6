package share.talrirel.cache;

public abstract class MemoryUtils {

    public static float getMemoryMultiplier(boolean isPreload) {
        // The free-heap percentage; -1 means unknown and yields 1.
        int freePercent = getFreeMemoryPercent();
        if (freePercent < 0) return 1f;
        float multiplier = 1f;
        // Under 30% free, preload scales by 0.1, others by 2; at 60% or more, 1.
        if (freePercent < 30) {
            multiplier = isPreload ? .1f : 2f;
        } else if (freePercent < 60) {
            multiplier = isPreload ? .5f : 1.5f;
        }
        return multiplier;
    }

    // Percentage of the maximum heap that is still available, or -1 if unknown.
    public static int getFreeMemoryPercent() {
        long maxMemory = Runtime.getRuntime().maxMemory();
        long usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        if (maxMemory == 0) return -1;
        // Example: 256 MB max with 64 MB used gives 25.0, so 75 is returned.
        float usedPercent = usedMemory * 100.0F / maxMemory;

        return 100 - (int) usedPercent;
    }
}
