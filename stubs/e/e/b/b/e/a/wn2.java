// Stand-in for the Mobile Ads SDK's task that reports the status to one listener (shrunk
// e.e.b.b.e.a.wn2; play-services-ads is not used here).
package e.e.b.b.e.a;

import e.e.b.b.a.w.c_2;

public final class wn2 implements Runnable {
    private final un2 manager;
    private final c_2 listener;

    public wn2(un2 manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h);
    }
}
