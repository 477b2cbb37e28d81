/*
 * AGFoodsException subtype that requires a non-null message string for its base.
 */
package com.pi.agfoods.core.exceptions

class UnknownErrorException(message: String) : AGFoodsException(message)
