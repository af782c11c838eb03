package com.obdario.ui.permissions

/**
 * Enum class representing the type of user.
 */
enum class UserType {

    /**
     * Represents a logged-in user.
     */
    LOGGED_IN_USER,

    /**
     * Represents a guest user.
     */
    GUEST_USER,


    /**
     * Represents a new user.
     */
    NEW_USER
}
