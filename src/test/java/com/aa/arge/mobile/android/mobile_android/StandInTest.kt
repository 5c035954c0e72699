package com.aa.arge.mobile.android.mobile_android

import org.junit.AfterClass
import org.junit.BeforeClass
import stubs.NewsApiStandIn

/** Tests that run the app against the API stand-in: one stand-in per test class, and the app's setting pointed at it. */
abstract class StandInTest {
    companion object {
        /**
         * Set in startApi before any test. Reading it earlier throws.
         */
        lateinit var api: NewsApiStandIn

        @JvmStatic
        @BeforeClass
        fun startApi() {
            api = NewsApiStandIn.start()
            System.setProperty("news.api.base", api.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopApi() {
            api.stop()
            // Cleared so a later class doesn't reach a stopped server.
            System.clearProperty("news.api.base")
        }
    }
}
