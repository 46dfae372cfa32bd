/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.api.BHandle;
import org.ballerinalang.jvm.values.api.BString;

/**
 * The predefined Ballerina types.
 */
public class BTypes {

    public static final BType typeString = new BType("string", BString.class);
    public static final BType typeHandle = new BType("handle", BHandle.class);
}
