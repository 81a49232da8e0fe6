/*
 * Base type for an uploadable event that carries an id, a creation timestamp, upload counters and
 * a payload, while subclasses supply the byte encoding and event type. The payload comes either
 * directly or from a DataProvider, which getPayload asks lazily and then caches.
 */
package share.talrirel.cache;

public abstract class AppEvent {
    private final String id;
    private final long createTime;
    private int uploadRetryCount;
    private int uploadCount;
    private Object data;
    private DataProvider dataProvider;

    public AppEvent(String id, DataProvider dataProvider) {
        this.id = id;
        this.dataProvider = dataProvider;
        // createTime is the wall-clock milliseconds at construction and never changes afterwards.
        this.createTime = System.currentTimeMillis();
    }

    public AppEvent(String id, Object data) {
        this.id = id;
        this.data = data;
        this.createTime = System.currentTimeMillis();
    }

    public abstract byte[] toBytes();

    public int getUploadCount() {
        return uploadCount;
    }

    public int getUploadRetryCount() {
        return uploadRetryCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public Object getPayload() {
        // The provider is asked only while data is still null, so a provider that returns null is
        // asked again on every call.
        if (this.data == null && this.dataProvider != null) {
            this.data = dataProvider.getData();
        }
        return data;
    }

    public abstract int getEventType();

    @Override
    public String toString() {
        // Until InitFlagHolder.initialized is set, this falls back to Object's identity string,
        // and uploadCount and the payload are never printed.
        if (!InitFlagHolder.initialized) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder("AppEvent{");
        sb.append("createTime=").append(createTime);
        sb.append(", id=").append(id);
        sb.append(", uploadRetryCount=").append(uploadRetryCount);
        sb.append("}");
        return sb.toString();
    }

    public void setUploadRetryCount(int uploadRetryCount) {
        this.uploadRetryCount = uploadRetryCount;
    }

    public void setUploadCount(int uploadCount) {
        this.uploadCount = uploadCount;
    }

    public interface DataProvider {
        Object getData();
    }
}
