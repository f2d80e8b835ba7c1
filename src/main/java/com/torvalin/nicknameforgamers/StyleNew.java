/*
 * Builds eleven restyled copies of the name held by MySingletonClass, shows them in a grid, and
 * broadcasts the one the user taps. onCreateView reads the name once and derives each style either
 * by regex rewriting or by inserting marks at fixed offsets. It packs the results into styledNames
 * in a fixed order, and that order sets each one's grid position. A tap logs analytics events and
 * sends the chosen string inside the app through LocalBroadcastManager under CUSTOM_ACTION, with
 * the text in the "STYLE" extra. The Context used for the adapter and the broadcast comes from
 * onAttach.
 */
package com.torvalin.nicknameforgamers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;

public class StyleNew extends Fragment {

    /**
     * Receivers must register for this same action string to get the "STYLE" extra sent on a tap.
     * StyleMaster declares an identical constant.
     */
    public static final String CUSTOM_ACTION = "YOUR_CUSTOM_ACTION";

    AppEventsLogger logger = AppEventsLogger.newLogger(getContext());

    String overlayStyle,boldItalicStyle,italicStyle,cherokeeStyle,macronBelowStyle,
            tibetanVowelStyle, strikeThroughStyle,scriptStyle;

    TextView textView1;

    String Bold,Double,Sad,Link,Tilda,Stroked,Emoji,Delta, insertedMarks1,insertedMarks2,insertedMarks3,
            Funky1,Funky2, Funky3,Funky4,Funky5,Funky6,Funky7,Funky8,Funky9,
            Next,Diametric,Rock,Slim,Wiggly,Oriental,Subscript,Superscript,Dot,
            Crisscross,Mirrored,Stingy,Mirror,Box1,Box2,Box3,Box4,Box5,Circled,
            Hourglass,Glitch,Inverted,Greek,Tick,Wave,Cjk,Fancee,Curly,Barbed,
            Barbed2, Criss,Dark,Parenthesized,Love,Triangle, Power,Dollar,
            Infinity,Diamond,Underline,Underline2, Happy, Chain, Orthodox,Chess,Wisdom,Japanese,Yoda,Curvy3,Narrow,
            Squared,E7,E9,E10,Fahrenheit,
            Font1,Font2,Font3,Font4,Font5,Font6,Font7,Font8,Font9;


    /**
     * Holds eleven entries filled in onCreateView. The adapter shows them in array order, so index
     * i is both grid position i and the value getItem returns for a click there.
     */
    String [] styledNames;
    String name;
    GridView gridView1;

    private Context mContext;

    String A1, A2 ,A3 ,A4 ,A5,A6,A7,A8 ,A9 ,A10 ,A11 ,A12 ,A13 ,A14 ,A15 ,A16 ,A17 ,A18 ,A19 ,A20 ,A21 ,A22 ,A23 ,A24 ,A25,
            B1,B2,B3,B4,B5,B6,B7,B8,B9,B10,B11,
            C1,C2,C3,C4,C5,C6,C7,C8,C9,C10,C11,C12,C13,C14,
            D1,D3,D4,D5,D6,D7,D8,D9,D10,D11,D12;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    String prefix = "";
    String suffix = "";

    public StyleNew() {
        // Required empty public constructor
    }

    /**
     * The arguments live in the Bundle so they survive recreation through the empty constructor.
     * onCreate reads them back under the same keys.
     */
    public static StyleNew newInstance(String param1, String param2) {
        StyleNew fragment = new StyleNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        _onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _onAttach(context);
    }


    /**
     * This may run twice per attach, once through each onAttach overload, and it only stores a
     * reference, so repeating it changes nothing.
     */
    private void _onAttach(Context context) {

        mContext = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_style_new, container, false);

        // Every style below is computed from this one read. A later change to the singleton's
        // value shows up only when the view is created again. An empty name yields eleven empty
        // strings.
        String editedName = MySingletonClass.getInstance().getValue();


        // In the regex, "." matches any one character except a line terminator, and "$0" writes
        // the match back. The mark is therefore appended after every character: "Ab" becomes A,
        // mark, b, mark, which doubles the length.
        overlayStyle = editedName.replaceAll(".", "$0\u0489");


        // Each call swaps one ASCII letter for a surrogate pair, which is one supplementary code
        // point stored as two chars. No replacement contains an ASCII letter, '$' or '\', so each
        // is inserted literally and no later call can rewrite an earlier result. The order of the
        // chain therefore does not matter. Digits, spaces and symbols pass through unchanged, so
        // "Ab1" ends up 5 chars long (2+2+1).
        boldItalicStyle = editedName.replaceAll("A", "\uD835\uDC68")
                .replaceAll("a", "\uD835\uDC82")
                .replaceAll("B", "\uD835\uDC69")
                .replaceAll("b", "\uD835\uDC83")
                .replaceAll("C", "\uD835\uDC6A")
                .replaceAll("c", "\uD835\uDC84")
                .replaceAll("D", "\uD835\uDC6B")
                .replaceAll("d", "\uD835\uDC85")
                .replaceAll("E", "\uD835\uDC6C")
                .replaceAll("e", "\uD835\uDC86")
                .replaceAll("F", "\uD835\uDC6D")
                .replaceAll("f", "\uD835\uDC87")
                .replaceAll("G", "\uD835\uDC6E")
                .replaceAll("g", "\uD835\uDC88")
                .replaceAll("H", "\uD835\uDC6F")
                .replaceAll("h", "\uD835\uDC89")
                .replaceAll("I", "\uD835\uDC70")
                .replaceAll("i", "\uD835\uDC8A")
                .replaceAll("J", "\uD835\uDC71")
                .replaceAll("j", "\uD835\uDC8B")
                .replaceAll("K", "\uD835\uDC72")
                .replaceAll("k", "\uD835\uDC8C")
                .replaceAll("L", "\uD835\uDC73")
                .replaceAll("l", "\uD835\uDC8D")
                .replaceAll("M", "\uD835\uDC74")
                .replaceAll("m", "\uD835\uDC8E")
                .replaceAll("N", "\uD835\uDC75")
                .replaceAll("n", "\uD835\uDC8F")
                .replaceAll("O", "\uD835\uDC76")
                .replaceAll("o", "\uD835\uDC90")
                .replaceAll("P", "\uD835\uDC77")
                .replaceAll("p", "\uD835\uDC91")
                .replaceAll("Q", "\uD835\uDC78")
                .replaceAll("q", "\uD835\uDC92")
                .replaceAll("R", "\uD835\uDC79")
                .replaceAll("r", "\uD835\uDC93")
                .replaceAll("S", "\uD835\uDC7A")
                .replaceAll("s", "\uD835\uDC94")
                .replaceAll("T", "\uD835\uDC7B")
                .replaceAll("t", "\uD835\uDC95")
                .replaceAll("U", "\uD835\uDC7C")
                .replaceAll("u", "\uD835\uDC96")
                .replaceAll("V", "\uD835\uDC7D")
                .replaceAll("v", "\uD835\uDC97")
                .replaceAll("W", "\uD835\uDC7E")
                .replaceAll("w", "\uD835\uDC98")
                .replaceAll("X", "\uD835\uDC7F")
                .replaceAll("x", "\uD835\uDC99")
                .replaceAll("Y", "\uD835\uDC80")
                .replaceAll("y", "\uD835\uDC9A")
                .replaceAll("Z", "\uD835\uDC81")
                .replaceAll("z", "\uD835\uDC9B");



        // Uses the same letter-by-letter scheme, except that lowercase h maps to a single char
        // rather than a pair. For "hi" the result is 3 chars long, not 4.
        italicStyle = editedName
                .replaceAll("A", "\uD835\uDC34")
                .replaceAll("a", "\uD835\uDC4E")
                .replaceAll("B", "\uD835\uDC35")
                .replaceAll("b", "\uD835\uDC4F")
                .replaceAll("C","\uD835\uDC36")
                .replaceAll("c", "\uD835\uDC50")
                .replaceAll("D", "\uD835\uDC37")
                .replaceAll("d", "\uD835\uDC51")
                .replaceAll("E", "\uD835\uDC38")
                .replaceAll("e", "\uD835\uDC52")
                .replaceAll("F", "\uD835\uDC39")
                .replaceAll("f", "\uD835\uDC53")
                .replaceAll("G", "\uD835\uDC3A")
                .replaceAll("g", "\uD835\uDC54")
                .replaceAll("H", "\uD835\uDC3B")
                .replaceAll("h", "\u210E")
                .replaceAll("I", "\uD835\uDC3C")
                .replaceAll("i", "\uD835\uDC56")
                .replaceAll("J", "\uD835\uDC3D")
                .replaceAll("j", "\uD835\uDC57")
                .replaceAll("K", "\uD835\uDC3E")
                .replaceAll("k", "\uD835\uDC58")
                .replaceAll("L", "\uD835\uDC3F")
                .replaceAll("l", "\uD835\uDC59")
                .replaceAll("M", "\uD835\uDC40")
                .replaceAll("m", "\uD835\uDC5A")
                .replaceAll("N", "\uD835\uDC41")
                .replaceAll("n", "\uD835\uDC5B")
                .replaceAll("O", "\uD835\uDC42")
                .replaceAll("o", "\uD835\uDC5C")
                .replaceAll("P", "\uD835\uDC43")
                .replaceAll("p", "\uD835\uDC5D")
                .replaceAll("Q", "\uD835\uDC44")
                .replaceAll("q", "\uD835\uDC5E")
                .replaceAll("R", "\uD835\uDC45")
                .replaceAll("r", "\uD835\uDC5F")
                .replaceAll("S", "\uD835\uDC46")
                .replaceAll("s", "\uD835\uDC60")
                .replaceAll("T", "\uD835\uDC47")
                .replaceAll("t", "\uD835\uDC61")
                .replaceAll("U", "\uD835\uDC48")
                .replaceAll("u", "\uD835\uDC62")
                .replaceAll("V", "\uD835\uDC49")
                .replaceAll("v", "\uD835\uDC63")
                .replaceAll("W", "\uD835\uDC4A")
                .replaceAll("w", "\uD835\uDC64")
                .replaceAll("X", "\uD835\uDC4B")
                .replaceAll("x", "\uD835\uDC65")
                .replaceAll("Y", "\uD835\uDC4C")
                .replaceAll("y", "\uD835\uDC66")
                .replaceAll("Z", "\uD835\uDC4D")
                .replaceAll("z", "\uD835\uDC67");


        // Both cases of each letter map to the same single char, so case is lost. "Ab" and "aB"
        // give identical output, and the length never changes.
        cherokeeStyle = editedName
                .replaceAll("A", "\u13AA")
                .replaceAll("a", "\u13AA")
                .replaceAll("B", "\u13F4")
                .replaceAll("b", "\u13F4")
                .replaceAll("C","\u13DF")
                .replaceAll("c", "\u13DF")
                .replaceAll("D", "\u13A0")
                .replaceAll("d", "\u13A0")
                .replaceAll("E", "\u13AC")
                .replaceAll("e", "\u13AC")
                .replaceAll("F", "\u0492")
                .replaceAll("f", "\u0492")
                .replaceAll("G", "\u13C0")
                .replaceAll("g", "\u13C0")
                .replaceAll("H", "\u13BB")
                .replaceAll("h", "\u13BB")
                .replaceAll("I", "\u13C6")
                .replaceAll("i", "\u13C6")
                .replaceAll("J", "\u13AB")
                .replaceAll("j", "\u13AB")
                .replaceAll("K", "\u13E6")
                .replaceAll("k", "\u13E6")
                .replaceAll("L", "\u13DE")
                .replaceAll("l", "\u13DE")
                .replaceAll("M", "\u13B7")
                .replaceAll("m", "\u13B7")
                .replaceAll("N", "\u039D")
                .replaceAll("n", "\u039D")
                .replaceAll("O", "\u03F4")
                .replaceAll("o", "\u03F4")
                .replaceAll("P", "\u13E2")
                .replaceAll("p", "\u13E2")
                .replaceAll("Q", "\u03D8")
                .replaceAll("q", "\u03D8")
                .replaceAll("R", "\u13A1")
                .replaceAll("r", "\u13A1")
                .replaceAll("S", "\u054F")
                .replaceAll("s", "\u054F")
                .replaceAll("T", "\u0372")
                .replaceAll("t", "\u0372")
                .replaceAll("U", "\u10AE")
                .replaceAll("u", "\u10AE")
                .replaceAll("V", "\u13D9")
                .replaceAll("v", "\u13D9")
                .replaceAll("W", "\u13D4")
                .replaceAll("w", "\u13D4")
                .replaceAll("X", "\u0425")
                .replaceAll("x", "\u0425")
                .replaceAll("Y", "\u13BD")
                .replaceAll("y", "\u13BD")
                .replaceAll("Z", "\u13C3")
                .replaceAll("z", "\u13C3");



        // These two apply the same per-character append as overlayStyle, each with its own mark.
        macronBelowStyle = editedName.replaceAll(".", "$0\u035F");
        tibetanVowelStyle = editedName.replaceAll(".", "$0\u0F72");
        // Here the mark goes before each character rather than after it: "ab" becomes mark, a,
        // mark, b.
        strikeThroughStyle = editedName.replaceAll(".", "\u0336" + "$0");
        // Eleven letters (B, E, e, F, g, H, I, L, M, o, R) map to single chars and the rest to
        // surrogate pairs, so the output length depends on which letters occur. j is replaced
        // before J here, which changes nothing because no replacement contains an ASCII letter.
        scriptStyle = editedName.replaceAll("A", "\uD835\uDC9C")
                .replaceAll("a", "\uD835\uDCB6")
                .replaceAll("B", "\u212C")
                .replaceAll("b", "\uD835\uDCB7")
                .replaceAll("C","\uD835\uDC9E")
                .replaceAll("c", "\uD835\uDCB8")
                .replaceAll("D", "\uD835\uDC9F")
                .replaceAll("d", "\uD835\uDCB9")
                .replaceAll("E", "\u2130")
                .replaceAll("e", "\u212F")
                .replaceAll("F", "\u2131")
                .replaceAll("f", "\uD835\uDCBB")
                .replaceAll("G", "\uD835\uDCA2")
                .replaceAll("g", "\u210A")
                .replaceAll("H", "\u210B")
                .replaceAll("h", "\uD835\uDCBD")
                .replaceAll("I", "\u2110")
                .replaceAll("i", "\uD835\uDCBE")
                .replaceAll("j", "\uD835\uDCBF")
                .replaceAll("J", "\uD835\uDCA5")
                .replaceAll("K", "\uD835\uDCA6")
                .replaceAll("k", "\uD835\uDCC0")
                .replaceAll("L", "\u2112")
                .replaceAll("l", "\uD835\uDCC1")
                .replaceAll("M", "\u2133")
                .replaceAll("m", "\uD835\uDCC2")
                .replaceAll("N", "\uD835\uDCA9")
                .replaceAll("n", "\uD835\uDCC3")
                .replaceAll("O", "\uD835\uDCAA")
                .replaceAll("o", "\u2134")
                .replaceAll("P", "\uD835\uDCAB")
                .replaceAll("p", "\uD835\uDCC5")
                .replaceAll("Q", "\uD835\uDCAC")
                .replaceAll("q", "\uD835\uDCC6")
                .replaceAll("R", "\u211B")
                .replaceAll("r", "\uD835\uDCC7")
                .replaceAll("S", "\uD835\uDCAE")
                .replaceAll("s", "\uD835\uDCC8")
                .replaceAll("T", "\uD835\uDCAF")
                .replaceAll("t", "\uD835\uDCC9")
                .replaceAll("U", "\uD835\uDCB0")
                .replaceAll("u", "\uD835\uDCCA")
                .replaceAll("V", "\uD835\uDCB1")
                .replaceAll("v", "\uD835\uDCCB")
                .replaceAll("W", "\uD835\uDCB2")
                .replaceAll("w", "\uD835\uDCCC")
                .replaceAll("X", "\uD835\uDCB3")
                .replaceAll("x", "\uD835\uDCCD")
                .replaceAll("Y", "\uD835\uDCB4")
                .replaceAll("y", "\uD835\uDCCE")
                .replaceAll("Z", "\uD835\uDCB5")
                .replaceAll("z", "\uD835\uDCCF");


        // Combining marks are inserted after the first letters only when the name is long enough
        if(editedName.length() > 3) {
            // StringBuffer.insert throws when the offset exceeds the length, so insert(4) needs at
            // least four chars, which the guard ensures. Inserting from the highest offset down
            // keeps the lower offsets valid. "abcd" becomes abcdX, then abcYdX, then abZcYdX,
            // leaving one mark after each of the 2nd, 3rd and 4th chars. Offsets count UTF-16
            // chars, not code points.
            insertedMarks1 = String.valueOf(new StringBuffer(editedName).insert(4, "\u0366").insert(3, "\u036C").insert(2, "\u2DEC"));
            // Only offsets 3 and 2 are used: "abcd" becomes abcXd, then abYcXd, with marks after
            // the 2nd and 3rd chars.
            insertedMarks2 = String.valueOf(new StringBuffer(editedName).insert(3, "\u2DEC").insert(2, "\u0366"));
            insertedMarks3 = String.valueOf(new StringBuffer(editedName).insert(4, "\u0308").insert(3, "\u036C").insert(2, "\u036B"));

        } else {

            // Short names reuse the plain text in all three slots. styledNames still holds eleven
            // entries, so the other styles keep their grid positions.
            insertedMarks1 = editedName;
            insertedMarks2 = editedName;
            insertedMarks3 = editedName;

        }

        styledNames = new String[]{overlayStyle, boldItalicStyle, italicStyle, cherokeeStyle, macronBelowStyle, tibetanVowelStyle, strikeThroughStyle, scriptStyle,
                insertedMarks1, insertedMarks2, insertedMarks3};


        gridView1 = view.findViewById(R.id.gridView1);

        textView1 = view.findViewById(R.id.screen_title6);

        // This ArrayAdapter constructor inflates grid_item_style for each cell and writes the
        // string into the TextView with id screen_title6 inside it. mContext was set in onAttach,
        // which the framework runs before onCreateView.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(mContext, R.layout.grid_item_style, R.id.screen_title6,  styledNames);

        gridView1.setAdapter(adapter1);

        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first event is logged at once. The second is posted to the current thread's
                // Looper and logged 250 ms later, after this click handler has returned.
                FlurryAgent.logEvent("Edit - Style");



                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FlurryAgent.logEvent("Edit - Style-Symbol");

                    }
                }, 250);

                // getItem returns the string at this index of styledNames, so the tap sends
                // exactly the text shown in that cell.
                String selectedStyle = adapter1.getItem(position);

                // Send the chosen style to the listening screen
                Intent intent = new Intent(CUSTOM_ACTION);
                intent.putExtra("STYLE", selectedStyle);
                // LocalBroadcastManager delivers only to receivers registered for CUSTOM_ACTION in
                // this app's process. If none is registered, the tap does nothing beyond the
                // analytics events.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }
        });
        return view;
    }

}
