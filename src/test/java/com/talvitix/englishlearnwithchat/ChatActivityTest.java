/*
 * Robolectric tests of ChatActivity opened on the "Advanced Chat Room": listing stored messages,
 * sending, and refusing empty input. Helpers open the activity with the room extra, type and click
 * send, and flatten a bound row into its texts and background colour. The send test captures the
 * push POST on a local HTTP server.
 */
package com.talvitix.englishlearnwithchat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ChatActivityTest extends AppTestBase {
    private static final String ROOM = "Advanced Chat Room";

    private static ActivityController<ChatActivity> open() {
        return Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("roomName", ROOM)).setup();
    }

    private static EditText send(ChatActivity activity, String text) {
        EditText input = activity.findViewById(R.id.edtmessage);
        input.setText(text);
        activity.findViewById(R.id.btn_send).performClick();
        return input;
    }

    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Binding a fresh holder reads any position, whether or not it is laid out on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        View row = holder.itemView;
        String texts = "";
        // Texts are taken in name, message, time order, as in "Bob m1 10:00".
        for (int id : new int[]{R.id.textView3, R.id.textView2, R.id.textView5}) {
            texts += ((TextView) row.findViewById(id)).getText() + " ";
        }
        // getColor is ARGB, so an opaque colour prints as eight hex digits like ffe0e0e0; a
        // background that is not a ColorDrawable fails the cast.
        return texts + Integer.toHexString(((ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void showsLastFiftyMessagesInOrderOwnAndOthersApartThenNewOnesUntilClosed() {
        // Adds 51 messages, m0 to m50: even ones from the signed-in u1/Ann, odd ones from u2/Bob.
        for (int i = 0; i <= 50; i++) {
            addMessage(ROOM, i % 2 == 0 ? "u1" : "u2", i % 2 == 0 ? "Ann" : "Bob", "m" + i);
        }
        ActivityController<ChatActivity> chat = open();
        RecyclerView list = chat.get().findViewById(R.id.recycler_view);
        // Only the last 50 are listed, so m0 is left out and position 0 holds m1 from Bob.
        assertEquals(50, list.getAdapter().getItemCount());
        // Others' rows use ffe0e0e0 and own rows use ffc8e6c9.
        assertEquals("Bob m1 10:00 ffe0e0e0", row(list, 0));
        assertEquals("Ann m2 10:00 ffc8e6c9", row(list, 1));
        shadowOf(chat.get().getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After five idle seconds the list must have scrolled so that the last row, position 49,
        // is visible.
        assertEquals(49, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
        addMessage(ROOM, "u2", "Bob", "later");
        assertEquals(51, list.getAdapter().getItemCount());
        // Once destroyed, the screen must ignore new messages, so the count stays 51.
        chat.destroy();
        addMessage(ROOM, "u2", "Bob", "closed");
        assertEquals(51, list.getAdapter().getItemCount());
    }

    @Test
    public void sendStoresMessageListsItClearsInputAndPostsToPushServer() throws Exception {
        LinkedBlockingQueue<String> posts = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back when serverUrl is set.
        HttpServer pushServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pushServer.createContext("/", exchange -> {
            posts.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes()));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        pushServer.start();
        ChatActivity activity = open().get();
        ReflectionHelpers.setField(activity, "serverUrl", "http://127.0.0.1:" + pushServer.getAddress().getPort());

        // The padded text must be stored trimmed, as "Hello".
        EditText input = send(activity, " Hello ");
        String room = read(ref(ROOM)).toString();
        // Expects exactly one child with a dash-and-digits key, whose dataandtime is digits and
        // dashes, two spaces, then digits and colons.
        assertTrue(room, room.matches("\\{-\\d+=\\{dataandtime=[-\\d]+  [:\\d]+, msg=Hello, name=Ann, uid=u1}}"));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("", input.getText().toString());
        // The POST may arrive after send returns, so this waits up to ten seconds; a timeout
        // leaves null, and the match below then throws.
        String post = posts.poll(10, TimeUnit.SECONDS);
        pushServer.stop(0);
        assertTrue(post, post.matches("POST .*") && post.contains("title=Ann") && post.contains("message=Hello")
            && post.contains("push_type=englishChat"));
    }

    @Test
    public void emptyMessageIsRefused() {
        // Only spaces, so the text is empty once trimmed and nothing may be stored.
        EditText input = send(open().get(), "  ");
        assertEquals("Message is empty", input.getError().toString());
        assertNull(read(ref(ROOM)));
    }
}
