/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.values.api;

/**
 * A Ballerina handle: holds any Java object, Java null included.
 */
public interface BHandle {

    Object getValue();
}
