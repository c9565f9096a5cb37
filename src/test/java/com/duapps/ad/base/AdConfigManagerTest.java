/*
 * Checks AdConfigManager against values put into the app's manifest meta-data. Before each test
 * the static instance and license are cleared, so a value cached by an earlier test cannot decide
 * the result.
 */
package com.duapps.ad.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import adserver.AdServerRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdConfigManagerTest {

    @Before
    public void forgetEarlierApps() {
        ReflectionHelpers.setStaticField(AdConfigManager.class, "instance", null);
        ReflectionHelpers.setStaticField(AdConfigManager.class, "license", null);
    }

    @Test
    public void aMissingLicenseIsReadAgainAndAFoundOneIsKept() {
        // With no app_license set, the answer is null, and the next call reads the meta-data again
        // instead of keeping the null.
        assertNull(AdConfigManager.getLicense(RuntimeEnvironment.getApplication()));

        AdServerRule.setMetaData("app_license", "first");
        assertEquals("first", AdConfigManager.getLicense(RuntimeEnvironment.getApplication()));
        AdServerRule.setMetaData("app_license", "second");
        // Once found, the license is kept: changing the meta-data to second still gives first.
        assertEquals("first", AdConfigManager.getLicense(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void configuredListsWinAndOtherwiseTheDefaultsAnswer() {
        AdServerRule.setMetaData("config_list_7", "a,b");
        AdConfigManager config = AdConfigManager.getInstance(RuntimeEnvironment.getApplication());

        // config_list_7 set to a,b gives the list [a, b] and getString2 gives a. Nothing is set
        // for id 8, so both calls give null.
        assertEquals(Arrays.asList("a", "b"), config.getStringList(7));
        assertEquals("a", config.getString2(7));
        assertNull(config.getStringList(8));
        assertNull(config.getString2(8));
    }
}
