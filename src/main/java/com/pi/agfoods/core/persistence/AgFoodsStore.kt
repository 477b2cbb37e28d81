package com.pi.agfoods.core.persistence

/**
 * Storage for various values
 */
interface AgFoodsStore {

    /**
     * Null means no contestant is stored, which the repository treats as logged out.
     */
    var contestantId: String?
}
