package app.referrer

internal object ReferrerRepositoryHolder {
    /**
     * Null until MetrixDependencies first builds the repository.
     */
    var repository: ReferrerRepository? = null
}
