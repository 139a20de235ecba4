package com.norvonor.start.bar.ui.fragment.login

/**
 * Whether a login succeeded in this run; the login page sets it before it closes.
 */
object AccountManager {

    var loggedIn = false
        private set

    fun setLogin(login: Boolean) {
        loggedIn = login
    }
}
