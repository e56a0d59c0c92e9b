package fx;

import android.os.Parcel;
import android.os.Parcelable;

/** The skill card a skill chat was opened from, handed over as the "SkillCardData" extra. */
public final class SkillCardData implements Parcelable {
    public static final Creator<SkillCardData> CREATOR = new Creator<SkillCardData>() {
        @Override
        public SkillCardData createFromParcel(Parcel in) {
            return new SkillCardData();
        }

        @Override
        public SkillCardData[] newArray(int size) {
            return new SkillCardData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
