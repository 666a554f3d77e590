/*
 * Gives Gson the RenviVioResponse.Record type for parsing a returned note.
 */
package dalnora;

import com.google.gson.reflect.TypeToken;
import com.welnovel.drtania.mvvm.data.models.torviria.response.RenviVioResponse;

public final class NoteTypeToken extends TypeToken<RenviVioResponse.Record> {
    NoteTypeToken() {}
}
