package brimevio.upstream

import co.brimevio.plus.messaging.PostOffice

/**
 * A simple class to hold a PostOffice instance.
 */
class PostOfficeHolder(val postOffice: PostOffice)
