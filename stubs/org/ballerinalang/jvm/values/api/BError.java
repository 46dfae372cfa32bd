/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.values.api;

/**
 * A Ballerina error; a function panics by throwing it.
 */
public abstract class BError extends RuntimeException {

    protected BError(String message) {
        super(message);
    }

    public abstract String getReason();
}
