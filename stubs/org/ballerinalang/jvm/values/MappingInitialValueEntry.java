/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.values.api.BInitialValueEntry;

/**
 * A key and a value that a mapping is constructed with.
 */
public class MappingInitialValueEntry implements BInitialValueEntry {

    final Object key;
    final Object value;

    public MappingInitialValueEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
