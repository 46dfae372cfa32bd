/*
 * Wraps six Java interop helpers (FromString, ToString, IsNull, CreateNull, JavaUtils.getClass and
 * Cast) as static functions that can run on a Ballerina Strand and be suspended and resumed. Every
 * method follows one protocol. It first rejects a cancelled strand. When resumeIndex is positive
 * it pops its own frame and restores its locals. It then either takes a result delivered by a
 * blocked extern call or calls the helper directly. If the strand has yielded, it pushes a fresh
 * frame so a later call can continue. Pushes and pops must stay in last-in-first-out order, since
 * each pop casts the top frame to the method's own frame type.
 */
package ballerina.java._0_9_0;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BError;
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.nativeimpl.java.Cast;
import org.ballerinalang.nativeimpl.java.CreateNull;
import org.ballerinalang.nativeimpl.java.FromString;
import org.ballerinalang.nativeimpl.java.IsNull;
import org.ballerinalang.nativeimpl.java.JavaUtils;
import org.ballerinalang.nativeimpl.java.ToString;

/**
 * Holds no state of its own; all per-call state lives in the strand's frames array and
 * resumeIndex.
 */
public class ballerina_values_to_Java {
    public ballerina_values_to_Java() {
    }

    /**
     * stringProvided is never read by the helper; it is only carried through the frame so a
     * resumed call sees the same arguments.
     */
    public static HandleValue fromString(Strand strand, BString string, boolean stringProvided) {
        // Cancellation is checked before any frame is popped, so a saved frame stays on the stack
        // when this throws.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        } else {
            HandleValue result = null;
            int state = 0;
            fromStringFrame frame;
            // A positive resumeIndex means an earlier yield left a frame; the pre-decrement pops
            // the top slot, e.g. resumeIndex 1 reads frames[0] and leaves resumeIndex at 0.
            if (strand.resumeIndex > 0) {
                frame = (fromStringFrame) strand.frames[--strand.resumeIndex];
                result = frame._0;
                string = frame._1;
                stringProvided = frame._syn0;
                state = frame.state;
            }

            // State 0 is a fresh call and state 1 a resumed one, and both run the same step; case
            // 2 only returns the held result, and any other state falls to default, which re-saves
            // the frame without calling the helper.
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // After an extern call blocked, its outcome is waiting on the strand, so the
                    // helper is not called a second time; the flag is cleared so that outcome is
                    // consumed only once.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        // The recorded panic is cleared before it is thrown so later code on this
                        // strand does not see it again.
                        if (strand.panic != null) {
                            BError error = strand.panic;
                            strand.panic = null;
                            throw error;
                        }

                        result = (HandleValue) strand.returnValue;
                    } else {
                        result = FromString.fromString(strand, string);
                    }

                    // With no yield, control falls through into case 2 and returns; with a yield
                    // it breaks out to save the frame.
                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    return result;
                default:
                    break;
            }

            // The strand yielded: save the frame so the call can be resumed.
            frame = new fromStringFrame();
            frame._0 = result;
            frame._1 = string;
            frame._syn0 = stringProvided;
            frame.state = state;
            // Post-increment pushes into the slot above the current top, e.g. resumeIndex 0 writes
            // frames[0] and becomes 1; the value returned after this is whatever the helper
            // produced before yielding, possibly null.
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
    }

    /**
     * Same protocol as fromString, wrapping ToString.toString; valueProvided is only saved and
     * restored with the frame.
     */
    public static Object toString(Strand strand, HandleValue value, boolean valueProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        } else {
            Object result = null;
            int state = 0;
            toStringFrame frame;
            if (strand.resumeIndex > 0) {
                frame = (toStringFrame) strand.frames[--strand.resumeIndex];
                result = frame._0;
                value = frame._1;
                valueProvided = frame._syn0;
                state = frame.state;
            }

            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError error = strand.panic;
                            strand.panic = null;
                            throw error;
                        }

                        // The result is kept as a plain Object, so returnValue is taken here
                        // without any cast.
                        result = strand.returnValue;
                    } else {
                        result = ToString.toString(strand, value);
                    }

                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    return result;
                default:
                    break;
            }

            // The strand yielded: save the frame so the call can be resumed.
            frame = new toStringFrame();
            frame._0 = result;
            frame._1 = value;
            frame._syn0 = valueProvided;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
    }

    /**
     * Same protocol, wrapping IsNull.isNull; the result starts as false for a fresh call.
     */
    public static boolean isNull(Strand strand, HandleValue value, boolean valueProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        } else {
            boolean result = false;
            int state = 0;
            isNullFrame frame;
            if (strand.resumeIndex > 0) {
                frame = (isNullFrame) strand.frames[--strand.resumeIndex];
                result = frame._0;
                value = frame._1;
                valueProvided = frame._syn0;
                state = frame.state;
            }

            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError error = strand.panic;
                            strand.panic = null;
                            throw error;
                        }

                        // returnValue must hold a non-null Boolean here, because the cast is
                        // unboxed into the primitive result.
                        result = (Boolean) strand.returnValue;
                    } else {
                        result = IsNull.isNull(strand, value);
                    }

                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    return result;
                default:
                    break;
            }

            // The strand yielded: save the frame so the call can be resumed.
            frame = new isNullFrame();
            frame._0 = result;
            frame._1 = value;
            frame._syn0 = valueProvided;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
    }

    /**
     * Takes no arguments, so restoring and saving touch only the result and the state.
     */
    public static HandleValue createNull(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        } else {
            HandleValue result = null;
            int state = 0;
            createNullFrame frame;
            if (strand.resumeIndex > 0) {
                frame = (createNullFrame) strand.frames[--strand.resumeIndex];
                result = frame._0;
                state = frame.state;
            }

            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError error = strand.panic;
                            strand.panic = null;
                            throw error;
                        }

                        result = (HandleValue) strand.returnValue;
                    } else {
                        result = CreateNull.createNull(strand);
                    }

                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    return result;
                default:
                    break;
            }

            // The strand yielded: save the frame so the call can be resumed.
            frame = new createNullFrame();
            frame._0 = result;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
    }

    /**
     * Same protocol, wrapping JavaUtils.getClass with the class name; the result stays an Object
     * exactly as the helper or the extern call produced it.
     */
    public static Object getClass(Strand strand, BString className, boolean classNameProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        } else {
            Object result = null;
            int state = 0;
            getClassFrame frame;
            if (strand.resumeIndex > 0) {
                frame = (getClassFrame) strand.frames[--strand.resumeIndex];
                result = frame._0;
                className = frame._1;
                classNameProvided = frame._syn0;
                state = frame.state;
            }

            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError error = strand.panic;
                            strand.panic = null;
                            throw error;
                        }

                        result = strand.returnValue;
                    } else {
                        result = JavaUtils.getClass(strand, className);
                    }

                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    return result;
                default:
                    break;
            }

            // The strand yielded: save the frame so the call can be resumed.
            frame = new getClassFrame();
            frame._0 = result;
            frame._1 = className;
            frame._syn0 = classNameProvided;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
    }

    /**
     * Each of the two arguments has its own provided flag, so four inputs plus the result and
     * state travel through the frame.
     */
    public static Object cast(Strand strand, ObjectValue value, boolean valueProvided, TypedescValue castType, boolean castTypeProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        } else {
            Object result = null;
            int state = 0;
            castFrame frame;
            if (strand.resumeIndex > 0) {
                frame = (castFrame) strand.frames[--strand.resumeIndex];
                result = frame._0;
                value = frame._1;
                valueProvided = frame._syn0;
                // castType and its flag live in _2 and _syn1, matching the slots written when the
                // frame is saved below.
                castType = frame._2;
                castTypeProvided = frame._syn1;
                state = frame.state;
            }

            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError error = strand.panic;
                            strand.panic = null;
                            throw error;
                        }

                        result = strand.returnValue;
                    } else {
                        // Only the object and its target type descriptor reach Cast.cast; neither
                        // provided flag is passed on.
                        result = Cast.cast(strand, value, castType);
                    }

                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    return result;
                default:
                    break;
            }

            // The strand yielded: save the frame so the call can be resumed.
            frame = new castFrame();
            frame._0 = result;
            frame._1 = value;
            frame._syn0 = valueProvided;
            frame._2 = castType;
            frame._syn1 = castTypeProvided;
            frame.state = state;
            // The frame holds both arguments and both flags, so a resumed call restores exactly
            // the inputs it was first given.
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
    }
}
