/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.values.api.BHandle;

/**
 * A Ballerina handle to a Java object, Java null included.
 */
public class HandleValue implements BHandle {

    private final Object value;

    private HandleValue(Object value) {
        this.value = value;
    }

    public static HandleValue valueOfJ(Object value) {
        return new HandleValue(value);
    }

    @Override
    public Object getValue() {
        return value;
    }
}
