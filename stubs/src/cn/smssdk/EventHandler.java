/* Part of the SMS sign-in stand-in in stubs/ (cn.smssdk): what the service answers a request with. */
package cn.smssdk;

public abstract class EventHandler {
    public abstract void afterEvent(int event, int result, Object data);
}
