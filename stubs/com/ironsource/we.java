// Stand-in for ironSource's internal exception that carries an IronSourceError.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class we extends RuntimeException {
    public final IronSourceError error;

    public we(IronSourceError error) {
        super(error == null ? null : error.getErrorMessage());
        this.error = error;
    }
}
