package app.internal.initializer

/**
 * An SDK module's initializer, loaded by [className]; [dependencies] name other specs.
 */
data class InitializerSpec(
    val name: String,
    val className: String,
    val dependencies: List<String> = emptyList()
)
