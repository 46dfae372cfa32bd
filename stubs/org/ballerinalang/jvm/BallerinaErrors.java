/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Makes the runtime's errors.
 */
public class BallerinaErrors {

    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue("{ballerina}FutureAlreadyCancelled", "cancelled future");
    }

    public static ErrorValue createInteropError(Throwable cause) {
        return new ErrorValue(cause.getClass().getName(), cause.getMessage());
    }
}
