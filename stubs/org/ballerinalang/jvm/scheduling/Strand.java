/*
 * Stand-in for the Ballerina runtime, written for this module from its callers: not the runtime itself.
 */
package org.ballerinalang.jvm.scheduling;

import org.ballerinalang.jvm.values.api.BError;

/**
 * A Ballerina strand: the stack of saved frames of the functions it runs, and the host's part of an extern call.
 */
public class Strand {

    public boolean cancel;
    public int resumeIndex;
    public Object[] frames = new Object[100];
    public boolean yielded;
    public boolean blockedOnExtern;
    public BError panic;
    public Object returnValue;

    public boolean isYielded() {
        return yielded;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
