/*
 * Acts as the type descriptor that builds $value$FieldData maps. instantiate creates a value bound
 * to this descriptor and runs FieldData__init_ on the given strand. It then copies the supplied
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

public class $typedesc$FieldData extends TypedescValueImpl implements TypedescValue {

    public $typedesc$FieldData(BType typedesc, MapValue[] closures) {
        super(typedesc, closures);
    }


    @Override
    public Object instantiate(Strand $strand, BInitialValueEntry[] values) {
        $value$FieldData $value = new $value$FieldData(this);
        $value$FieldData.FieldData__init_($strand, $value);

        // The array cast needs the array itself to have been created as a MappingInitialValueEntry
        // array; otherwise it throws ClassCastException.
        $value.populateInitialValues((MappingInitialValueEntry[]) values);

        return $value;
    }
}
