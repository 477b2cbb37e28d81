/*
 * Wraps a reply in a generic envelope holding a response code, an error code and a payload of type
 * T read from response_data; the constants below list error code strings to compare with
 * errorCode.
 */
package com.pi.agfoods.core.network.response

import com.google.gson.annotations.SerializedName

data class Response<T>(
    @SerializedName("response_code")
    val responseCode: String,
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("response_data")
    val data: T
) {
    /**
     * The comparison is exact, so any other response code, including one with different casing,
     * counts as failure.
     */
    val isSuccess get() = responseCode == RESULT_SUCCESS
}

private const val RESULT_SUCCESS = "success"

const val ERROR_EMAIL_REGISTERED = "ERROR_EMAIL_REGISTERED"
const val ERROR_LOGIN_FAILURE = "ERROR_LOGIN_FAILURE"
const val ERROR_PIN_INVALID = "ERROR_PIN_INVALID"
const val ERROR_CONTEST_CLOSED = "ERROR_CONTEST_CLOSED"
const val ERROR_PIN_ALREADY_ENTERED = "ERROR_PIN_ALREADY_ENTERED"
const val ERROR_PARAMETER_FORMAT = "ERROR_PARAMETER_FORMAT"
const val ERROR_PARAMETER_MISSING = "ERROR_PARAMETER_MISSING"
const val ERROR_CONTESTANT_NOT_FOUND = "ERROR_CONTESTANT_NOT_FOUND"
