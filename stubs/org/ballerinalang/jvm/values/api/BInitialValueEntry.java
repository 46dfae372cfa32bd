/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.values.api;

/**
 * An entry that a value is constructed with.
 */
public interface BInitialValueEntry {
}
