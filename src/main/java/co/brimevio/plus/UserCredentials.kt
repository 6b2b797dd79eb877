package co.brimevio.plus

import co.brimevio.plus.utils.BrimevioStorage

/** Ids the app gives for its user; stamped on parcels when set. */
class UserCredentials(storage: BrimevioStorage) {
    var cid: String by storage.stringPreference("user_cid", "")
    var email: String by storage.stringPreference("user_email", "")
    var phoneNumber: String by storage.stringPreference("user_phone", "")
}
