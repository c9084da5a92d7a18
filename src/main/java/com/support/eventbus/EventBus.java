/*
 * Tag-based event bus. register scans a subscriber's class chain for @Subscriber methods and
 * stores one Subscription per method; unregister drops all of an object's entries. post invokes
 * every matching method on the posting thread before it returns. Subscriptions live in a
 * copy-on-write list, so each post walks a snapshot, and registering or unregistering during
 * delivery affects only later posts. register and unregister are synchronized, while post takes no
 * lock.
 */
package com.support.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按 tag 分发事件：register 登记对象中（含父类）带 @Subscriber 的单参数方法（私有方法也可），
 * post(event, tag) 在发送线程中依次调用已登记对象里 tag 相同、参数能接收 event 的方法，
 * 基本类型参数接收对应的包装类型（post(true, …) 到 boolean 参数）
 */
public class EventBus {

    /**
     * volatile pairs with the double-checked lock in getDefault, so another thread never sees a
     * half-built instance.
     */
    private static volatile EventBus defaultBus;

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<Subscription>();

    public static EventBus getDefault() {
        if (defaultBus == null) {
            synchronized (EventBus.class) {
                if (defaultBus == null) {
                    defaultBus = new EventBus();
                }
            }
        }
        return defaultBus;
    }

    /**
     * 同一对象重复登记只算一次
     */
    public synchronized void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        // This is an identity check (==), not equals: two equal but distinct objects are both
        // registered.
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                return;
            }
        }
        Class<?> clazz = subscriber.getClass();
        // The walk stops at the first class named java., javax. or android., so framework methods
        // are never scanned; an instance of such a class registers nothing.
        while (clazz != null && !isSystemClass(clazz.getName())) {
            for (Method method : clazz.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                // Annotated methods with zero or several parameters are skipped; private ones are
                // opened with setAccessible.
                if (annotation != null && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    // Subclass methods are added before superclass ones, and post invokes entries
                    // in list order.
                    subscriptions.add(new Subscription(subscriber, method, annotation.tag()));
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    public synchronized void unregister(Object subscriber) {
        List<Subscription> removed = new ArrayList<Subscription>();
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                removed.add(subscription);
            }
        }
        // An unregistered or null subscriber removes nothing.
        subscriptions.removeAll(removed);
    }

    public void post(Object event, String tag) {
        // Null events are dropped. A null tag matches nothing, because equals is called on the
        // stored tag.
        if (event == null) {
            return;
        }
        for (Subscription subscription : subscriptions) {
            // Matching is by runtime type: post("0:", tag) reaches a String or Object parameter
            // but not an Integer one.
            if (subscription.tag.equals(tag) && subscription.accepts(event)) {
                subscription.invoke(event);
            }
        }
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final Class<?> eventType;

        Subscription(Object subscriber, Method method, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            // Primitive parameters are stored as wrapper types so that isInstance can match boxed
            // events.
            this.eventType = wrap(method.getParameterTypes()[0]);
        }

        boolean accepts(Object event) {
            return eventType.isInstance(event);
        }

        void invoke(Object event) {
            try {
                // An exception from a subscriber propagates out of post and stops delivery to the
                // remaining subscriptions.
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // Unchecked causes are rethrown unchanged; checked ones are wrapped in
                // IllegalStateException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }

        private static Class<?> wrap(Class<?> type) {
            if (!type.isPrimitive()) {
                return type;
            }
            if (type == boolean.class) {
                return Boolean.class;
            } else if (type == int.class) {
                return Integer.class;
            } else if (type == long.class) {
                return Long.class;
            } else if (type == double.class) {
                return Double.class;
            } else if (type == float.class) {
                return Float.class;
            } else if (type == short.class) {
                return Short.class;
            } else if (type == byte.class) {
                return Byte.class;
            }
            // Only char remains here, since a parameter cannot be void and every other primitive
            // is handled above.
            return Character.class;
        }
    }
}
