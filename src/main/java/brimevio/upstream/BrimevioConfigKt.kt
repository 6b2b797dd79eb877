package brimevio.upstream

import app.util.Duration
import app.util.millis
import app.util.seconds
import co.brimevio.plus.internal.BrimevioConfig

var BrimevioConfig.httpEndpoint : String
    get() {
        return this.getString("http_endpoint", "https://gateway.example/events/app/")
    }
    set(value) {
        this.updateConfig("http_endpoint", value)
    }

val BrimevioConfig.upstreamMaxParcelSize: Int
    get() {
        return this.getInteger("upstream_max_parcel_size", 750)
    }

val BrimevioConfig.upstreamSenderBackoffDelay: Duration
    get() {
        // A negative stored value, including the -1 used when absent, means unset and falls back
        // to 10 seconds; otherwise it is taken as milliseconds.
        return this.getLong("upstream_sender_backoff_delay", -1).let {
            if (it < 0) null else millis(it)
        } ?: seconds(10L)
    }

val BrimevioConfig.userConsentProvided: Boolean?
    get() = if (this.containsKey("user_consent_provided")) this.getBoolean("user_consent_provided", true) else null


val BrimevioConfig.isAppListCollectionConsentProvided: Boolean
    get() = this.getBoolean("app_list_collection_consent_provided", false)
