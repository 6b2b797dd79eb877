/*
 * Value holder for a fragment's names, id and owning activity, with hand-written equality.
 */
package analytics

/**
 * This class contains the information of a fragment which
 * is used in goals.
 */
class GoalFragmentInfo(
        val actualName: String,
        val obfuscatedName: String?,
        val fragmentId: String,
        val activityName: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GoalFragmentInfo

        if (actualName != other.actualName) return false
        if (fragmentId != other.fragmentId) return false
        if (activityName != other.activityName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = actualName.hashCode()
        result = 31 * result + fragmentId.hashCode()
        result = 31 * result + activityName.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoalFragmentInfo(actualName=$actualName, " +
                "obfuscatedName=$obfuscatedName, " +
                "fragmentId=$fragmentId, activityName=$activityName)"
    }
}
