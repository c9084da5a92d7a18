/*
 * Exercises dispatch through the shared EventBus.getDefault() by tag and parameter type. register
 * scans both the subclass and the superclass for @Subscriber methods. post(event, tag) calls only
 * the methods whose tag matches and whose parameter accepts the event, and a primitive boolean
 * parameter counts as accepting a Boolean event. Because the bus is a singleton, the @After step
 * unregisters the screen so that one test's registration cannot reach the next test.
 */
package com.support.eventbus;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventBusTest {

    static class Base {
        final List<String> calls = new ArrayList<String>();

        @Subscriber(tag = "refresh")
        void inherited(Boolean value) {
            calls.add("inherited:" + value);
        }
    }

    static class Screen extends Base {
        @Subscriber(tag = "refresh")
        private void primitive(boolean value) {
            calls.add("primitive:" + value);
        }

        @Subscriber(tag = "refresh")
        void text(String value) {
            calls.add("text:" + value);
        }

        @Subscriber(tag = "other")
        void other(boolean value) {
            calls.add("other:" + value);
        }
    }

    private final Screen screen = new Screen();

    @After
    public void unregister() {
        EventBus.getDefault().unregister(screen);
    }

    @Test
    public void postReachesMethodsOfThatTagWhoseParameterTakesTheEvent() {
        EventBus.getDefault().register(screen);
        // Registering twice must not double the calls: the assertion below expects each matching
        // method exactly once.
        EventBus.getDefault().register(screen);

        EventBus.getDefault().post(true, "refresh");

        List<String> calls = new ArrayList<String>(screen.calls);
        // Sorted so that the assertion does not depend on the order in which the inherited and own
        // methods are called.
        Collections.sort(calls);
        assertEquals("[inherited:true, primitive:true]", calls.toString());

        screen.calls.clear();
        EventBus.getDefault().post("x", "refresh");
        assertEquals("[text:x]", screen.calls.toString());
    }

    @Test
    public void unregisteredObjectGetsNothing() {
        EventBus.getDefault().register(screen);
        EventBus.getDefault().unregister(screen);

        EventBus.getDefault().post(true, "refresh");
        EventBus.getDefault().post(true, "other");

        assertEquals("[]", screen.calls.toString());
    }
}
