/*
 * Tests the module's init functions and its record types. Each record is built from its typedesc
 * with key/value entries, then read and changed through the Map API. The checks cover sizes,
 * absent keys reading as null, and getKeys order. They also check which fields remove accepts and
 * which throw UnsupportedOperationException.
 */
package ballerina.java._0_9_0;

import static org.ballerinalang.jvm.StringUtils.fromString;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.jupiter.api.Test;

class ModuleTest {

    /**
     * BmpStringValue compares by text, so these fresh BStrings match the keys the records hold.
     */
    private static final BString NAME = fromString("name");
    private static final BString CLASS = fromString("class");
    private static final BString PARAM_TYPES = fromString("paramTypes");
    private static final BString DIMENSIONS = fromString("dimensions");

    private final Strand strand = new Strand();

    /** A record made as a compiled Ballerina program makes it: its typedesc instantiated with key/value entries. */
    private <T> T record(TypedescValue typedesc, Object... keysAndValues) {
        // Integer division drops a trailing unpaired argument; for example, five arguments give
        // two entries.
        MappingInitialValueEntry[] entries = new MappingInitialValueEntry[keysAndValues.length / 2];
        for (int i = 0; i < entries.length; i++) {
            // Entry i takes arguments 2i and 2i+1; for example, entry 1 is built from indexes 2
            // and 3.
            entries[i] = new MappingInitialValueEntry(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        // The cast is unchecked, so a wrong T only fails with ClassCastException where the caller
        // uses the result.
        return (T) typedesc.instantiate(strand, entries);
    }

    @Test
    void moduleInitAndStartLeaveTheRecordTypedescs() {
        // Both init and start return null.
        assertNull(___init.$moduleInit(strand));
        assertNull(___init.$moduleStart(strand));
        // After init and start, the ObjectData typedesc still builds records that keep their class
        // field.
        $value$ObjectData<BString, Object> binding = record(___init.$typedescValue$ObjectData, CLASS, fromString("java.util.List"));
        assertEquals(fromString("java.util.List"), binding.get(CLASS));
    }

    @Test
    void recordsKeepTheirFields() {
        ___init.$moduleInit(strand);
        // Both records share one ArrayValue, so assertSame shows that records store the reference
        // itself.
        ArrayValue paramTypes = new ArrayValue(fromString("java.lang.String"));

        $value$MethodData<BString, Object> method = record(___init.$typedescValue$MethodData, CLASS, fromString("java.lang.Object"));
        // Only class was given, so name is absent and reads as null instead of failing.
        assertEquals(1, method.size());
        assertFalse(method.containsKey(NAME));
        assertNull(method.get(NAME));
        method.put(NAME, fromString("toString"));
        method.put(PARAM_TYPES, paramTypes);
        assertEquals(3, method.size());
        assertEquals(fromString("toString"), method.get(NAME));
        // Class was put first, yet getKeys lists name, class and paramTypes in that fixed order,
        // not in the order they were set.
        assertArrayEquals(new BString[] {NAME, CLASS, PARAM_TYPES}, method.getKeys());
        // Remove returns the stored value and then drops its key from getKeys.
        assertSame(paramTypes, method.remove(PARAM_TYPES));
        assertFalse(method.containsKey(PARAM_TYPES));
        assertNull(method.get(PARAM_TYPES));
        assertArrayEquals(new BString[] {NAME, CLASS}, method.getKeys());
        // Unlike paramTypes, class cannot be removed.
        assertThrows(UnsupportedOperationException.class, () -> method.remove(CLASS));

        $value$ConstructorData<BString, Object> constructor = record(___init.$typedescValue$ConstructorData,
                CLASS, fromString("java.util.ArrayList"), PARAM_TYPES, paramTypes);
        // Both entries given at construction count toward the size.
        assertEquals(2, constructor.size());
        assertSame(paramTypes, constructor.get(PARAM_TYPES));
        assertSame(paramTypes, constructor.remove(PARAM_TYPES));
        assertEquals(1, constructor.size());
        assertArrayEquals(new BString[] {CLASS}, constructor.getKeys());
        // After paramTypes is removed, class is still the one field that cannot be removed.
        assertThrows(UnsupportedOperationException.class, () -> constructor.remove(CLASS));

        $value$ArrayType<BString, Object> arrayType = record(___init.$typedescValue$ArrayType,
                CLASS, fromString("java.lang.String"), DIMENSIONS, 2L);
        assertEquals(2, arrayType.get(DIMENSIONS));
        // Keys are listed as class then dimensions, matching the entry order here.
        assertArrayEquals(new BString[] {CLASS, DIMENSIONS}, arrayType.getKeys());
        // For ArrayType, even dimensions cannot be removed.
        assertThrows(UnsupportedOperationException.class, () -> arrayType.remove(DIMENSIONS));

        $value$FieldData<BString, Object> field = record(___init.$typedescValue$FieldData,
                NAME, fromString("out"), CLASS, fromString("java.lang.System"));
        assertEquals(2, field.size());
        assertTrue(field.containsKey(NAME));
        // In FieldData, name cannot be removed, unlike MethodData's optional name.
        assertThrows(UnsupportedOperationException.class, () -> field.remove(NAME));

        // The ObjectData typedesc builds instances of its own record class.
        assertInstanceOf($value$ObjectData.class, record(___init.$typedescValue$ObjectData, CLASS, fromString("java.util.List")));
    }
}
