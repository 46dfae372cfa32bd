package org.ballerinalang.nativeimpl.java;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native of java:getClass: a handle to the java.lang.Class of a name, or an error when there is none.
 */
public class JavaUtils {

    static final String CLASS_NOT_FOUND_ERROR = "{ballerina/java}ClassNotFoundError";

    public static Object getClass(Strand strand, BString name) {
        String className = name.getValue();
        try {
            return HandleValue.valueOfJ(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return new ErrorValue(CLASS_NOT_FOUND_ERROR, "class not found: " + className);
        }
    }
}
