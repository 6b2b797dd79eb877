/*
 * Task definition for repeating work: subclasses must supply name, existing-work policy, repeat
 * and flex intervals.
 */
package jobs

import androidx.work.ExistingPeriodicWorkPolicy
import app.util.Duration

abstract class PeriodicTaskDefinition : TaskDefinition() {
    abstract override val taskName: String
    abstract val existingPeriodicPolicy: ExistingPeriodicWorkPolicy
    abstract val repeatInterval: Duration
    abstract val flexInterval: Duration
}
