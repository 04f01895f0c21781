/* Mapping: G.F_2 is AndroidX core's NotificationManagerCompat; a = its platform NotificationManager. */
package G;

import android.app.NotificationManager;
import android.content.Context;

public final class F_2 {
    public final NotificationManager a;

    public F_2(Context context) {
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
