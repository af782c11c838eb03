/*
 * Runs a solver's parameter fetch for the task's source on whatever thread executes this runnable.
 */
package app.pow;

class ParamsRunnable implements Runnable {
    final ParamsTask task;

    ParamsRunnable(ParamsTask task) {
        this.task = task;
    }
    @Override
    public void run() {
        task.solver.fetchParams(task.source);
    }
}
