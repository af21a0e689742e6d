/*
 * Supplies a list widget with one text row for each stored message, and tapping a row types that
 * message through the input connection held statically by SimpleIME. getView stores each row's
 * index as the row's view id, and the click handler reads that id back to find the message in the
 * same list. The list must keep its order between binding and the tap, or the tap sends a
 * different message.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.SimpleIME;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public final class DefaultMessageAdapter extends BaseAdapter {

    public DefaultMessageHolder holder;
    public Context context;
    public ArrayList<String> messages;

    public DefaultMessageAdapter(Context context, ArrayList<String> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public final int getCount() {
        return this.messages.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.messages.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A recycled row is reused as it is, and a new one is inflated without a parent only
            // when none is offered.
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_default_msg, null);
        }
        // The holder field is overwritten on every call, so it only reflects the most recently
        // bound row.
        this.holder = new DefaultMessageHolder();
        this.holder.text = (TextView) view.findViewById(R.id.tv_title);
        this.holder.text.setText(this.messages.get(position));
        view.setId(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String message = DefaultMessageAdapter.this.messages.get(view.getId());
                // A cursor position of 1 in commitText puts the cursor just after the inserted
                // text.
                SimpleIME.currentInputConnection.commitText(message, 1);
            }
        });
        return view;
    }

    public static final class DefaultMessageHolder {
        public TextView text;
    }
}
