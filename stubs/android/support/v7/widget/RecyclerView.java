// Stand-in for the support library's RecyclerView (adapter and holder by shrunk names): a
// scrolling column with one created and bound row per item of its adapter.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;

    public RecyclerView(Context context) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public <VH extends x> void setAdapter(a_2<VH> adapter) {
        rows.removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            VH holder = adapter.b(rows, 0);
            holder.position = i;
            adapter.b(holder, i);
            rows.addView(holder.b);
        }
    }

    /** The adapter. */
    public abstract static class a_2<VH extends x> {
        /** The number of items. */
        public abstract int a();

        /** The item's id. */
        public long a(int position) {
            return position;
        }

        /** Creates a holder. */
        public abstract VH b(ViewGroup parent, int viewType);

        /** Binds the holder to the item. */
        public abstract void b(VH holder, int position);
    }

    /** A row's view holder. */
    public abstract static class x {
        /** The row's view. */
        public final View b;
        int position;

        public x(View itemView) {
            b = itemView;
        }

        /** The position of the item that the row shows. */
        public final int f() {
            return position;
        }
    }
}
