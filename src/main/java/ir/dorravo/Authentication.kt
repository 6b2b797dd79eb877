package ir.dorravo

/**
 * The app's signature from the manifest; sent in the Authorization header.
 */
class Authentication {
    @Volatile
    private var signature: String = ""

    fun setSignature(signature: String) {
        this.signature = signature
    }

    fun authorizationHeader(): String = signature
}
