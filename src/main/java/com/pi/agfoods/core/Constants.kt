/*
 * Holds the app identifier sent as unique_id in every Registration.
 */
package com.pi.agfoods.core

const val APP_ID = 187
