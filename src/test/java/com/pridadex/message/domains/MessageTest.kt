/*
 * Checks that a Message written with writeToParcel and read back through CREATOR equals the
 * original, once with every field set and once with the nullable fields left null.
 */
package com.pridadex.message.domains

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message screens hand a Message on in an intent (KEY_MESSAGE): it must come back whole. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {

    private fun roundTrip(message: Message): Message {
        val parcel = Parcel.obtain()
        message.writeToParcel(parcel, 0)
        // Rewinding is needed: reading starts at the current position, which after the write sits
        // at the end of the data.
        parcel.setDataPosition(0)
        return Message.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun parcelKeepsEveryFieldWithAndWithoutTime() {
        val timed = Message(3, "img", "News", "hello", 1700000000L, Message.SYSTEM_NOTIFICATION)
        assertEquals(timed, roundTrip(timed))
        val untimed = Message(0, null, "Tips", null, null, Message.ACTIVITY_ASSISTANT)
        assertEquals(untimed, roundTrip(untimed))
    }
}
