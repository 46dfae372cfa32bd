package org.ballerinalang.nativeimpl.java;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native of java:fromString: a handle to the Java String of a Ballerina string.
 */
public class FromString {

    public static HandleValue fromString(Strand strand, BString string) {
        return HandleValue.valueOfJ(string.getValue());
    }
}
