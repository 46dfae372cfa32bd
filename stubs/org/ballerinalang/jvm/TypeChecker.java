/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm;

import java.util.Objects;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Ballerina's type tests, casts and equality.
 */
public class TypeChecker {

    public static int anyToByte(Object value) {
        long number = ((Number) value).longValue();
        if (number < 0 || number > 255) {
            throw new ErrorValue("{ballerina}NumberConversionError", "'int' value '" + number + "' cannot be converted to 'byte'");
        }
        return (int) number;
    }

    public static boolean isEqual(Object lhs, Object rhs) {
        return Objects.equals(lhs, rhs);
    }

    public static boolean checkIsType(Object value, BType type) {
        return type.isInstance(value);
    }

    public static Object checkCast(Object value, BType type) {
        if (checkIsType(value, type)) {
            return value;
        }
        throw new ErrorValue("{ballerina}TypeCastError", "incompatible types: value cannot be cast to '" + type.getName() + "'");
    }
}
