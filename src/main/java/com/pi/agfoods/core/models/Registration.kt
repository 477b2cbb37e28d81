/*
 * Builds the JSON body for account sign-up with Gson: form fields map to snake_case keys, and the
 * two confirmation fields stay local and are never serialized. Fixed app and group ids and a list
 * of opt-in codes are added as extra properties, with the codes derived from three boolean
 * constructor arguments.
 */
package com.pi.agfoods.core.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.pi.agfoods.core.APP_ID

class Registration(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("email") val email: String,
    @Expose(serialize = false, deserialize = false) @Transient var confirmEmail: String,
    @SerializedName("password") val password: String,
    @Expose(serialize = false, deserialize = false) @Transient var confirmPassword: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("postal") val postal: String,
    @SerializedName("store") val storeId: String,
    @SerializedName("security_question") val securityQuestion: String,
    @SerializedName("security_answer") val securityAnswer: String,
    optInWeeklyFlyers: Boolean,
    optInPromotions: Boolean,
    optInUpdates: Boolean
) {

    @SerializedName("unique_id")
    val uniqueId: Int = APP_ID

    @SerializedName("group_id")
    val groupId: Int = GROUP_ID_CUSTOMER

    /**
     * Only checked options add a code: flyers true, promotions false and updates true give
     * ["1875", "1877"], and all false gives an empty list.
     */
    @SerializedName("opt-in")
    val optIn: List<String> = listOfNotNull(
        if (optInWeeklyFlyers) OPT_IN_CODE_WEEKLY_FLYERS else null,
        if (optInPromotions) OPT_IN_CODE_PROMOTIONS else null,
        if (optInUpdates) OPT_IN_CODE_UPDATES else null
    )
}

private const val GROUP_ID_CUSTOMER = 1

private const val OPT_IN_CODE_WEEKLY_FLYERS = "1875"
private const val OPT_IN_CODE_PROMOTIONS = "1876"
private const val OPT_IN_CODE_UPDATES = "1877"
private const val OPT_IN_CODE_UNKNOWN = "1878" //TODO: Determine what this code is for
