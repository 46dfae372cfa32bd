/*
 * Holds the module's record types and their typedescs, plus the resumable functions that init,
 * start and stop the module. Each function first throws if the strand is cancelled. When
 * strand.resumeIndex > 0 it pops a saved frame to restore its locals and state, then runs its
 * switch from that state. If the strand yielded, it pushes a new frame so a later call resumes at
 * the same state. $moduleInit runs the init function, which fills the five typedesc fields;
 * $moduleStart runs the start function and registers a shutdown hook on success.
 */
package ballerina.java._0_9_0;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BError;

/**
 * The module's init class: the runtime calls it to init, start and stop the module.
 */

public class ___init
{

    /**
     * These are built when the class loads, so they exist before the init function wraps each one
     * in a typedesc.
     */
    public static final BType $type$ArrayType = new BType("ArrayType", $value$ArrayType.class);
    public static final BType $type$ConstructorData = new BType("ConstructorData", $value$ConstructorData.class);
    public static final BType $type$FieldData = new BType("FieldData", $value$FieldData.class);
    public static final BType $type$MethodData = new BType("MethodData", $value$MethodData.class);
    public static final BType $type$ObjectData = new BType("ObjectData", $value$ObjectData.class);

    // The typedescs of the record types, made by the module's init
    public static TypedescValue $typedescValue$ArrayType;
    public static TypedescValue $typedescValue$ConstructorData;
    public static TypedescValue $typedescValue$FieldData;
    public static TypedescValue $typedescValue$MethodData;
    public static TypedescValue $typedescValue$ObjectData;

    /**
     * Returns null on success or the BError from init; if init yields, it returns the partial
     * result and leaves a frame with state 1.
     */
    public static Object $moduleInit(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        boolean isError = false;
        int state = 0;
        // Restore the saved frame when the strand is resumed
        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            result = frame._ret;
            isError = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            // A fresh call enters at 0 and a resumed one at 1, and both run init, so a call that
            // yielded runs init again on resume.
            case 1:
            state = 1;
            result = ballerina_java_0_9_0__init_(strand);
            if (strand.isYielded()) {
                break;
            }
            // No break here: control falls through into case 2, which is also the entry state for
            // a resume after the error check.
            isError = result instanceof BError;

            case 2:
            // A non-error result is reported as null, so callers only ever get null or an error
            // from here.
            if (isError) {
                return result;
            }
            return null;

            // Any other state leaves the switch and is saved back unchanged below.
            default:
            break;
        }
        // The strand yielded: save the frame so it can resume here
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = result;
        frame._0 = isError;
        frame.state = state;
        // frames works as a stack: push with resumeIndex++ here, pop with --resumeIndex at the
        // top. For example, if init saves its frame at index 0, this function saves at 1; on
        // resume this one pops 1 first, then init pops 0.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Same resume pattern as $moduleInit, but it wraps the start function.
     */
    public static Object $moduleStart(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        boolean isError = false;
        int state = 0;
        // Restore the saved frame when the strand is resumed
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            result = frame._ret;
            isError = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
            state = 1;
            result = ballerina_java_0_9_0__start_(strand);
            if (strand.isYielded()) {
                break;
            }
            isError = result instanceof BError;

            case 2:
            if (isError) {
                return result;
            }
            // The hook is added only after start returns without error or yield, so a failed or
            // suspended start registers none.
            Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
            return null;

            default:
            break;
        }
        // The strand yielded: save the frame so it can resume here
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = result;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Makes its own strand, so no caller strand is needed; the stop function's result is dropped.
     */
    public static void $moduleStop() {
        ballerina_java_0_9_0__stop_(new Strand());
    }

    /**
     * Case 0 has no yield check, so a call that enters it always falls through to case 1 and
     * returns null.
     */
    public static Object ballerina_java_0_9_0__init_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        TypedescValue typedesc = null;
        int state = 0;
        // Restore the saved frame when the strand is resumed
        if (strand.resumeIndex > 0) {
            ballerina_java_0_9_0__init_Frame frame = (ballerina_java_0_9_0__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            typedesc = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            // The local typedesc is reused for each record, so a saved frame would hold only the
            // last one built; each typedesc gets an empty MapValue array.
            typedesc = new $typedesc$ArrayType($type$ArrayType, new MapValue[0]);
            $typedescValue$ArrayType = typedesc;
            typedesc = new $typedesc$ConstructorData($type$ConstructorData, new MapValue[0]);
            $typedescValue$ConstructorData = typedesc;
            typedesc = new $typedesc$FieldData($type$FieldData, new MapValue[0]);
            $typedescValue$FieldData = typedesc;
            typedesc = new $typedesc$MethodData($type$MethodData, new MapValue[0]);
            $typedescValue$MethodData = typedesc;
            typedesc = new $typedesc$ObjectData($type$ObjectData, new MapValue[0]);
            $typedescValue$ObjectData = typedesc;
            result = null;

            case 1:
            return result;

            default:
            break;
        }
        // The strand yielded: save the frame so it can resume here
        ballerina_java_0_9_0__init_Frame frame = new ballerina_java_0_9_0__init_Frame();
        frame._0 = result;
        frame._1 = typedesc;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Both switch cases return at once, with null on a fresh call or the restored result on a
     * resume.
     */
    public static Object ballerina_java_0_9_0__start_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand is resumed
        if (strand.resumeIndex > 0) {
            ballerina_java_0_9_0__start_Frame frame = (ballerina_java_0_9_0__start_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
            return result;

            default:
            break;
        }
        // The strand yielded: save the frame so it can resume here
        ballerina_java_0_9_0__start_Frame frame = new ballerina_java_0_9_0__start_Frame();
        frame._0 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Same shape as the start function: states 0 and 1 return result directly.
     */
    public static Object ballerina_java_0_9_0__stop_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand is resumed
        if (strand.resumeIndex > 0) {
            ballerina_java_0_9_0__stop_Frame frame = (ballerina_java_0_9_0__stop_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
            return result;

            default:
            break;
        }
        // The strand yielded: save the frame so it can resume here
        ballerina_java_0_9_0__stop_Frame frame = new ballerina_java_0_9_0__stop_Frame();
        frame._0 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
