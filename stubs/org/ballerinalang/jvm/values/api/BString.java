/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.values.api;

/**
 * A Ballerina string.
 */
public interface BString {

    String getValue();
}
