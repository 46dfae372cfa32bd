package org.ballerinalang.nativeimpl.java;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.HandleValue;

/**
 * Native of java:createNull: a handle that holds Java null.
 */
public class CreateNull {

    public static HandleValue createNull(Strand strand) {
        return HandleValue.valueOfJ(null);
    }
}
