package ir.dorravo.internal.utils.common

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs the call asynchronously; a non-2xx answer or an empty body counts as a failure.
 */
fun <T> enqueueCall(call: Call<T>, success: (T) -> Unit, failure: (Throwable) -> Unit) {
    call.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (response.isSuccessful && body != null) success(body)
            else failure(HttpException(response))
        }

        override fun onFailure(call: Call<T>, t: Throwable) = failure(t)
    })
}
