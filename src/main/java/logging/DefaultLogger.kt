/*
 * A single shared logger that adds nothing to the Plogger it extends.
 */
package logging

import co.brimevio.plus.utils.log.Plogger

object DefaultLogger : Plogger()
