/*
 * Shared slot for the EventTypeMapper, filled lazily by PostOfficeProvider.
 */
package event

internal object EventTypeMapperHolder {
    var mapper: EventTypeMapper? = null
}
