/*
 * Holds two HandleValues, a boolean flag, a String field and an int state, with no methods.
 */
package ballerina.java._0_9_0;

import org.ballerinalang.jvm.values.HandleValue;

public class toStringInternalFrame {
	public HandleValue _0;
	public HandleValue _1;
	public boolean _syn0;
	public String $_ret_jobject_var_$;
	public int state;
}
