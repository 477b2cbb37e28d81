/*
 * Sealed root of the app's errors, so a when over it can be exhaustive.
 */
package com.pi.agfoods.core.exceptions

sealed class AGFoodsException(message: String? = null) : Exception(message)
