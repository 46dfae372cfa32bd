/*
 * Implements java:cast by checking the Java object behind a Ballerina object against the class
 * named in the target type's Binding annotation. The order of checks is: the jObj is not Java
 * null, the annotation exists, the named class loads, and the Java object is an instance of that
 * class. Each failure returns an ErrorValue instead of throwing. On success it builds a new target
 * object holding the source's jObj handle.
 */
package org.ballerinalang.nativeimpl.java;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native of java:cast: turns a JObject into an object of another Java binding type whose class its Java object
 * is an instance of.
 */
public class Cast {

    static final String BINDING_ANNOTATION = "ballerina/java:Binding";
    static final String CLASS_CAST_ERROR = "{ballerina/java}ClassCastError";
    private static final BString JOBJ_FIELD = StringUtils.fromString("jObj");
    private static final BString CLASS_FIELD = StringUtils.fromString("class");

    /**
     * For example, if jObj holds an ArrayList and the target is bound to java.util.List,
     * isInstance passes; if it is bound to java.lang.String, a ClassCastError is returned.
     */
    public static Object cast(Strand strand, ObjectValue value, TypedescValue castType) {
        BObjectType targetType = (BObjectType) castType.getDescribingType();
        // This message is built once and shared by every ClassCastError path below.
        String cannotCast = "'" + value.getType().getName() + "' cannot be cast to '" + targetType.getName() + "'";
        HandleValue jObj = (HandleValue) value.get(JOBJ_FIELD);
        if (jObj.getValue() == null) {
            return new ErrorValue(CLASS_CAST_ERROR, cannotCast + ": its jObj is Java null");
        }
        MapValue binding = (MapValue) targetType.getAnnotation(BINDING_ANNOTATION);
        if (binding == null) {
            return new ErrorValue(CLASS_CAST_ERROR, cannotCast + ": '" + targetType.getName()
                    + "' has no " + BINDING_ANNOTATION + " annotation");
        }
        // An error from getClass is returned unchanged, so the caller sees a ClassNotFoundError,
        // not a ClassCastError.
        Object targetClass = JavaUtils.getClass(strand, (BString) binding.get(CLASS_FIELD));
        if (targetClass instanceof ErrorValue) {
            return targetClass;
        }
        if (!((Class<?>) ((HandleValue) targetClass).getValue()).isInstance(jObj.getValue())) {
            return new ErrorValue(CLASS_CAST_ERROR, cannotCast);
        }
        // The new object gets no initial entries; jObj is set right after, so it holds the
        // source's handle.
        ObjectValue result = (ObjectValue) castType.instantiate(strand, new BInitialValueEntry[0]);
        result.set(JOBJ_FIELD, jObj);
        return result;
    }
}
