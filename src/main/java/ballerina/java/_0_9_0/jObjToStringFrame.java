/*
 * Public slots for a suspended call: two BString, two HandleValue, one Object, three booleans and
 * a resume state.
 */
package ballerina.java._0_9_0;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.api.BString;

public class jObjToStringFrame {
	public BString _0;
	public HandleValue _1;
	public boolean _syn0;
	public HandleValue _2;
	public BString _5;
	public Object _6;
	public boolean _11;
	public boolean _13;
	public int state;
}
