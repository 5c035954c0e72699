/*
 * Checks what MobileNewsApplication.onCreate does: it sets the static instance, builds one
 * component that every accessor returns, registers the push service, and stores a version number
 * under "key_20" in the app's shared preferences. databaseAfterStartWithVersion runs onCreate
 * again with a chosen stored version, to see whether the database file survives its migration
 * steps.
 */
package com.aa.arge.mobile.android.mobile_android;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import di.AppComponent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MobileNewsApplicationTest {

    private SharedPreferences store() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.aa.arge.mobile.android.aa_mobile_store_key", Context.MODE_PRIVATE);
    }

    @Test
    public void onCreateBuildsTheComponentMigratesAndRegistersPush() {
        MobileNewsApplication app = (MobileNewsApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MobileNewsApplication.instance);
        AppComponent component = app.getComponent();
        assertNotNull(component);
        assertSame(component, app.component());
        assertSame(component, app.appComponent());
        assertSame(component, app.getAppComponent());
        assertSame(component.store, component.getNewsRepository());
        // A fresh start leaves 133 under "key_20"; 0 is read only if nothing was stored.
        assertEquals(133, store().getInt("key_20", 0));
        assertTrue(component.getPushRegistry().getServices().contains(component.getPushService()));
    }

    private boolean databaseAfterStartWithVersion(int version, int storedAfter) {
        MobileNewsApplication app = (MobileNewsApplication) RuntimeEnvironment.getApplication();
        // Opening the writable database creates its file, so any later absence of the file comes
        // from onCreate.
        app.getComponent().dataSource().getOpenHelper().getWritableDatabase();
        // commit() writes the value synchronously, so onCreate reads the chosen version rather
        // than the earlier one.
        store().edit().putInt("key_20", version).commit();
        app.onCreate();
        assertEquals(storedAfter, store().getInt("key_20", 0));
        return app.getDatabasePath(AppComponent.DATABASE_NAME).exists();
    }

    @Test
    public void version72DataIsDroppedByItsMigrationStep() {
        // Version 72 has a step that deletes the database and then stores 133.
        assertFalse(databaseAfterStartWithVersion(72, 133));
    }

    @Test
    public void aStoredVersionWithoutMigrationStepLeavesTheDataAndTheVersionAsTheyAre() {
        // Version 100 has no step, so both the file and the stored 100 remain.
        assertTrue(databaseAfterStartWithVersion(100, 100));
    }
}
