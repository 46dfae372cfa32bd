/*
 * Bare holder of public fields with no methods; callers read and write them directly.
 */
package ballerina.java._0_9_0;

public class ballerina_java_0_9_0__start_Frame {
    public Object _0;
    /**
     * Starts at 0 until a caller assigns it.
     */
    public int state;
}
