/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.util.exceptions;

/**
 * The runtime's errors and their message patterns.
 */
public enum RuntimeErrors {

    JAVA_NULL_REFERENCE("java null reference");

    final String message;

    RuntimeErrors(String message) {
        this.message = message;
    }
}
