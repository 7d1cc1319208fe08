/*
 * Checks that the ComponentManager singleton resolves its main and web services to the drama
 * module's implementations. It also checks that taskComponent hands back the main service itself,
 * and that the web service builds a DramaWebInterface.
 */
package com.syvetor.basis.componentprovider;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvetor.drama.router.DramaMainBusinessService;
import com.syvetor.drama.router.DramaWebBusinessService;
import com.syvetor.drama.web.DramaWebInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentManagerTest {

    /** MainApplication (the test's application) has handed ARouter the route tables and started it. */
    @Test
    public void theStartReachesTheBusinessServicesThroughComponentManager() {
        ComponentManager manager = ComponentManager.Companion.getInstance();
        assertTrue(manager.getMainService() instanceof DramaMainBusinessService);
        // assertSame compares identity, so both accessors must return one instance.
        assertSame(manager.getMainService(), manager.taskComponent());
        assertTrue(manager.getWebService() instanceof DramaWebBusinessService);
        assertTrue(manager.getWebService().createWebInterface() instanceof DramaWebInterface);
    }
}
