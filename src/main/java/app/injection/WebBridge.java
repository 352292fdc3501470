/*
 * WebView that sends JavaScript calls through a Handler. evaluateJs formats a function call and
 * posts an EvaluateScriptTask, so evaluation happens on the handler's thread, which
 * WebBridgeProvider sets to the main looper.
 */
package app.injection;

import android.os.Handler;
import android.webkit.WebView;

import bridge.BridgeCallbacks;

public final class WebBridge extends WebView {
    public static final int DEFAULT_STATE;
    public final Handler handler;
    public final BridgeCallbacks bridge;
    public boolean loaded = false;

    static {
        DEFAULT_STATE = 0;
    }

    public WebBridge(AppContext context, Handler handler, BridgeCallbacks callback) {
        super(context);
        this.handler = handler;
        this.bridge = callback;
    }

    public final void evaluateJs(String name, String result) {
        // For example, name "onData" and result "42" give "onData(42);"; the 3 extra characters
        // are the parentheses and semicolon. A null result is written as null.
        String finalScript = new StringBuilder(name.length() + 3 + String.valueOf(result).length()).append(name).append("(").append(result).append(");").toString();
        EvaluateScriptTask evaluateTask = new EvaluateScriptTask(this, finalScript, 24);
        this.handler.post(evaluateTask);
    }
}
