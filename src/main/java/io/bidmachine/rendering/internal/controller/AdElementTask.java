/*
 * Runs an AdElement's execute() as a cancelable task, logging any Throwable through ErrorLogger so
 * that runTask never throws.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.AdElement;
import io.bidmachine.rendering.internal.ErrorLogger;
import io.bidmachine.rendering.utils.taskmanager.CancelableTask;

public final class AdElementTask extends CancelableTask {

    private final AdElement adElement;

    public AdElementTask(AdElement adElement) {
        super();
        this.adElement = adElement;
    }

    @Override
    public void runTask() {
        try {
            adElement.execute();
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }
}
