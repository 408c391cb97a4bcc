/*
 * Stand-in for the SMS verification-code SDK (not served by any registry; the SMS service is not
 * rebuilt). A code request is answered to every registered handler as sent; no SMS leaves the
 * machine.
 */
package cn.smssdk;

import java.util.ArrayList;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;

    private static final ArrayList<EventHandler> handlers = new ArrayList<EventHandler>();

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /**
     * Reports success at once on this thread; sends no SMS.
     */
    public static synchronized void getVerificationCode(String zone, String phone) {
        for (EventHandler handler : new ArrayList<EventHandler>(handlers)) {
            handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.TRUE);
        }
    }
}
