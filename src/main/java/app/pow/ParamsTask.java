/*
 * A timer task that starts a new thread to run its solver's fetchParams. The timer thread
 * therefore returns at once while the network call runs elsewhere.
 */
package app.pow;

import java.util.TimerTask;

class ParamsTask extends TimerTask {
    final PowSolver solver;
    final int source;

    ParamsTask(PowSolver solver, int source) {
        this.solver = solver;
        this.source = source;
    }

    @Override
    public void run() {
        new Thread(new ParamsRunnable(this)).start();
    }
}
