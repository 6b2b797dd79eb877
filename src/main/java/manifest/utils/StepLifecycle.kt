package manifest.utils

import ir.dorravo.internal.utils.common.LifecycleState

/**
 * A simple task coordinator: a list of named steps must
 * be marked complete before any task scheduled on the "global" flag
 * may be run.
 */
class StepLifecycle(steps: List<String>) {

    private val states = steps.associateWith { LifecycleState() }
    private val globalState = LifecycleState()

    /**
     *  Mark [step] as complete
     */
    fun completeStep(step: String) {
        states[step]?.complete()
        // The global state completes only once every listed step is done; with an empty step list,
        // the first call completes it.
        if (states.values.all { it.isCompleted() }) {
            globalState.complete()
        }
    }

    /**
     * Run [todo] when [step] is completed, if no [step] is given or it is unknown, wait for *all*
     * steps to be completed
     */
    fun runWhenStepReady(step: String?, todo: () -> Unit) {
        if (step == null) {
            globalState.runWhenCompleted(todo)
        } else {
            // Without a matching step, the task waits on all steps.
            states[step]?.runWhenCompleted(todo) ?: globalState.runWhenCompleted(todo)
        }
    }
}
