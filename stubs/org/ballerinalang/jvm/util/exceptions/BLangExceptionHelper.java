/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.util.exceptions;

import java.text.MessageFormat;

import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Makes the error of a reason with the message of a runtime error.
 */
public class BLangExceptionHelper {

    public static ErrorValue getRuntimeException(String reason, RuntimeErrors error, Object... params) {
        return new ErrorValue(reason, MessageFormat.format(error.message, params));
    }
}
