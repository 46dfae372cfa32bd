/*
 * A Thread whose run method simply calls the module stop routine.
 */
package ballerina.java._0_9_0;

class ___init$SignalListener extends Thread {

  public ___init$SignalListener() {
  }

    @Override
    public void run() {
        ___init.$moduleStop();
    }
}
