/*
 * Shows one chat room, named by the roomName intent extra, and sends messages into it. onCreate
 * reads the user's name and id, points roomRef at ENGLISHCHAT/<roomName>, connects the
 * RecyclerView to the shared messages list and registers a listener on roomRef.a(50) whose two
 * non-empty callbacks hand each snapshot to loadMessages. sendMessage writes a four-field map
 * under a new child of the room, then posts the sender and text to serverUrl. onDestroy hands the
 * stored listener to roomRef.b.
 */
package com.talvitix.englishlearnwithchat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.o;
import com.google.firebase.database.a_2;
import com.google.firebase.database.b;
import com.google.firebase.database.c;
import com.google.firebase.database.e;
import com.google.firebase.database.g;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChatActivity extends AppCompatActivity {

    //firebase vars
    private FirebaseAuth firebaseAuth;
    /**
     * Read once in onCreate and dereferenced at once, so the screen needs a signed-in user when it
     * opens.
     */
    private o currentUser;
    private g database;
    private e roomRef;
    /**
     * Stored so onDestroy can pass the very object that onCreate registered.
     */
    private a_2 roomListener;

    //View
    private EditText messageInput;
    private Button sendButton;
    private RecyclerView recyclerView;

    //Adapter vars
    private MessageAdapter adapter;
    /**
     * The adapter gets this same list instance, so adding here and calling notifyDataSetChanged is
     * how new messages reach the screen; reassigning the field would cut that link.
     */
    private List<ChatMessage> messages = new ArrayList<>();

    //user info vars
    private String userName, userId, messageKey;

    //ROOM Info vars
    private String roomName, serverUrl = "https://chat-server.example/fcm_insert.php";

    //time
    private Calendar calendar;
    private SimpleDateFormat dateFormat;
    private String timestamp;


    // children of a message arrive in key order: dataandtime, msg, name, uid
    private void loadMessages(b dataSnapshot) {
        // Each loop pass takes four consecutive children as one message, so every message node
        // must hold exactly those four fields for the reads to line up; one call can add several
        // messages.
        Iterator iterator = dataSnapshot.d().iterator();
        while (iterator.hasNext()) {
            b dataTime = (b) iterator.next();
            // Each value is cast to String, so all four fields must be stored as text.
            String time = (String) dataTime.a();
            String message = (String) ((b) iterator.next()).a();
            String name = (String) ((b) iterator.next()).a();
            String id = (String) ((b) iterator.next()).a();
            // ChatMessage takes message, name, id, time, an order different from the read order
            // above.
            messages.add(
                new ChatMessage(
                    message,
                    name,
                    id,
                    time
                )
            );
            // Notification and scrolling happen once per added message, not once per call.
            adapter.notifyDataSetChanged();
            recyclerView.smoothScrollToPosition(adapter.getItemCount());
        }
    }


    private void sendMessage() {
        // Trimming makes whitespace-only input take the empty branch below.
        final String message = messageInput.getText().toString().trim();
        if (!message.isEmpty()) {
            calendar = Calendar.getInstance();
            // The pattern puts two spaces between the date part and the time part; the result
            // becomes the message's dataandtime string.
            dateFormat = new SimpleDateFormat("dd-MM-yyy  HH:mm:ss");
            timestamp = dateFormat.format(calendar.getTime());

            Map<String, Object> objectMap = new HashMap<>();
            // The key obtained here names the child that singleMessage points to below.
            messageKey = roomRef.a().c();
            roomRef.a(objectMap);


            e singleMessage = roomRef.a(messageKey);
            Map<String, Object> singleMessageMap = new HashMap<>();
            // These four keys are the ones loadMessages reads back; renaming or adding one breaks
            // its four-at-a-time reading.
            singleMessageMap.put("name", userName);
            singleMessageMap.put("msg", message);
            singleMessageMap.put("uid", userId);
            singleMessageMap.put("dataandtime", timestamp);
            singleMessage.a(singleMessageMap);

            // Both listeners are empty, so neither the server's reply nor a failure changes
            // anything on screen.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, serverUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Form fields sent with the POST: sender name as title, the trimmed text, and
                    // a fixed push_type.
                    Map<String, String> params = new HashMap<>();
                    params.put("title", userName);
                    params.put("message", message);
                    params.put("push_type", "englishChat");
                    return params;
                }
            };
            Volley.newRequestQueue(this).add(stringRequest);
            // The field is cleared right after the writes and the request are started, without
            // waiting for any result.
            clearInput();
        } else {
            messageInput.setError("Message is empty");
            messageInput.requestFocus();
        }
    }

    private void clearInput() {
        messageInput.setText("");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        firebaseAuth = FirebaseAuth.getInstance();
        currentUser = firebaseAuth.a();

        userName = currentUser.g();
        userId = currentUser.a();
        roomName = getIntent().getStringExtra("roomName");

        Toolbar toolbar = findViewById(R.id.toolbarChat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(roomName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        database = g.a();
        // Same ENGLISHCHAT/<roomName> path that ProfileActivity listens on for its room previews,
        // so the name must match exactly.
        roomRef = database.a("ENGLISHCHAT").a(roomName);



        messageInput = findViewById(R.id.edtmessage);
        sendButton = findViewById(R.id.btn_send);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        adapter = new MessageAdapter(messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);


        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });


        // Two callbacks feed loadMessages; the other three, including a(c), do nothing.
        roomListener = roomRef.a(50).a(new a_2() {
            @Override
            public void a(b dataSnapshot) {
            }

            @Override
            public void a(b dataSnapshot, String s) {
                loadMessages(dataSnapshot);
            }

            @Override
            public void b(b dataSnapshot, String s) {
                loadMessages(dataSnapshot);
            }

            @Override
            public void c(b dataSnapshot, String s) {
            }

            @Override
            public void a(c databaseError) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        roomRef.b(roomListener);
    }
}
