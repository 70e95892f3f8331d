package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for AndroidX's LinearLayoutManager: the RecyclerView stand-in always lays its rows out
 * in one vertical column, which is what this manager asks for.
 */
public class LinearLayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
