/*
 * Tests the natives as reached through ballerina_values_to_Java and JObject. It covers string
 * round trips, Java null handles, class lookup and jObjToString. It also checks how each call
 * reacts to the strand's cancel, blockedOnExtern, returnValue and panic fields. Most results come
 * back as returns, but jObjToString on Java null and a cancelled strand panic by throwing BError.
 */
package ballerina.java._0_9_0;

import static org.ballerinalang.jvm.StringUtils.fromString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.util.exceptions.BallerinaErrorReasons;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.api.BError;
import org.junit.jupiter.api.Test;

class NativesTest {

    /**
     * JUnit makes a new test instance per method, so each test starts with a fresh strand.
     */
    private final Strand strand = new Strand();

    @Test
    void fromStringThenToStringGivesTheTextBack() {
        HandleValue handle = ballerina_values_to_Java.fromString(strand, fromString("hello"), true);
        // The handle holds a plain Java String, not a BString.
        assertEquals("hello", handle.getValue());
        assertEquals(fromString("hello"), ballerina_values_to_Java.toString(strand, handle, true));
        // For a null handle, toString gives nil rather than an error.
        assertNull(ballerina_values_to_Java.toString(strand, ballerina_values_to_Java.createNull(strand), true));
    }

    @Test
    void isNullTellsAnObjectFromJavaNull() {
        assertFalse(ballerina_values_to_Java.isNull(strand, HandleValue.valueOfJ(new Object()), true));
        assertTrue(ballerina_values_to_Java.isNull(strand, ballerina_values_to_Java.createNull(strand), true));
    }

    @Test
    void getClassGivesTheClassOrAnErrorNamingIt() {
        // The result is typed Object; on success it is a HandleValue.
        Object found = ballerina_values_to_Java.getClass(strand, fromString("java.util.ArrayList"), true);
        // The handle holds the class object itself, compared by identity.
        assertSame(ArrayList.class, ((HandleValue) found).getValue());
        // A missing class is returned as an ErrorValue, not thrown, and its message includes the
        // name.
        ErrorValue missing = (ErrorValue) ballerina_values_to_Java.getClass(strand, fromString("no.such.Type"), true);
        assertTrue(missing.getMessage().contains("no.such.Type"));
    }

    @Test
    void jObjToStringOfAnObjectAndOfJavaNull() {
        // The result is the Java toString of List.of("a", "b"), which is [a, b].
        assertEquals(fromString("[a, b]"), JObject.jObjToString(strand, HandleValue.valueOfJ(List.of("a", "b")), true));
        // Unlike toString, a Java null here panics with the null reference reason.
        BError panic = assertThrows(BError.class,
                () -> JObject.jObjToString(strand, ballerina_values_to_Java.createNull(strand), true));
        assertEquals(BallerinaErrorReasons.JAVA_NULL_REFERENCE_ERROR, panic.getReason());
    }

    @Test
    void strandRules() {
        // A separate strand keeps cancel from leaking into the later checks on the shared one.
        Strand cancelled = new Strand();
        cancelled.cancel = true;
        // Cancellation is checked before the native runs, so even createNull panics.
        BError error = assertThrows(BError.class, () -> ballerina_values_to_Java.createNull(cancelled));
        assertEquals(BallerinaErrors.createCancelledFutureError().getReason(), error.getReason());

        // Resumed after a blocking extern call: the host's value, and the native (which would give an error) not called.
        HandleValue hostValue = HandleValue.valueOfJ(String.class);
        strand.blockedOnExtern = true;
        strand.returnValue = hostValue;
        assertSame(hostValue, ballerina_values_to_Java.getClass(strand, fromString("no.such.Type"), true));
        // The call clears blockedOnExtern after taking the host's value.
        assertFalse(strand.isBlockedOnExtern());

        ErrorValue hostPanic = new ErrorValue("{test}HostPanic", "panicked in the host");
        strand.blockedOnExtern = true;
        strand.panic = hostPanic;
        // The host's panic is rethrown as the same object, so the native's own result never
        // appears.
        assertSame(hostPanic, assertThrows(BError.class,
                () -> ballerina_values_to_Java.fromString(strand, fromString("hello"), true)));
        // The panic is cleared once rethrown, so the strand does not throw it again.
        assertNull(strand.panic);
    }
}
