/*
 * Tests the cast function of ballerina_values_to_Java. Each test object carries a HandleValue
 * under the field jObj, and its type has a ballerina/java:Binding annotation that names a Java
 * class. A successful cast must give a new object of the target type that wraps the same Java
 * object. Failures come back as returned ErrorValues, not thrown ones, for three cases: a class
 * mismatch, a Java null and a target type with no Binding annotation.
 */
package ballerina.java._0_9_0;

import static org.ballerinalang.jvm.StringUtils.fromString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.jupiter.api.Test;

class CastTest {

    /**
     * jObject stores each handle under this key, and the assertions read it back with the same
     * key.
     */
    private static final BString JOBJ = fromString("jObj");

    private final Strand strand = new Strand();

    /** An object type with the module's Binding annotation, an ObjectData record naming the class it binds. */
    private BObjectType boundTo(String name, String className) {
        // Module init runs before the ObjectData typedesc is instantiated, as in ModuleTest.
        ___init.$moduleInit(strand);
        Object binding = ___init.$typedescValue$ObjectData.instantiate(strand, new MappingInitialValueEntry[] {
                new MappingInitialValueEntry(fromString("class"), fromString(className))});
        return new BObjectType(name, Map.of("ballerina/java:Binding", binding));
    }

    private ObjectValue jObject(BObjectType type, Object javaObject) {
        ObjectValue value = new ObjectValue(type);
        value.set(JOBJ, HandleValue.valueOfJ(javaObject));
        return value;
    }

    private Object cast(ObjectValue value, BObjectType castType) {
        // The target type is wrapped in a TypedescValueImpl with no closures, and each argument
        // after the strand is followed by true.
        return ballerina_values_to_Java.cast(strand, value, true, new TypedescValueImpl(castType, new MapValue[0]), true);
    }

    @Test
    void castGivesAnObjectOfTheTargetTypeHoldingTheSameJavaObject() {
        ArrayList<String> list = new ArrayList<>();
        BObjectType arrayListType = boundTo("ArrayList", "java.util.ArrayList");
        // The source is bound to List and the target to ArrayList, and the held ArrayList is an
        // instance of the target class.
        ObjectValue result = (ObjectValue) cast(jObject(boundTo("List", "java.util.List"), list), arrayListType);
        assertSame(arrayListType, result.getType());
        // This compares by identity, so the cast must reuse the held list and not copy it.
        assertSame(list, ((HandleValue) result.get(JOBJ)).getValue());
    }

    @Test
    void castErrors() {
        BObjectType listType = boundTo("List", "java.util.List");
        // An ArrayList is not a String; the message uses the two Ballerina type names rather than
        // the Java class names.
        ErrorValue notAnInstance = (ErrorValue) cast(jObject(listType, new ArrayList<>()), boundTo("JString", "java.lang.String"));
        assertEquals("'List' cannot be cast to 'JString'", notAnInstance.getMessage());
        // The handle holds null, so the cast fails even though the target class would accept any
        // ArrayList.
        ErrorValue javaNull = (ErrorValue) cast(jObject(listType, null), boundTo("ArrayList", "java.util.ArrayList"));
        assertTrue(javaNull.getMessage().contains("Java null"));
        // An empty annotation map means the target has no Binding, and the error message names
        // that annotation.
        ErrorValue unbound = (ErrorValue) cast(jObject(listType, new ArrayList<>()), new BObjectType("Plain", Map.of()));
        assertTrue(unbound.getMessage().contains("Binding"));
    }
}
