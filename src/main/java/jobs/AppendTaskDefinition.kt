/*
 * Task definition defaulting to appending new work behind same-name work.
 */
package jobs

import androidx.work.ExistingWorkPolicy

abstract class AppendTaskDefinition : TaskDefinition() {
    open val existingPolicy = ExistingWorkPolicy.APPEND
}
