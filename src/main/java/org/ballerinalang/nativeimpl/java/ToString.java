package org.ballerinalang.nativeimpl.java;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.HandleValue;

/**
 * Native of java:toString: the Ballerina string of a Java object's toString(), or nil for Java null.
 */
public class ToString {

    public static Object toString(Strand strand, HandleValue value) {
        Object referredValue = value.getValue();
        if (referredValue == null) {
            return null;
        }
        return StringUtils.fromString(referredValue.toString());
    }
}
