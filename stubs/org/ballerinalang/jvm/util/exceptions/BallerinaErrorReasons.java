/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.util.exceptions;

/**
 * The reasons of the runtime's errors.
 */
public class BallerinaErrorReasons {

    public static final String JAVA_NULL_REFERENCE_ERROR = "{ballerina/java}JavaNullReferenceError";
}
