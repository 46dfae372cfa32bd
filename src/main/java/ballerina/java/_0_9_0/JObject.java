/*
 * Turns a Java object wrapped in a Ballerina handle into a Ballerina string by calling its
 * toString and unwrapping the result. jObjToString calls toStringInternal to get a handle that
 * holds the Java String, then converts that handle to a Ballerina value, returning the text null
 * when the conversion yields nil. Both methods can suspend: when the strand yields, each saves its
 * locals in a frame pushed onto strand.frames and returns, and the next call pops that frame and
 * continues from the recorded state.
 */
package ballerina.java._0_9_0;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangExceptionHelper;
import org.ballerinalang.jvm.util.exceptions.BallerinaErrorReasons;
import org.ballerinalang.jvm.util.exceptions.RuntimeErrors;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.api.BError;
import org.ballerinalang.jvm.values.api.BHandle;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Natives for handling general Java objects.
 * 
 */


public class JObject 
{

    public static BString jObjToString(Strand strand , HandleValue jObj , boolean jObjProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        HandleValue stringHandle = null;
        BString str = null;
        Object stringValue = null;
        boolean isNull = false;
        boolean isString = false;
        BString result = null;
        int state = 0;
        // Restore the saved frame when the strand is resumed
        if (strand.resumeIndex > 0) {
            // Restores every local that can be live at a suspension; these frame fields must match
            // the ones written in the save block below.
            jObjToStringFrame frame = (jObjToStringFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            jObj = frame._1;
            jObjProvided = frame._syn0;
            stringHandle = frame._2;
            str = frame._5;
            stringValue = frame._6;
            isNull = frame._11;
            isString = frame._13;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
            // state records which call is running, so a resumed call re-enters that call instead
            // of repeating earlier steps.
            state = 1;
            stringHandle = toStringInternal(strand , jObj , true);
            // If the callee yielded, its result is not ready, so control breaks to the save block
            // with state 1; the callee's frame was pushed first, so on resumption this method pops
            // its own frame and then the callee pops its frame.
            if (strand.isYielded()) {
              break;
            }
            
            case 2:
            state = 2;
            stringValue = ballerina_values_to_Java.toString(strand , stringHandle , true);
            if (strand.isYielded()) {
                break;
            }
            // isNull is set before case 3 and saved in the frame, so a call resumed at case 3
            // still sees it.
            isNull = TypeChecker.isEqual(stringValue , null);
            
            case 3:
            if (isNull) {
                str = new BmpStringValue("null");
                return str;
            }
            // The value is checked against the Ballerina string type, so the cast below runs only
            // on string values.
            isString = TypeChecker.checkIsType(stringValue, BTypes.typeString);
            
            case 5:
            if (!isString) {
                return str;
            }
            str = (BString) stringValue;

            case 6:
            // States 4 to 10 return at once without rerunning any step.
            case 4:
            case 7:
            return str;
            
            case 8:
            case 9:
            case 10:
            return result;

            default:
            break;
        }
        // The strand yielded: save the frame so it can resume here
        jObjToStringFrame frame = new jObjToStringFrame();
        frame._0 = result;
        frame._1 = jObj;
        frame._syn0 = jObjProvided;
        frame._2 = stringHandle;
        frame._5 = str;
        frame._6 = stringValue;
        frame._11 = isNull;
        frame._13 = isString;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
  }

    /**
     * Calls toString() on the wrapped Java object and returns the result as a handle.
     */

    public static HandleValue toStringInternal(Strand strand , HandleValue jObj , boolean jObjProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String returnValue = null;
        HandleValue stringHandle = null;
        int state = 0;
        // Restore the saved frame when the strand is resumed
        if (strand.resumeIndex > 0) {
            toStringInternalFrame frame = (toStringInternalFrame) strand.frames[--strand.resumeIndex];
            stringHandle = frame._0;
            jObj = frame._1;
            jObjProvided = frame._syn0;
            returnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
            try { 
                state = 1;
                // When returning from a blocking external call, the outcome comes from the strand:
                // a stored panic is cleared and then rethrown, and otherwise strand.returnValue is
                // taken as the String result.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    returnValue = (String) strand.returnValue;
                } else {
                    Object jObject = jObj.getValue();
                    // A null wrapped object raises the Java null-reference runtime error instead
                    // of letting toString throw.
                    if (jObject == null) {
                        throw BLangExceptionHelper.getRuntimeException(BallerinaErrorReasons.JAVA_NULL_REFERENCE_ERROR,
                                RuntimeErrors.JAVA_NULL_REFERENCE, new Object[0]);
                    }
                    returnValue = jObject.toString();
                }
                if (strand.isYielded()) {
                    break;
                }
                Object value = returnValue;
                // Wraps the String in a handle unless it already is one; checkCast then confirms
                // that the value has the handle type.
                if (!(value instanceof BHandle)) {
                    value = HandleValue.valueOfJ(value);
                }
                stringHandle = (HandleValue) TypeChecker.checkCast(value, BTypes.typeHandle);
            } catch (ErrorValue e) {
            throw e;
            } catch (Throwable t) {
            throw BallerinaErrors.createInteropError(t);
            }
            return stringHandle;
            
            case 2:
            // States 2 and 3 return the restored handle without calling toString again.
            case 3:
            return stringHandle;

            default:
            break;
        }
        // The strand yielded: save the frame so it can resume here
        toStringInternalFrame frame = new toStringInternalFrame();
        frame._0 = stringHandle;
        frame._1 = jObj;
        frame._syn0 = jObjProvided;
        frame.$_ret_jobject_var_$ = returnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return stringHandle;
  }

}
