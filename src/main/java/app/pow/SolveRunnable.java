/*
 * Runs one solve call for the task's solver and source on the executing thread.
 */
package app.pow;

class SolveRunnable implements Runnable {
    final SolveTask task;

    SolveRunnable(SolveTask task) {
        this.task = task;
    }
    @Override
    public void run() {
        task.solver.solve(task.source);
    }
}
