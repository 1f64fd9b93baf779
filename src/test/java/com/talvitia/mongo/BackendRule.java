/*
 * A JUnit rule that gives each test its own backend server. before starts the server and publishes
 * its base URL through a system property. after tears down in a set order, and waitFor lets a test
 * block until asynchronous replies land on the Robolectric main looper.
 */
package com.talvitia.mongo;

import android.os.Looper;

import com.talvitia.mongo.backend.BackendServer;
import com.talvitia.mongo.base.BaseApiRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in on a free port of 127.0.0.1 and points the app at it; afterwards it
 * stops it and drops the event bus that the app's screens registered with.
 */
public class BackendRule extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() {
        server = new BackendServer(0);
        server.start();
        System.setProperty(BaseApiRequest.HOST_PROPERTY, server.baseUrl());
    }

    @Override
    protected void after() {
        // Stopping first makes late requests fail; the loop below then gives their failure
        // callbacks about 200 ms (10 rounds of idle plus 20 ms each) to run.
        server.stop();
        // Replies and downloads still under way now fail fast; they reach this test's looper, not the next test's.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        System.clearProperty(BaseApiRequest.HOST_PROPERTY);
        try {
            // Setting EventBus's defaultInstance to null makes the next getDefault build a fresh
            // bus, so sticky events and registrations do not carry over into the next test.
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: replies arrive from worker threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline. Each round runs all posted main-looper tasks, then tests the
        // condition, then sleeps 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            pause();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
