package ir.dorravo.network

/**
 * The analytics server's answer to a parcel of events.
 */
data class ResponseModel(
    val status: String? = null,
    val description: String? = null,
    val userId: String? = null,
    val timestamp: Long? = null
)
