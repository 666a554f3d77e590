package model

import com.welnovel.drtania.mvvm.data.models.torviria.response.LandActivityResponse
import com.welnovel.drtania.mvvm.data.models.torviria.response.RenviVioResponse

/**
 * A row of a land's full timeline: a date header, or an activity or note entry under it.
 */
sealed class TimelineItem {
    data class DateHeader(val date: String) : TimelineItem()

    sealed class EntryItem<T>(val payload: T) : TimelineItem() {
        class ActivityEntry(activity: LandActivityResponse.Activity) : EntryItem<LandActivityResponse.Activity>(activity)

        class NoteEntry(record: RenviVioResponse.Record) : EntryItem<RenviVioResponse.Record>(record)
    }
}
