/*
 * AGFoodsException subtype that forwards a nullable message to its base.
 */
package com.pi.agfoods.core.exceptions

class DigitalTicketScanException(message: String?) : AGFoodsException(message)
