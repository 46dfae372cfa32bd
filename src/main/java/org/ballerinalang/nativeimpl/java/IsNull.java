package org.ballerinalang.nativeimpl.java;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.HandleValue;

/**
 * Native of java:isNull: whether a handle holds Java null.
 */
public class IsNull {

    public static boolean isNull(Strand strand, HandleValue value) {
        return value.getValue() == null;
    }
}
