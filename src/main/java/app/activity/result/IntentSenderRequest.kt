/*
 * Packs an IntentSender with an optional fill-in intent and two flag ints into a Parcelable
 * request. writeToParcel and CREATOR share one fixed order: sender, fill-in intent, flagsMask,
 * flagsValues. Changing the order in one without the other misreads every later field.
 */
package app.activity.result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable wrapper around an [IntentSender] with its fill-in intent and flags.
 */
public class IntentSenderRequest(
    public val intentSender: IntentSender,
    public val fillInIntent: Intent?,
    public val flagsMask: Int,
    public val flagsValues: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        // A null fill-in intent is written as a null parcelable and comes back as null on read.
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IntentSenderRequest> = object :
            Parcelable.Creator<IntentSenderRequest> {
            override fun createFromParcel(parcel: Parcel) =
                IntentSenderRequest(
                    intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
                    fillInIntent = parcel.readParcelable<Intent>(IntentSender::class.java.classLoader),
                    flagsMask = parcel.readInt(),
                    flagsValues = parcel.readInt(),
                )

            override fun newArray(size: Int) = arrayOfNulls<IntentSenderRequest>(size)
        }
    }
}
