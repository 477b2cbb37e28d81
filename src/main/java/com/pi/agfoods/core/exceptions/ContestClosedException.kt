/*
 * AGFoodsException subtype that carries no message and no extra data.
 */
package com.pi.agfoods.core.exceptions

class ContestClosedException : AGFoodsException()
