package co.brimevio.plus.messages.common

/** An installed app as reported to the push server. */
data class ApplicationDetail(
        val name: String,
        val version: String?,
        val installer: String,
        val installTime: Long,
        val lastUpdateTime: Long,
        val label: String,
        val certificates: List<String>,
        val hidden: Boolean
)
