package com.torvalin.nicknameforgamers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;

import java.util.List;

// Create the basic adapter extending from RecyclerView.Adapter
// Note that we specify the custom ViewHolder which gives us access to our views
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {

    /**
     * A new logger is created each time a row holder is made, using the parent's context.
     */
    AppEventsLogger logger;
    // Define listener member variable
    private OnItemClickListener listener;

    // Define the listener interface
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);

        void onShareClick(int position);
    }

    // Define the method that allows the parent activity or fragment to define the listener
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // Store a member variable for the contacts
    private List<Contact> mContacts;
    /**
     * Captured from the parent when a holder is created, and used later by the click listeners for
     * the clipboard, toasts, sharing and broadcasts.
     */
    private Context context;
    // Pass in the contact array into the constructor

    public ContactsAdapter(List<Contact> contacts) {
        mContacts = contacts;
    }


    @Override
    public ContactsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        logger = AppEventsLogger.newLogger(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.trending_line_item, parent, false);
        // Return a new holder instance
        return new ViewHolder(contactView);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ContactsAdapter.ViewHolder viewHolder, int position) {
        // Get the data model based on position
        Contact contact = mContacts.get(position);

        // Set item views based on your views and data model
        TextView textView = viewHolder.nameTextView;
        textView.setText(contact.getName());
        ImageView copyButton = viewHolder.copyButton;
        ImageView shareButton = viewHolder.shareButton;
        ImageView rankMedal = viewHolder.rankMedal;
        ImageView saveButton = viewHolder.saveButton;

        //Ranking Section
        rankMedal.setVisibility(View.GONE);
        if (String.valueOf(textView.getText()).substring(0, 2).equals("1.")) {
            rankMedal.setVisibility(View.VISIBLE);
            rankMedal.setImageResource(R.drawable.medal_5);
        }

        if (String.valueOf(textView.getText()).substring(0, 2).equals("2.")) {
            rankMedal.setVisibility(View.VISIBLE);
            rankMedal.setImageResource(R.drawable.medal_4);
        }
        if (String.valueOf(textView.getText()).substring(0, 2).equals("3.")) {
            rankMedal.setVisibility(View.VISIBLE);
            rankMedal.setImageResource(R.drawable.medal_3);
        }
        //Ranking Section

        // Nickname without its rank prefix (7 characters; rank 10 leaves a space that trim drops)
        final String[] nickname = new String[1];

        // A one-element array lets these anonymous listeners assign the name, since captured
        // locals must be effectively final.
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The text must be at least 7 characters long, or substring throws
                // StringIndexOutOfBoundsException. The text is read at click time, not at bind
                // time.
                nickname[0] = (String.valueOf(textView.getText())).replace(String.valueOf(textView.getText()).substring(0, 7), "").trim();
                ClipData clip = ClipData.newPlainText("Nickname", nickname[0]);
                clipboard.setPrimaryClip(clip);
                FlurryAgent.logEvent("Trending - Copy");
                FlurryAgent.logEvent("Trending - Success");
                FlurryAgent.logEvent("Success");
                Toast.makeText(context, context.getResources().getString(R.string.nickname_copied) + nickname[0], Toast.LENGTH_SHORT).show();

            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nickname[0] = (String.valueOf(textView.getText())).replace(String.valueOf(textView.getText()).substring(0, 7), "").trim();
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                String shareText = nickname[0] + "\n\n\n via- https://download.example/app";
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                // Wrapping the intent in a chooser always shows the app picker, even when a
                // default app for text/plain exists.
                context.startActivity(Intent.createChooser(intent, ""));
                FlurryAgent.logEvent("Trending - Share");
                FlurryAgent.logEvent("Trending - Success");
                FlurryAgent.logEvent("Success");

            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nickname[0] = (String.valueOf(textView.getText())).replace(String.valueOf(textView.getText()).substring(0, 7), "").trim();
                FlurryAgent.logEvent("Trending - Save");
                FlurryAgent.logEvent("Trending - Success");
                FlurryAgent.logEvent("Success");
                // Receivers must register for this same action string on LocalBroadcastManager.
                // The saved name goes in the "SAVE" extra, and the broadcast stays inside this
                // process.
                Intent intent = new Intent(CUSTOM_ACTION);
                intent.putExtra("SAVE", nickname[0]);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
    }

    public static final String CUSTOM_ACTION = "YOUR_CUSTOM_ACTION";

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return mContacts.size();
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        public TextView nameTextView;
        /**
         * The views are looked up once per inflated row and reused on every bind.
         */
        public ImageView copyButton;
        public ImageView shareButton;
        public ImageView rankMedal;
        public ImageView saveButton;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            nameTextView = itemView.findViewById(R.id.LABEL3);
            copyButton = itemView.findViewById(R.id.IMAGE_VIEW_Copy);
            shareButton = itemView.findViewById(R.id.IMAGE_VIEW_Share);
            rankMedal = itemView.findViewById(R.id.IMAGE_VIEW_Rank);
            saveButton = itemView.findViewById(R.id.IMAGE_VIEW_Save);

            // Attach a click listener to the entire row view
            itemView.setOnClickListener(this);
        }

        // Handles the row being being clicked
        @Override
        public void onClick(View view) {
            getAdapterPosition();
        }
    }

}
