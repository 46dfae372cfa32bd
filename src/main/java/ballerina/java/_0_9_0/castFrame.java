/*
 * Holds an Object, an ObjectValue, a TypedescValue, two boolean flags and an int state in public
 * fields, with no methods.
 */
package ballerina.java._0_9_0;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class castFrame {
	public Object _0;
	public ObjectValue _1;
	public boolean _syn0;
	public TypedescValue _2;
	public boolean _syn1;
	public int state;
}
