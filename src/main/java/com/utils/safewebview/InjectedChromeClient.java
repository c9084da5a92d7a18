/*
 * Exposes a class's public static methods whose first parameter is a WebView to page JavaScript,
 * as an object named injectedName. buildJs generates a script with one stub per such method, and
 * each stub sends its call as JSON through prompt(). onProgressChanged loads that script once per
 * page load. onJsPrompt catches the matching prompts, calls the Java method by reflection, and
 * confirms the prompt with a JSON reply that the stub unwraps.
 */
package com.utils.safewebview;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * 把一个类的公开静态方法（第一个参数是 WebView）作为 JavaScript 对象注入网页。
 * 网页里调用 name.method(参数...) 时经 prompt 传到这里，调用对应的静态方法，返回值交回网页。
 * 不用 addJavascriptInterface，网页拿不到 Java 对象本身。
 */
public class InjectedChromeClient extends WebChromeClient {
    private final String injectedName;
    private final Class<?> injectedCls;
    private final String injectedJs;
    private boolean injected;

    public InjectedChromeClient(String injectedName, Class<?> injectedCls) {
        this.injectedName = injectedName;
        this.injectedCls = injectedCls;
        this.injectedJs = buildJs();
    }

    private String buildJs() {
        StringBuilder js = new StringBuilder();
        // The generated script returns at once if window already has injectedName, so a second
        // load on the same page keeps the first object. A stub sends {obj, method, args} and reads
        // the result field from the parsed reply, or gets null when the reply is empty.
        js.append("javascript:(function(){if(window.").append(injectedName).append(")return;")
                .append("var call=function(m,a){var r=prompt(JSON.stringify({obj:'").append(injectedName)
                .append("',method:m,args:Array.prototype.slice.call(a)}));")
                .append("return r?JSON.parse(r).result:null;};")
                .append("window.").append(injectedName).append("={");
        boolean first = true;
        // Overloads with the same name produce identical stubs; invoke chooses the Java method by
        // argument count.
        for (Method method : injectedCls.getDeclaredMethods()) {
            if (isBridgeMethod(method)) {
                if (!first) {
                    js.append(',');
                }
                first = false;
                js.append(method.getName()).append(":function(){return call('")
                        .append(method.getName()).append("',arguments);}");
            }
        }
        js.append("};})()");
        return js.toString();
    }

    private static boolean isBridgeMethod(Method method) {
        int modifiers = method.getModifiers();
        Class<?>[] types = method.getParameterTypes();
        return Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)
                && types.length > 0 && types[0] == WebView.class;
    }

    /**
     * 页面开始加载时注入对象的标记清掉，进度过四分之一后注入一次
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress <= 25) {
            injected = false;
        } else if (!injected) {
            view.loadUrl(injectedJs);
            injected = true;
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        JSONObject call;
        try {
            call = new JSONObject(message);
        } catch (Exception e) {
            call = null;
        }
        // Prompts that are not JSON, or that name another object, get the default handling, so
        // ordinary prompt() dialogs still work.
        if (call == null || !injectedName.equals(call.optString("obj"))) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        JSONObject answer = new JSONObject();
        try {
            Object value = invoke(view, call.getString("method"), call.optJSONArray("args"));
            // A null return value becomes JSON null. If invoke throws, answer stays an empty
            // object and the reply carries no result field.
            answer.put("result", value == null ? JSONObject.NULL : value);
        } catch (Exception e) {
            // 方法不存在或参数不对：返回 null
        }
        result.confirm(answer.toString());
        return true;
    }

    private Object invoke(WebView view, String name, JSONArray args) throws Exception {
        int count = args == null ? 0 : args.length();
        for (Method method : injectedCls.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // The first declared bridge method with this name and one more parameter than the
            // passed arguments is used. Which of several such methods comes first depends on
            // getDeclaredMethods order.
            if (!method.getName().equals(name) || !isBridgeMethod(method) || types.length != count + 1) {
                continue;
            }
            Object[] values = new Object[types.length];
            values[0] = view;
            for (int i = 0; i < count; i++) {
                // Example: toast("hi") arrives with args ["hi"] and count 1, which matches
                // toast(WebView, String), so the method is called with the view and "hi".
                values[i + 1] = convert(types[i + 1], args.get(i));
            }
            return method.invoke(null, values);
        }
        throw new NoSuchMethodException(name);
    }

    private static Object convert(Class<?> type, Object value) {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (type == String.class) {
            return String.valueOf(value);
        }
        if (type == int.class || type == Integer.class) {
            // JSON numbers are narrowed with intValue, so 2.7 becomes 2. Values for other
            // parameter types are passed through as parsed. A non-number for an int parameter
            // throws ClassCastException, which the catch in onJsPrompt handles.
            return ((Number) value).intValue();
        }
        return value;
    }
}
