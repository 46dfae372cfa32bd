/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

/**
 * The typedesc of a type. A module's record typedescs override instantiate;
 * this one makes a new object of an object type, whose fields its caller sets.
 */
public class TypedescValueImpl implements TypedescValue {

    private final BType describingType;

    /**
     * The closures are ignored in this stub; the runtime's TypedescValueImpl keeps them.
     */
    public TypedescValueImpl(BType describingType, MapValue[] closures) {
        this.describingType = describingType;
    }

    @Override
    public BType getDescribingType() {
        return describingType;
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValues) {
        return new ObjectValue((BObjectType) describingType);
    }
}
