/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.types;

import java.util.Map;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * A Ballerina object type, with the annotations attached to it, by annotation name.
 */
public class BObjectType extends BType {

    private final Map<String, Object> annotations;

    public BObjectType(String name, Map<String, Object> annotations) {
        super(name, ObjectValue.class);
        this.annotations = annotations;
    }

    public Object getAnnotation(String name) {
        return annotations.get(name);
    }
}
