/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.values;

import java.util.HashMap;
import java.util.Map;

import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.api.BString;

/**
 * A Ballerina object: its type and its fields.
 */
public class ObjectValue {

    private final BObjectType type;
    private final Map<BString, Object> fields = new HashMap<>();

    public ObjectValue(BObjectType type) {
        this.type = type;
    }

    public BObjectType getType() {
        return type;
    }

    public Object get(BString fieldName) {
        return fields.get(fieldName);
    }

    public void set(BString fieldName, Object value) {
        fields.put(fieldName, value);
    }
}
