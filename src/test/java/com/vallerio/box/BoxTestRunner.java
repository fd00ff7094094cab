package com.vallerio.box;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

import apiserver.ApiServer;

/**
 * Robolectric with the API server stand-in: the server starts (and the app's setting points at
 * it) before the app's Application is created, and its classes (and Gson, which its store is
 * made of) stay outside the sandbox so tests and the host share one server.
 */
public class BoxTestRunner extends RobolectricTestRunner {

    public BoxTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // The app runs on Android's VM: libraries that ask (Retrofit answers on the main thread
        // there) must see it, as on a phone.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            ApiServer.shared();
        } catch (IOException e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("apiserver")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }
}
