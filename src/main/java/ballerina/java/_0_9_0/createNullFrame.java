/*
 * Holds one HandleValue and an int state; with no constructor, they start as null and 0.
 */
package ballerina.java._0_9_0;

import org.ballerinalang.jvm.values.HandleValue;

public class createNullFrame {
	public HandleValue _0;
	public int state;
}
