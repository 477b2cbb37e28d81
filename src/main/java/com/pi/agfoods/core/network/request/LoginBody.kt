/*
 * Holds an email and a password as two plain string fields.
 */
package com.pi.agfoods.core.network.request

data class LoginBody(
    val email: String,
    val password: String
)
