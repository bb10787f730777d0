/*
 * Parcelable value holding an IntentSender, an Intent and two flag ints so it can travel in a
 * Parcel; CREATOR rebuilds it through the Parcel constructor.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class IntentSenderRequest implements Parcelable {
    /**
     * Android's Parcelable machinery reads this static CREATOR to rebuild single instances and
     * arrays.
     */
    public static final Creator<IntentSenderRequest> CREATOR = new Creator() {
        @Override
        public IntentSenderRequest createFromParcel(Parcel source) {
            return new IntentSenderRequest(source);
        }

        @Override
        public IntentSenderRequest[] newArray(int size) {
            return new IntentSenderRequest[size];
        }
    };
    public final Intent intent;
    public final IntentSender intentSender;
    public final int flagsValues;
    public final int flagsMask;

    /**
     * The sender comes first and the intent second, the reverse of the field declaration order.
     */
    public IntentSenderRequest(
            IntentSender intentSender,
            Intent intent,
            int flagsValues,
            int flagsMask
    ) {
        this.intentSender = intentSender;
        this.intent = intent;
        this.flagsValues = flagsValues;
        this.flagsMask = flagsMask;
    }

    /**
     * Reads in the exact order that writeToParcel writes (sender, intent, flagsValues, flagsMask);
     * changing one side without the other would mix up the fields.
     */
    public IntentSenderRequest(Parcel inParcel) {
        this.intentSender = inParcel.readParcelable(IntentSender.class.getClassLoader());
        this.intent = inParcel.readParcelable(Intent.class.getClassLoader());
        this.flagsValues = inParcel.readInt();
        this.flagsMask = inParcel.readInt();
    }

    @Override
    public final int describeContents() {
        // Reports no special contents, such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.intentSender, flags);
        dest.writeParcelable(this.intent, flags);
        dest.writeInt(this.flagsValues);
        dest.writeInt(this.flagsMask);
    }
}
