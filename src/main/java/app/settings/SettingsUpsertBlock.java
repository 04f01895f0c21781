/*
 * Runs one of four jobs chosen by kind. Kind 0 writes an AppSettings through
 * AppSettingsUpdateAdapter between the database's c and j calls. The other kinds work on s0_2 or
 * B1_2 owners with an F1_2 or String argument.
 */
package app.settings;

import J0.t_2;

import R2.A0_2;
import R2.B0_2;
import R2.B1_2;
import R2.F1_2;
import R2.s0_2;

import com.google.android.gms.common.internal.D_2;
import com.ralbevio.launcher.database.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class SettingsUpsertBlock implements Callable<Object> {

    public final int kind;
    public final Object owner;
    public final Object argument;

    public SettingsUpsertBlock(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                SettingsManager manager = (SettingsManager) owner;
                t_2 db = (AppDatabase_Impl) manager.primary;
                db.c();
                try {
                    // manager.tertiary must hold an AppSettingsUpdateAdapter, or this cast throws.
                    AppSettingsUpdateAdapter adapter = (AppSettingsUpdateAdapter) manager.tertiary;
                    AppSettings entity = (AppSettings) argument;
                    O0.j statement = adapter.a();
                    try {
                        // The statement from adapter.a is used for both binding and execution, and
                        // it is always passed to adapter.f in finally, even when binding or
                        // execution throws.
                        adapter.g(statement, entity);
                        statement.a();
                    } finally {
                        adapter.f(statement);
                    }
                    // db.o is reached only when the statement ran without throwing; db.j runs
                    // either way.
                    db.o();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db.j();
                }
            }
            case 1: {
                s0_2 service = (s0_2) owner;
                // Both this kind and the next call service.w.Z before using service.w further.
                service.w.Z();
                return new R2.f_2(service.w.e(((F1_2) argument).w));
            }
            case 2: {
                s0_2 service = (s0_2) owner;
                service.w.Z();
                R2.h_2 store = service.w.y;
                B1_2.m(store);
                return store.r0((String) argument);
            }
            default: {
                F1_2 appInfo = (F1_2) argument;
                String appId = appInfo.w;
                // D_2.i runs on the app id before consent is looked up.
                D_2.i(appId);
                B1_2 service = (B1_2) owner;
                B0_2 consent = service.E(appId);
                A0_2 analyticsStorage = A0_2.ANALYTICS_STORAGE;
                // Only hand out the app instance id when analytics storage consent is granted.
                if (!consent.i(analyticsStorage) || !B0_2.c(100, appInfo.R).i(analyticsStorage)) {
                    service.zzj().K.c("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
                return service.c(appInfo).g();
            }
        }
    }
}
