/*
 * A Runnable that evaluates its script on owner; owner must be a WebBridge, because run casts it.
 */
package app.injection;

/** Kind 24 runs a script in the consent page of a WebBridge. */
public final class EvaluateScriptTask implements Runnable {
    public final Object owner;
    public final String script;
    public final int kind;

    public EvaluateScriptTask(Object owner, String script, int kind) {
        this.owner = owner;
        this.script = script;
        this.kind = kind;
    }

    /**
     * The callback passed is null, so nothing here receives the script's result.
     */
    @Override
    public final void run() {
        ((WebBridge) owner).evaluateJavascript(script, null);
    }
}
