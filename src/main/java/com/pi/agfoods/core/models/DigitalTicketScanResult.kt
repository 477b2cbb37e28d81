/*
 * Holds a digital ticket scan response that Gson fills into nullable private fields, and exposes
 * non-null views with defaults. Parcelable is written by hand so the result can travel between
 * components. writeToParcel and CREATOR must handle the fields in the same order, and both keep
 * nulls intact rather than the defaults.
 */
package com.pi.agfoods.core.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DigitalTicketScanResult(
    @SerializedName("transaction_id") private val _id: String?,
    @SerializedName("contestant_id") private val _userId: Long?,
    @SerializedName("first_name") private val _name: String?,
    @SerializedName("ticket_available") private val _numberOfTickets: Int?,
    @SerializedName("data") private val _redirectUrl: String?
) : Parcelable {

    /**
     * Gson leaves a field null when its key is absent, so each getter falls back to an empty
     * string or zero.
     */
    val id: String get() = _id ?: ""
    val userId: Long get() = _userId ?: 0L
    val name: String get() = _name ?: ""
    val numberOfTickets: Int get() = _numberOfTickets ?: 0
    val redirectUrl: String get() = _redirectUrl ?: ""

    /**
     * Checks the raw fields, not the defaulted getters; id and userId are not required, so a
     * response with only first_name, ticket_available and data counts as valid.
     */
    val isValid get() = _name != null && _numberOfTickets != null && _redirectUrl != null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        // A nullable Long has no direct parcel form, so an int flag (1 present, 0 absent) is
        // written first and the value only when present.
        if (_userId != null) {
            parcel.writeInt(1)
            parcel.writeLong(_userId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(_name)
        if (_numberOfTickets != null) {
            parcel.writeInt(1)
            parcel.writeInt(_numberOfTickets)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(_redirectUrl)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DigitalTicketScanResult> {
            // Reads back in exactly the order writeToParcel wrote; changing one side alone would
            // misalign every later field.
            override fun createFromParcel(parcel: Parcel): DigitalTicketScanResult =
                DigitalTicketScanResult(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<DigitalTicketScanResult>(size)
        }
    }
}
