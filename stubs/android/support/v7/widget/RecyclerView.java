// Stand-in for the support library's RecyclerView: a framework ListView whose adapter makes and binds the rows through view holders.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    // scrollToPosition
    public void c(int position) {
        setSelection(position);
    }

    public abstract static class a<VH extends x> extends BaseAdapter {

        // getItemCount
        public abstract int a();

        // getItemViewType
        public int a(int position) {
            return 0;
        }

        // onCreateViewHolder
        public abstract VH a(ViewGroup parent, int viewType);

        // onBindViewHolder
        public abstract void a(VH holder, int position);

        // notifyDataSetChanged
        public final void c() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return a();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VH holder = a(parent, a(position));
            a(holder, position);
            return holder.itemView;
        }
    }

    // ViewHolder
    public static class x {
        public final View itemView;

        public x(View itemView) {
            this.itemView = itemView;
        }
    }
}
