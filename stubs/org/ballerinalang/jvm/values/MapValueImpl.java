/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;

import org.ballerinalang.jvm.types.BType;

/**
 * A Ballerina mapping: the records of a module extend it and keep their fields themselves.
 */
public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {

    private boolean frozen;

    public MapValueImpl(TypedescValue typedesc) {
    }

    /**
     * The type is ignored in this stub; the runtime's MapValueImpl keeps it.
     */
    public MapValueImpl(BType type) {
    }

    @Override
    public V put(K key, V value) {
        validateFreezeStatus();
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        for (MappingInitialValueEntry entry : initialValues) {
            putValue((K) entry.key, (V) entry.value);
        }
    }

    public void freezeDirect() {
        frozen = true;
    }

    protected void validateFreezeStatus() {
        if (frozen) {
            throw new ErrorValue("{ballerina/lang.map}InherentTypeViolation", "modification not allowed on readonly value");
        }
    }
}
