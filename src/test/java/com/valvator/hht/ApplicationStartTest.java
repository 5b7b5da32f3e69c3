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
        assertEquals("http://api.seedlingapp.example/corebiz/supply", InterfaceUrl.getUrl("corebiz/supply"));

        PreferencesManager.getInstance().setIsFormal(false);
        InterfaceUrl.showEnvironment();
        assertEquals("http://192.168.1.7:8088/corebiz/supply", InterfaceUrl.getUrl("corebiz/supply"));
    }
}
