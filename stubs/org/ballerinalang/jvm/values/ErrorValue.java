/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.values.api.BError;

/**
 * A Ballerina error value with a reason and a message.
 */
public class ErrorValue extends BError {

    private final String reason;

    public ErrorValue(String reason, String message) {
        super(message);
        this.reason = reason;
    }

    @Override
    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "error(" + reason + ", " + getMessage() + ")";
    }
}
