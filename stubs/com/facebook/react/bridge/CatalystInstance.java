// Stand-in for React Native's com.facebook.react.bridge.CatalystInstance (not served): the bridge of a
// React instance. There is no JS engine here: calls to JS modules are kept in jsCalls, and
// callNativeMethod makes a call the way JS would, to a native module's @ReactMethod method by name.
package com.facebook.react.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CatalystInstance {
    private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
    public final List<String> jsCalls = new ArrayList<>();

    public CatalystInstance(List<NativeModule> modules) {
        for (NativeModule module : modules) nativeModules.put(module.getName(), module);
    }

    public NativeModule getNativeModule(String moduleName) {
        return nativeModules.get(moduleName);
    }

    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                (proxy, method, args) -> {
                    jsCalls.add(jsInterface.getSimpleName() + "." + method.getName()
                            + Arrays.toString(args == null ? new Object[0] : args));
                    return null;
                });
    }

    public Object callNativeMethod(String moduleName, String methodName, Object... args) throws Exception {
        NativeModule module = nativeModules.get(moduleName);
        if (module == null) throw new IllegalArgumentException("No native module " + moduleName);
        for (Method method : module.getClass().getMethods()) {
            if (!method.getName().equals(methodName) || !method.isAnnotationPresent(ReactMethod.class)
                    || method.getParameterTypes().length != args.length) continue;
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                Object arg = Arguments.fromJava(args[i]);
                // Only int parameters get a Number converted here, while React Native's bridge
                // also converts arguments for double, float, Callback and Promise parameters.
                values[i] = (types[i] == int.class && arg instanceof Number) ? ((Number) arg).intValue() : arg;
            }
            try {
                return method.invoke(module, values);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
                throw (Error) e.getCause();
            }
        }
        throw new IllegalArgumentException("No @ReactMethod " + moduleName + "." + methodName);
    }
}
