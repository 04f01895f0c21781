// app.io.TextReading: kotlin.io.TextStreamsKt; readText.
package app.io;

import java.io.Reader;
import kotlin.io.TextStreamsKt;

public final class TextReading {
    private TextReading() {
    }

    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
