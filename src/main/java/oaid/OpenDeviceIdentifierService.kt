/*
 * Talks to a remote binder service by hand to fetch an advertising id string and a tracking-limit
 * flag. Proxy wraps the IBinder, and both members go through one helper that writes the interface
 * token, transacts and reads the reply.
 */
package oaid

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * Client side of Huawei's open device identifier service (AIDL
 * com.uodis.opendevice.aidl.OpenDeviceIdentifierService: getOaid, isOaidTrackLimited).
 */
interface OpenDeviceIdentifierService : IInterface {
    fun oaid(): String?

    val isOaidTrackLimited: Boolean

    abstract class Stub {
        companion object {
            const val DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService"
            /**
             * The id uses the first call code and the flag uses the next one, so these offsets
             * follow the remote interface's method order.
             */
            const val transactCode = IBinder.FIRST_CALL_TRANSACTION
        }

        class Proxy(private val remote: IBinder) : OpenDeviceIdentifierService {
            override fun asBinder(): IBinder = remote

            override fun oaid(): String? = call(transactCode) { it.readString() }

            override val isOaidTrackLimited: Boolean
                get() = call(transactCode + 1) { it.readInt() != 0 }

            private fun <T> call(code: Int, read: (Parcel) -> T): T {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken(DESCRIPTOR)
                    remote.transact(code, data, reply, 0)
                    // Rethrows an exception that the remote side wrote into the reply before the
                    // result is read.
                    reply.readException()
                    return read(reply)
                } finally {
                    // Both parcels go back to the pool whether the call returns or throws.
                    reply.recycle()
                    data.recycle()
                }
            }
        }
    }
}
