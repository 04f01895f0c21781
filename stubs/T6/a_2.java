// T6.a_2: kotlin.io.FilesKt; K = File.extension.
package T6;

import java.io.File;
import kotlin.io.FilesKt;

public final class a_2 {
    private a_2() {
    }

    public static String K(File file) {
        return FilesKt.getExtension(file);
    }
}
