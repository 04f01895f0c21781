// app.regex.RegexMatching: kotlin.text regex findNext (as Regex.find(input, 0) gives it) for the matcher's pattern.
package app.regex;

import com.google.android.gms.internal.measurement.J1_2;
import java.util.regex.Matcher;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class RegexMatching {
    private RegexMatching() {
    }

    public static J1_2 findNext(Matcher matcher, CharSequence input) {
        MatchResult match = new Regex(matcher.pattern()).find(input, 0);
        return match != null ? new J1_2(match) : null;
    }
}
