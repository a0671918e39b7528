/*
 * Carries an activity's result code and optional data intent, and makes it Parcelable so it can be
 * passed through a Parcel. writeToParcel and CREATOR must keep the same order: the code, a
 * presence flag, then the intent.
 */
package app.activity.result

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * Result code and optional data intent returned by an activity.
 */
public class ActivityResult(
    public val resultCode: Int,
    public val data: Intent?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // Writes 1 or 0 before the intent so the reader knows whether an intent follows. A null
        // intent leaves nothing after the flag.
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    override fun toString(): String {
        // Any code other than the two named results, such as a custom one, prints as its number.
        val resultString = when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        }
        return "ActivityResult{resultCode=$resultString, data=$data}"
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ActivityResult> = object :
            Parcelable.Creator<ActivityResult> {
            override fun createFromParcel(parcel: Parcel) = ActivityResult(parcel.readInt(), parcel.readInt().let { hasData ->
                if (hasData != 0) {
                    Intent.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            })

            override fun newArray(size: Int) = arrayOfNulls<ActivityResult>(size)
        }
    }
}
