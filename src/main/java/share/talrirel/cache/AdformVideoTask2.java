package share.talrirel.cache;

import io.bidmachine.rendering.internal.adform.video.a;
import io.bidmachine.rendering.internal.s;

/**
 * Task holding one video object; onThrows forwards any reported failure to TaskErrors.handle.
 */
public final class AdformVideoTask2 implements s {

    public final a video;

    public AdformVideoTask2(a video) {
        this.video = video;
    }

    @Override
    public final void onRun() {
        a.స(video);
    }

    @Override
    public void onThrows(Throwable e) {
        TaskErrors.handle(this, e);
    }

    @Override
    public void run() {
        TaskRunner.run(this);
    }
}
