/*
 * Checks that every layout known to the generated DataBinderMapperImpl inflates through
 * DataBindingUtil into a binding whose public view fields are all set. Layout names are read by
 * reflection from the mapper's inner lookup map. Each name is turned into the expected binding
 * class name, and the inflated binding's runtime class is matched against it.
 */
package com.valvator.hht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /** Every layout of the app's DataBinderMapperImpl inflates to its binding with its views set. */
    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        // A context themed with AppTheme, because AppCompat widgets in the layouts need an
        // AppCompat theme to inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> layouts = layoutTags();
        // This count must be updated whenever a layout is added to or removed from data binding.
        assertEquals(30, layouts.size());
        for (String name : layouts) {
            int id = RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier(name, "layout", RuntimeEnvironment.getApplication().getPackageName());
            // With a null parent and attachToParent false, each layout is inflated on its own.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(name, binding);
            // Generated bindings are an abstract class plus an Impl subclass, so the runtime class
            // name is the expected name with Impl appended.
            assertEquals(name, bindingClassName(name) + "Impl", binding.getClass().getSimpleName());
            // The public view fields are declared on the abstract binding class, the Impl's
            // superclass, so those are the fields checked for null.
            for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(f.getModifiers()) && View.class.isAssignableFrom(f.getType())) {
                    assertNotNull(name + "." + f.getName(), f.get(binding));
                }
            }
        }
    }

    /** The layout names the mapper knows, read from its tag lookup. */
    private static List<String> layoutTags() throws Exception {
        Class<?> lookup = Class.forName("com.valvator.hht.DataBinderMapperImpl$InnerLayoutIdLookup");
        Field f = lookup.getDeclaredField("sKeys");
        f.setAccessible(true);
        List<String> names = new ArrayList<>();
        // sKeys is static, hence get(null); its keys are the tags that data binding writes, such
        // as "layout/activity_main_0".
        for (Object key : ((java.util.HashMap<?, ?>) f.get(null)).keySet()) {
            String tag = (String) key;
            // Strips the "layout/" prefix and the two-character suffix: "layout/activity_main_0"
            // becomes "activity_main".
            names.add(tag.substring("layout/".length(), tag.length() - 2));
        }
        return names;
    }

    private static String bindingClassName(String layout) {
        StringBuilder sb = new StringBuilder();
        // Capitalises each underscore-separated part, so "activity_main" gives
        // "ActivityMainBinding"; every part must be non-empty, since charAt(0) throws on an empty
        // one.
        for (String part : layout.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.append("Binding").toString();
    }
}
