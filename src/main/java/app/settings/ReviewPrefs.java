/*
 * The preferences that count games played since the last upsell or review prompt
 * ("game_play_count").
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

public final class ReviewPrefs {
    public final SharedPreferences preferences;

    public ReviewPrefs(Context context) {
        this.preferences = context.getSharedPreferences("review_preferences", Context.MODE_PRIVATE);
    }
}
