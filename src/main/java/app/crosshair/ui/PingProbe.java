/*
 * A coroutine body that runs one system ping and returns the round-trip time as a string of whole
 * milliseconds. It returns "NA" when the command exits non-zero, prints no time or throws.
 */
package app.crosshair.ui;

import app.async.SuspendBlock;
import kotlinx.coroutines.CoroutineScope;
import app.regex.RegexMatching;

import com.google.android.gms.internal.measurement.J1_2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class PingProbe extends SuspendBlock implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The scope argument is ignored. Each call gets a fresh instance with arity 2.
        return new PingProbe(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance and runs its body directly, so each call pings once more.
        return ((PingProbe) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows instead of pinging if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // The host is the system property launcher.ping.host when set (runs and tests point it
            // at this machine). Blocks the current thread until ping exits, so this must not run on the main thread.
            Process process = Runtime.getRuntime().exec("/system/bin/ping -c 1 " + System.getProperty("launcher.ping.host", "8.8.8.8"));
            // A non-zero exit returns "NA" without reading the output; destroy closes the
            // process's streams.
            if (process.waitFor() != 0) {
                process.destroy();
                return "NA";
            }
            InputStream inputStream = process.getInputStream();
            Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream(...)");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
            String text;
            try {
                // Reads the whole output to the end of the stream. On error the reader is closed
                // with the error attached, and the error is rethrown so it ends as "NA" below.
                text = kotlin.io.TextStreamsKt.readText(bufferedReader);
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(bufferedReader, e);
                throw e;
            }
            bufferedReader.close();
            process.destroy();
            // Only the digits right after time= are taken, so time=23.4 ms yields "23".
            Pattern compile = Pattern.compile("time=(\\d+)");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            Matcher matcher = compile.matcher(text);
            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
            // Only the first match in the output is used.
            J1_2 match = RegexMatching.findNext(matcher, text);
            if (match == null) {
                return "NA";
            }
            List<?> groups = (List<?>) match.v();
            String str = (String) groups.get(1);
            if (str == null) {
                return "NA";
            }
            return str;
        } catch (Exception unused) {
            return "NA";
        }
    }

    public PingProbe(int i, Continuation continuation) {
        super(i, continuation);
    }
}
