/*
 * Bare holder of public fields with no methods; callers read and write them directly.
 */
package ballerina.java._0_9_0;

import org.ballerinalang.jvm.values.MapValue;

public class ObjectData__init_Frame {
    public Object _1;
    public MapValue $__self;
    /**
     * Starts at 0 until a caller assigns it.
     */
    public int state;
}
