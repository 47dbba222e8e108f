/*
 * Feeds a list of ChatMessage items to a RecyclerView in two layouts. Each row's uid is compared
 * with FirebaseAuth.getInstance().a().a(), the same call ChatActivity stores as the sender's
 * userId, to pick type 1 or 2; onCreateViewHolder inflates the matching layout and
 * onBindViewHolder repeats the test to cast the holder and fill name, text and time.
 */
package com.talvitix.englishlearnwithchat;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Not copied: the owner's later additions show up once it notifies the adapter.
     */
    private List<ChatMessage> messages;


    public MessageAdapter(List<ChatMessage> messages) {
        this.messages = messages;
    }


    // 1: message sent by the signed-in user, 2: message from someone else
    @Override
    public int getItemViewType(int position) {
        // Example: a row whose uid equals the signed-in id gives 1 and the theme_recycler_view_1
        // layout; any other uid, or a null uid while the signed-in id is non-null, gives 2.
        if (TextUtils.equals(messages.get(position).getUid(), FirebaseAuth.getInstance().a().a())){
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Both holder types look up the same three view ids; they differ only in which layout they
     * wrap.
     */
    private static class OwnViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText, messageText, timeText;


        public OwnViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.textView3);
            messageText = itemView.findViewById(R.id.textView2);
            timeText = itemView.findViewById(R.id.textView5);
        }
    }


    private static class OtherViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText, messageText, timeText;


        public OtherViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.textView3);
            messageText = itemView.findViewById(R.id.textView2);
            timeText = itemView.findViewById(R.id.textView5);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType){
            case 1:
                View ownView = layoutInflater.inflate(R.layout.theme_recycler_view_1, parent, false);
                return new OwnViewHolder(ownView);
            case 2:
                View otherView = layoutInflater.inflate(R.layout.theme_recycler_view, parent, false);
                return new OtherViewHolder(otherView);
            default:
                break;
        }
        // Only reached for a view type other than 1 or 2, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This test must stay identical to getItemViewType, since a mismatch would cast a holder
        // to the wrong class and throw ClassCastException.
        if (TextUtils.equals(messages.get(position).getUid(), FirebaseAuth.getInstance().a().a())){
            bindOwnViewHolder((OwnViewHolder) holder, position);
        } else {
            bindOtherViewHolder((OtherViewHolder) holder, position);
        }
    }


    private void bindOwnViewHolder(OwnViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        message.getName().substring(0, 1);
        holder.nameText.setText(message.getName());
        holder.messageText.setText(message.getMessage());
        holder.timeText.setText(message.getTime());
    }


    private void bindOtherViewHolder(OtherViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        message.getName().substring(0, 1);
        holder.nameText.setText(message.getName());
        holder.messageText.setText(message.getMessage());
        holder.timeText.setText(message.getTime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (messages != null){
            return messages.size();
        }
        return 0;
    }

}
