/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

/**
 * The typedesc of a Ballerina type.
 */
public interface TypedescValue {

    BType getDescribingType();

    Object instantiate(Strand strand, BInitialValueEntry[] initialValues);
}
