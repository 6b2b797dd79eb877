package app.referrer

internal object ReferrerRepositoryHolder {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var repository: ReferrerRepository
}
