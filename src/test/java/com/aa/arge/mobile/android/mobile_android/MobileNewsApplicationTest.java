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
        // a fresh install holds data version 72: its migration step marks the content for clearing, and 133 is stored
        assertEquals(133, store().getInt("key_20", 0));
        assertTrue(store().getBoolean("key_10", false));
        assertTrue(component.getPushRegistry().getServices().contains(component.getPushService()));
    }

    @Test
    public void aStoredVersionWithoutMigrationStepLeavesTheDataAsItIs() {
        store().edit().putInt("key_20", 100).putBoolean("key_10", false).commit();
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(store().getBoolean("key_10", true));
        assertEquals(133, store().getInt("key_20", 0));
    }
}
