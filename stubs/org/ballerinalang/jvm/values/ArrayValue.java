/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.values;

import java.util.Arrays;

/**
 * A Ballerina list.
 */
public class ArrayValue {

    private final Object[] values;

    public ArrayValue(Object... values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
