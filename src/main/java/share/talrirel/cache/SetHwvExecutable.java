/*
 * Executable that writes its argument into a captured InitRequest builder as hwv. Its execute
 * casts the argument to String, so a non-String argument throws ClassCastException. Its
 * executeSafely just calls the interface's default.
 */
package share.talrirel.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.protobuf.InitRequest;
import io.bidmachine.util.Executable;

public final class SetHwvExecutable implements Executable {

    public final InitRequest.Builder builder;

    public SetHwvExecutable(@NonNull InitRequest.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void execute(@Nullable Object obj) {
        this.builder.setHwv((String) obj);
    }

    @Override
    public boolean executeSafely(@Nullable Object obj) {
        return Executable.super.executeSafely(obj);
    }
}
