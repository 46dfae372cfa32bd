/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.types;

/**
 * A Ballerina type: its name, and the class of the values that belong to it.
 */
public class BType {

    private final String name;
    private final Class<?> valueClass;

    public BType(String name, Class<?> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    public String getName() {
        return name;
    }

    public boolean isInstance(Object value) {
        return valueClass.isInstance(value);
    }
}
