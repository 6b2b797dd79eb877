package brimevio.upstream

import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.utils.BrimevioStorage

/** Holds the post office and storage for the core's bundle; nothing in the tree calls more. */
class TaskRunner(val postOffice: PostOffice, val storage: BrimevioStorage)
