package app.referrer

internal object ReferrerRepositoryHolder {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    var repository: ReferrerRepository? = null
}
