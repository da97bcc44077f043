/*
 * Process-wide map from a concrete class to one service instance. register keys each instance by
 * its runtime class, replacing any earlier instance and logging a warning. getService returns the
 * first entry whose class is assignable to the requested type, so an interface such as Channel
 * resolves to its implementation. The map is a plain HashMap without locking.
 */
package com.yy.cim._internals;

import com.yy.cim._internals.logging.LogBuilder;

import java.util.HashMap;
import java.util.Map;

import junit.framework.Assert;

public class ServiceRegistry {

    private static final HashMap<Class, Object> services = new HashMap<>();

    public static <Interface> Interface getService(Class<Interface> ifClass) {
        // A null class returns null instead of failing.
        if (ifClass == null) {
            return null;
        }

        // HashMap iteration order is unspecified, so when two registered classes fit the requested
        // type, either one may be returned.
        for (Map.Entry<Class, Object> entry : services.entrySet()) {
            Class cls = entry.getKey();
            if (ifClass.isAssignableFrom(cls)) {
                return (Interface) entry.getValue();
            }
        }

        // The loop already returns any class that is itself a key, so a lookup that reaches this
        // point fails the assertion, which names the class.
        Object service = services.get(ifClass);
        Assert.assertNotNull("Service Not Found: " + ifClass.getName(), service);

        return (Interface) service;
    }

    public static <Instance> void register(Instance instance) {
        final Class cls = instance.getClass();

        // Two instances of the same class cannot both be registered; the later one replaces the
        // earlier.
        final Object exist = services.get(instance.getClass());
        if (exist != null) {
            CimLog.warn("SPI", LogBuilder.createFormatted("Service rebind for class %s: %s -> %s", cls, exist, instance));
        }

        services.put(instance.getClass(), instance);
    }
}
