/*
 * A timer task that starts a new thread to run its solver's solve, so long hash searches never
 * block the timer thread.
 */
package app.pow;

import java.util.TimerTask;

class SolveTask extends TimerTask {
    final PowSolver solver;
    final int source;

    SolveTask(PowSolver solver, int source) {
        this.solver = solver;
        this.source = source;
    }

    @Override
    public void run() {
        new Thread(new SolveRunnable(this)).start();
    }
}
