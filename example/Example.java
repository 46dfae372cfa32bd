/*
 * Runs the module's init and start on one strand and prints each result, then tries the module's
 * Java bindings on the command-line arguments. It wraps args[0] as a Java String handle and prints
 * it back through toString. It looks up args[1] as a class name and prints the class or the error,
 * then builds a MethodData record. At least two arguments are needed, and init must run first
 * because it fills the MethodData typedesc.
 */
import ballerina.java._0_9_0.JObject;
import ballerina.java._0_9_0.___init;
import ballerina.java._0_9_0.ballerina_values_to_Java;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;

/**
 * Does the Ballerina runtime's part: inits and starts the module, then calls its functions on the arguments,
 * e.g. hello java.util.ArrayList.
 */
public class Example {

    public static void main(String[] args) {
        // Every call gets this strand, so any frame an init function saves on it stays there for a
        // resume.
        Strand strand = new Strand();
        System.out.println("$moduleInit: " + ___init.$moduleInit(strand));
        System.out.println("$moduleStart: " + ___init.$moduleStart(strand));

        HandleValue string = ballerina_values_to_Java.fromString(strand, StringUtils.fromString(args[0]), true);
        System.out.println("toString(fromString(\"" + args[0] + "\")): " + ballerina_values_to_Java.toString(strand, string, true));

        Object javaClass = ballerina_values_to_Java.getClass(strand, StringUtils.fromString(args[1]), true);
        // getClass returns a handle when the class exists and an error value otherwise, which is
        // printed as is.
        System.out.println("getClass(\"" + args[1] + "\"): " + (javaClass instanceof HandleValue
                ? JObject.jObjToString(strand, (HandleValue) javaClass, true) : javaClass));

        // $typedescValue$MethodData is assigned only by the module's init, so this line depends on
        // $moduleInit having run above; paramTypes is an empty array.
        Object methodData = ___init.$typedescValue$MethodData.instantiate(strand, new MappingInitialValueEntry[] {
                new MappingInitialValueEntry(StringUtils.fromString("name"), StringUtils.fromString("toString")),
                new MappingInitialValueEntry(StringUtils.fromString("class"), StringUtils.fromString("java.lang.Object")),
                new MappingInitialValueEntry(StringUtils.fromString("paramTypes"), new ArrayValue())});
        System.out.println("MethodData: " + methodData);
    }
}
