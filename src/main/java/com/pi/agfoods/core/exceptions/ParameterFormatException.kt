/*
 * Keeps the rejected parameter and builds its message from it.
 */
package com.pi.agfoods.core.exceptions

class ParameterFormatException(val parameter: String) :
    AGFoodsException("Invalid parameter format: $parameter")
