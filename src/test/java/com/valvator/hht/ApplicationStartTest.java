package com.valvator.hht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.util.InterfaceUrl;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void applicationFromManifestStartsAndPicksTheEnvironment() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());
        assertEquals("WEIZHI", app.installCanal);
        // Kept so the property the test support sets survives this test.
        String local = System.getProperty("hht.baseurl");
        System.clearProperty("hht.baseurl");
        // Without the property, the non-formal environment is expected to give the LAN test
        // server's address.
        PreferencesManager.getInstance().setIsFormal(false);
        InterfaceUrl.showEnvironment();
        assertEquals("http://192.168.1.7:8088/corebiz/supply", InterfaceUrl.getUrl("corebiz/supply"));

        // the setting that points the app at the server on this machine wins
        System.setProperty("hht.baseurl", "http://127.0.0.1:1/");
        InterfaceUrl.showEnvironment();
        assertEquals("http://127.0.0.1:1/corebiz/supply", InterfaceUrl.getUrl("corebiz/supply"));
        // Puts the property back as it was, including leaving it unset.
        if (local == null) {
            System.clearProperty("hht.baseurl");
        } else {
            System.setProperty("hht.baseurl", local);
        }

        // a new start in the test environment: the pages made of its prefixes are the test ones too
        Class<?> started = loadedAnew(InterfaceUrl.class);
        assertEquals("http://test.seedlingapp.example/share/html/market.html", started.getField("MARKET_INDEX").get(null));
    }

    /** The class as a new process loads it: its statics set up again, the rest of the app shared. */
    private static Class<?> loadedAnew(Class<?> type) throws Exception {
        byte[] bytes;
        // The class file is read from the classpath beside the class. A missing resource leaves in
        // null and fails on readAllBytes.
        try (InputStream in = type.getResourceAsStream(type.getSimpleName() + ".class")) {
            bytes = in.readAllBytes();
        }
        ClassLoader loader = new ClassLoader(type.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Every other class comes from the parent, so the copy shares PreferencesManager
                // and the rest of the app. Only this one name is defined anew.
                if (!name.equals(type.getName())) {
                    return super.loadClass(name, resolve);
                }
                // Defining the same name twice in one loader would throw LinkageError.
                Class<?> loaded = findLoadedClass(name);
                return loaded != null ? loaded : defineClass(name, bytes, 0, bytes.length);
            }
        };
        // initialize=true runs the static initialisers of the copy now.
        return Class.forName(type.getName(), true, loader);
    }
}
