/*
 * Acts as the type descriptor that builds $value$ArrayType maps. instantiate creates a value bound
 * to this descriptor and runs ArrayType__init_ on the given strand. It then copies the supplied
 * initial entries into the value, so those entries are stored after init and override anything
 * init set.
 */
package ballerina.java._0_9_0;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public class $typedesc$ArrayType extends TypedescValueImpl implements TypedescValue {

    public $typedesc$ArrayType(BType typedesc, MapValue[] closures) {
        super(typedesc, closures);
    }


    @Override
    public Object instantiate(Strand $strand, BInitialValueEntry[] values) {
        $value$ArrayType $value = new $value$ArrayType(this);
        $value$ArrayType.ArrayType__init_($strand, $value);

        // The array cast needs the array itself to have been created as a MappingInitialValueEntry
        // array; otherwise it throws ClassCastException.
        $value.populateInitialValues((MappingInitialValueEntry[]) values);

        return $value;
    }
}
