/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Makes Ballerina strings.
 */
public class StringUtils {

    public static BString fromString(String value) {
        return new BmpStringValue(value);
    }
}
