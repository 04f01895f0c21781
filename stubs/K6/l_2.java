// K6.l_2: stand-in for RxJava's RxJavaPlugins (not served); r = onError with no error handler set: print the error, then hand it to the thread's uncaught-exception handler.
package K6;

public final class l_2 {
    private l_2() {
    }

    public static void r(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
