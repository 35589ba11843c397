package app.home.navigation;

import com.jaldatia.beautifulpicture.Home.MainActivity;

import i.k.b.a;

public final class CloseDrawerAction extends i.k.c.i_2 implements a {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        // 8388613 is Gravity.END, the same edge OpenMenuAction opens. Closing logs no analytics
        // event.
        this.activity.getDrawerLayout().closeDrawer(8388613);
        return i.g_2.a;
    }

    public CloseDrawerAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
