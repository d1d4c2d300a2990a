/*
 * Stand-in for the SMS sign-in service (cn.smssdk), which is not rebuilt here. It "sends" a code by
 * writing it to the log, and checks a submitted code against the last one sent to that phone,
 * answering every registered handler with RESULT_COMPLETE or RESULT_ERROR (0).
 */
package cn.smssdk;

import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSSDK {
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Map<String, String> sentCodes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /**
     * No SMS is sent and no handler is told of this request; the code only goes to the log.
     * SMSSDK, by contrast, texts the code and answers handlers with its get-code event.
     */
    public static synchronized void getVerificationCode(String country, String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        sentCodes.put(country + phone, code);
        Log.i("SMSSDK", "verification code for " + phone + ": " + code);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        List<EventHandler> targets;
        boolean right;
        synchronized (SMSSDK.class) {
            right = code != null && code.equals(sentCodes.get(country + phone));
            if (right) {
                sentCodes.remove(country + phone);
            }
            targets = new ArrayList<>(handlers);
        }
        for (EventHandler handler : targets) {
            handler.afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, right ? RESULT_COMPLETE : RESULT_ERROR, null);
        }
    }
}
