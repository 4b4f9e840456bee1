package com.pridadex.ui.main.force.task.domains

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcel layout is positional: writeToParcel and createFromParcel must list the fields in this
 * same constructor order.
 */
class TaskInfo @JvmOverloads constructor(
    @field:SerializedName("task_id")
    val taskId: Int = 0,
    @field:SerializedName("task_type")
    val taskType: String? = "",
    val title: String? = "",
    val description: String? = "",
    @field:SerializedName("start_time")
    val startTime: Long = 0,
    @field:SerializedName("end_time")
    val endTime: Long = 0,
    @field:SerializedName("task_status")
    private val taskStatus: Int = 0,
    @field:SerializedName("user_status")
    private val userStatus: Int = 0,
    @field:SerializedName("reward_desc")
    val rewardDesc: String? = "",
    @field:SerializedName("reward_img")
    val rewardImg: String? = "",
    val instruction: String? = "",
    @field:SerializedName("open_twitter_desc")
    val openTwitterDesc: String? = "",
    @field:SerializedName("twitter_url")
    val twitterUrl: String? = "",
    @field:SerializedName("verify_twitter_desc")
    val verifyTwitterDesc: String? = "",
    @field:SerializedName("verify_url")
    val verifyUrl: String = "",
    @field:SerializedName("tutorial_html_url")
    val verifyExampleUrl: String = "",
    @field:SerializedName("verify_html_url")
    val verifyHtmlUrl: String = ""
) : Parcelable {

    /**
     * CREATOR must be a static field, hence JvmField, so the Android Parcelable mechanism can find
     * it.
     */
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TaskInfo> = Creator()
    }

    /**
     * Status codes: taskStatus 2 means ended. For userStatus, 1 is pending, 3 approved and 4
     * rejected. Any other value, such as 0, matches none of these flags.
     */
    val isTaskEnded get() = taskStatus == 2
    val isUserApproved get() = userStatus == 3
    val isUserRejected get() = userStatus == 4
    val isUserPending get() = userStatus == 1

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a field here needs the same change in createFromParcel, or
     * later values are read into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(taskId)
        parcel.writeString(taskType)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeInt(taskStatus)
        parcel.writeInt(userStatus)
        parcel.writeString(rewardDesc)
        parcel.writeString(rewardImg)
        parcel.writeString(instruction)
        parcel.writeString(openTwitterDesc)
        parcel.writeString(twitterUrl)
        parcel.writeString(verifyTwitterDesc)
        parcel.writeString(verifyUrl)
        parcel.writeString(verifyExampleUrl)
        parcel.writeString(verifyHtmlUrl)
    }

    class Creator : Parcelable.Creator<TaskInfo> {
        override fun createFromParcel(parcel: Parcel): TaskInfo {
            // The last three strings are non-null properties, so writeToParcel always writes a
            // value and the !! reads match.
            return TaskInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TaskInfo?> {
            return arrayOfNulls(size)
        }
    }

}
