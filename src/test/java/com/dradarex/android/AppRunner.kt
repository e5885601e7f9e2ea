/*
 * This test runner applies per-test settings to Robolectric's shared sandbox through reflection.
 * Content-provider installation is switched on before each test and off afterwards. The credential
 * system service is reported unavailable once the base setup has run.
 */
package com.dradarex.android

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric doing what a device does at a start: the manifest's content providers (the Facebook SDK's
 * FacebookInitProvider) are created before App.onCreate. Plain Robolectric leaves them out; the sandbox is
 * shared, so other test classes get it back as it was. The host's framework credential service never
 * answers, so it is marked absent, as on a device without one: androidx.credentials then takes the
 * provider the manifest names (the Google sign-in stand-in).
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Set in beforeTest and read by installContentProviders, so finallyAfterTest turns the switch
     * off on the same sandbox it was turned on for.
     */
    private var sandbox: Sandbox? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        this.sandbox = sandbox
        // This must come before super.beforeTest, which builds the application state; if the flag
        // were set later, it would take effect too late for this start.
        installContentProviders(true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // The shadow class is loaded through the sandbox's class loader because the app runs
        // against that copy; a direct reference from this runner would reach a different class.
        sandbox.robolectricClassLoader.loadClass("org.robolectric.shadows.ShadowServiceManager")
            .getMethod("setServiceAvailability", String::class.java, Boolean::class.javaPrimitiveType).invoke(null, "credential", false)
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        super.finallyAfterTest(method)
        // Turned off only after the base teardown has finished.
        installContentProviders(false)
    }

    private fun installContentProviders(on: Boolean) {
        // The cast assumes an AndroidSandbox, and beforeTest must already have set the sandbox.
        // setInstallContentProviders is found by name, so a missing method fails at run time with
        // NoSuchMethodException.
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, on)
    }
}
