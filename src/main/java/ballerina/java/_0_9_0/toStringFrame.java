/*
 * Holds an Object, a HandleValue, a boolean flag and an int state in public fields.
 */
package ballerina.java._0_9_0;

import org.ballerinalang.jvm.values.HandleValue;

public class toStringFrame {
	public Object _0;
	public HandleValue _1;
	public boolean _syn0;
	public int state;
}
