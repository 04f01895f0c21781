// com.google.android.gms.internal.measurement.J1_2 (not Play services): kotlin.text MatcherMatchResult; v = groupValues.
package com.google.android.gms.internal.measurement;

import java.util.List;
import kotlin.text.MatchResult;

public final class J1_2 {
    private final MatchResult match;

    public J1_2(MatchResult match) {
        this.match = match;
    }

    public List<String> v() {
        return match.getGroupValues();
    }
}
