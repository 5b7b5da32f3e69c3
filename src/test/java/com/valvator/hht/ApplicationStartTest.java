package com.valvator.hht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.util.InterfaceUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void applicationFromManifestStartsAndPicksTheEnvironment() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());
        assertEquals("WEIZHI", app.installCanal);
        String local = System.getProperty("hht.baseurl");
        System.clearProperty("hht.baseurl");
        PreferencesManager.getInstance().setIsFormal(false);
        InterfaceUrl.showEnvironment();
        assertEquals("http://192.168.1.7:8088/corebiz/supply", InterfaceUrl.getUrl("corebiz/supply"));

        // the setting that points the app at the server on this machine wins
        System.setProperty("hht.baseurl", "http://127.0.0.1:1/");
        InterfaceUrl.showEnvironment();
        assertEquals("http://127.0.0.1:1/corebiz/supply", InterfaceUrl.getUrl("corebiz/supply"));
        if (local == null) {
            System.clearProperty("hht.baseurl");
        } else {
            System.setProperty("hht.baseurl", local);
        }
    }
}
