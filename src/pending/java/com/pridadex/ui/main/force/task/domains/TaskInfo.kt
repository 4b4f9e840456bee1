package com.pridadex.ui.main.force.task.domains

import android.os.Parcel
import android.os.Parcelable
import com.walletconnect.vj4

/**
 * Parcel layout is positional: writeToParcel and createFromParcel must list the fields in this
 * same constructor order.
 */
class TaskInfo(
    @field:vj4("task_id")
    val taskId: Int = 0,
    @field:vj4("task_type")
    val taskType: String? = "",
    val title: String? = "",
    val description: String? = "",
    @field:vj4("start_time")
    val startTime: Long = 0,
    @field:vj4("end_time")
    val endTime: Long = 0,
    @field:vj4("task_status")
    private val taskStatus: Int = 0,
    @field:vj4("user_status")
    private val userStatus: Int = 0,
    @field:vj4("reward_desc")
    val rewardDesc: String? = "",
    @field:vj4("reward_img")
    val rewardImg: String? = "",
    val instruction: String? = "",
    @field:vj4("open_twitter_desc")
    val openTwitterDesc: String? = "",
    @field:vj4("twitter_url")
    val twitterUrl: String? = "",
    @field:vj4("verify_twitter_desc")
    val verifyTwitterDesc: String? = "",
    @field:vj4("verify_url")
    val verifyUrl: String = "",
    @field:vj4("tutorial_html_url")
    val verifyExampleUrl: String = "",
    @field:vj4("verify_html_url")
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
