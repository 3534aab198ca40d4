/*
 * Robolectric tests that check the generated resource table, the launcher entry in the manifest,
 * the splash and app themes, and the dev-server and runtime-version values. Every test reads
 * through the shared application context and its resources, and the theme tests resolve attributes
 * with the helper below.
 */
package com.welnera.fsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    private static int resolve(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        // Passing true follows reference chains to the final resource; if the attribute is not
        // found, the untouched TypedValue leaves resourceId at 0.
        theme.resolveAttribute(attr, value, true);
        return value.resourceId;
    }

    @Test
    public void everyIdInRNamesTheResourceOfItsTypeAndName() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // Style fields in R use '_' where the resource name has '.', so
                // Theme_App_SplashScreen becomes Theme.App.SplashScreen before comparing.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                // getResourceName returns "package:type/name", so the part after ':' is, for
                // example, "style/Theme.App.SplashScreen".
                assertEquals(type.getSimpleName() + "/" + name, res.getResourceName(id).split(":")[1]);
                // Opening and closing each raw resource fails the test if its data cannot be read.
                if (type == R.raw.class) res.openRawResource(id).close();
                if (type == R.drawable.class) assertNotNull(res.getDrawable(id, null));
            }
        }
    }

    @Test
    public void launcherStartsMainActivityInTheSplashTheme() {
        // Resolves the package's launch intent to the activity that would handle it, giving that
        // activity's manifest name and theme.
        var main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .resolveActivityInfo(app.getPackageManager(), 0);
        assertEquals(MainActivity.class.getName(), main.name);
        assertEquals(R.style.Theme_App_SplashScreen, main.theme);
        var info = app.getApplicationInfo();
        assertEquals("fsa", info.loadLabel(app.getPackageManager()));
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    }

    @Test
    public void mainActivitySwitchesToTheAppTheme() {
        // setup() runs the lifecycle through onCreate, so setTheme has already swapped in the app
        // theme.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Resources.Theme theme = activity.getTheme();
        assertEquals(R.style.AppTheme, activity.getThemeResId());
        assertEquals(R.color.colorPrimary, resolve(theme, android.R.attr.colorPrimary));
        assertEquals(R.color.colorPrimaryDark, resolve(theme, android.R.attr.colorPrimaryDark));
        assertEquals(R.drawable.rn_edit_text_material, resolve(theme, android.R.attr.editTextBackground));
    }

    @Test
    public void splashThemeShowsTheSplashBackground() {
        Resources.Theme splash = res.newTheme();
        // Passing true lets the splash style override any values already in the new theme.
        splash.applyStyle(R.style.Theme_App_SplashScreen, true);
        assertEquals(R.color.splashscreen_background, resolve(splash, android.R.attr.windowBackground));
    }

    @Test
    public void devServerIsLocalhostOn8081() {
        assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    }

    @Test
    public void runtimeVersionIsTheBuildVersion() {
        assertEquals("1.0.0", res.getString(R.string.expo_runtime_version));
    }
}
