/*
 * Holds a HandleValue, a BString, a boolean flag and an int state, with no behavior of its own.
 */
package ballerina.java._0_9_0;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.api.BString;

public class fromStringFrame {
	public HandleValue _0;
	public BString _1;
	public boolean _syn0;
	public int state;
}
