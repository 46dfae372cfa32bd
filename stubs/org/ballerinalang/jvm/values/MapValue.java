/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.values;

import java.util.Map;

/**
 * A Ballerina mapping.
 */
public interface MapValue<K, V> extends Map<K, V> {
}
