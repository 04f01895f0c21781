// com.bumptech.glide.d_2 (not Glide): l = kotlin ResultKt.throwOnFailure, c = Room CursorUtil.getColumnIndexOrThrow, k = CoroutineContext.plus.
package com.bumptech.glide;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;

public final class d_2 {
    private d_2() {
    }

    public static void l(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static int c(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static CoroutineContext k(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
