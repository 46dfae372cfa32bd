/*
 * Holds a return value, a boolean flag and an integer state as public mutable fields.
 */
package ballerina.java._0_9_0;

public class $moduleInitFrame {

    public Object _ret;

    public boolean _0;

    public int state;

}
