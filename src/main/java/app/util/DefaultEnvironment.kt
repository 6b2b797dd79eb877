/*
 * Always returns Environment.STABLE as the default environment.
 */
package app.util

import co.brimevio.plus.utils.Environment

fun getDefaultEnvironment(): Environment = Environment.STABLE
