/*
 * Builds a grid of ten stylized versions of one nickname and, when a cell is tapped, sends the
 * chosen version to the rest of the app. In onCreateView the fragment reads the current name from
 * MySingletonClass, runs it through ten fixed letter-substitution chains and puts the results, in
 * a fixed order, into an ArrayAdapter that backs the GridView. A tap logs analytics events and
 * sends a local broadcast whose action is CUSTOM_ACTION, with the chosen text under the extra
 * "STYLE". onAttach must have stored the host context before onCreateView runs, because both the
 * adapter and the broadcast manager use it.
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

/**
 * All state lives in instance fields, so every style string and the grid contents are rebuilt each
 * time the view is created.
 */
public class StyleHot extends Fragment {
/**
 * Bundle keys under which newInstance stores its two arguments and onCreate reads them back, so
 * both sides must use these same constants.
 */
private static final String ARG_PARAM1 = "param1";
private static final String ARG_PARAM2 = "param2";

    /**
     * Style result holders; onCreateView writes Wave, Box2, Font8 and Stroked on every view
     * creation and shows them in the grid.
     */
    String Hourglass, Wave, Bold, Narrow, Underline, Box1, Box2, Box3, Box4, Box5;
    String Happy, Tick, Underline2, Oriental, Japanese, Greek, Cjk, Infinity, Circled;
    String Link, Barbed, Slim, Subscript, Rock, Curvy3, Curly, Barbed2, Sad, Triangle;
    String Dollar, Dot, Font1, Font2, Font3, Font4, Font5, Font6, Font7, Font8, Font9;
    String Tilda, Squared, Parenthesized, Diametric, Wisdom, Superscript, Inverted, Delta, Funky1, Funky2, Funky3, Funky4, Funky5, Funky6, Funky7, Funky8, Funky9;
    String Chain, Crisscross, Love, Wiggly, Stingy, Orthodox, Criss, Fancee, Double;
    String Mirror, Mirrored, Next, Glitch, Yoda, Power, Fahrenheit, Emoji, Chess, Diamond, Dark, Stroked;

/**
 * Copies of the factory arguments, filled in onCreate; they stay null when the fragment was
 * created without an arguments Bundle.
 */
private String mParam1, mParam2;
TextView textView1;

GridView gridView1;
/**
 * Host context saved on attach and used for the adapter and for LocalBroadcastManager, so it must
 * be set before onCreateView runs.
 */
private Context mContext;
/**
 * Grid data: index i of this array is grid position i, which the click listener turns back into a
 * string through the adapter.
 */
String[] styledNames;

    /**
     * More style holders; A1, A3, A20, C12, D4 and D6 are written in onCreateView and shown in the
     * grid.
     */
    String A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, A17, A18, A19, A20, A21, A22, A23, A24, A25, name,
            B1, B2, B3, B4, B5, B6, B7, B8, B9, B10, B11,
            C1, C2, C3, C4, C5, C6, C7, C8, C9, C10, C11, C12, C13, C14,
            D1, D2, D3, D4, D5, D6, D7, D8, D9, D10, D11, D12,
            E1, E2, E3, E4, E5, E6, E7, E8, E9, E10, E11, E12, E13;

/**
 * The framework needs this public no-argument constructor to re-create the fragment, so inputs
 * travel in the arguments Bundle instead of constructor parameters.
 */
public StyleHot() {
}

/**
 * Packs both parameters into an arguments Bundle because the framework keeps that Bundle and hands
 * it back when it re-creates the fragment; onCreate unpacks it. Bundle.putString accepts null, so
 * either value may be null.
 */
public static StyleHot newInstance(String param1, String param2) {
StyleHot fragment = new StyleHot();
Bundle args = new Bundle();
args.putString(ARG_PARAM1, param1);
args.putString(ARG_PARAM2, param2);
fragment.setArguments(args);
return fragment;
}

/**
 * The older Activity overload; androidx Fragment.onAttach(Context) also calls it when the host is
 * an Activity, so _onAttach can run twice for one attach.
 */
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
 * Shared by both onAttach overloads; when both run, the later call's context is the one kept.
 */
private void _onAttach(Context context) {
    mContext = context;
}
/**
 * Analytics logger shared by the two events the click listener sends; it is created when the
 * fragment object is constructed.
 */
AppEventsLogger logger = AppEventsLogger.newLogger(getContext());

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
if (getArguments() != null) {
mParam1 = getArguments().getString(ARG_PARAM1);
mParam2 = getArguments().getString(ARG_PARAM2);
}
}

String prefix = "";
String suffix = "";

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
Bundle savedInstanceState) {
// Passes false so the view is not attached here; the fragment manager adds the returned view to
// the container itself.
View view = inflater.inflate(R.layout.fragment_style_hot, container, false);

            // Read once, and every style below is derived from this same value; it must be
            // non-null or the first replaceAll throws. Each pattern is a single letter, so the
            // regex matches that letter literally and characters outside A–Z and a–z pass through
            // unchanged. Each chain makes 52 passes over the string. In Font8, every letter except
            // Z maps to the same text in both cases, so "Ab" and "aB" give identical output.
            String editedName = MySingletonClass.getInstance().getValue();

            // Each style swaps every Latin letter of the name for its styled form
            Font8 = editedName.replaceAll("A", "\uaa96").replaceAll("a", "\uaa96").replaceAll("B", "\u200b\u1947").replaceAll("b", "\u200b\u1947")
                    .replaceAll("C", "\u200b\u1974").replaceAll("c", "\u200b\u1974").replaceAll("D", "\u200b\u1994").replaceAll("d", "\u200b\u1994")
                    .replaceAll("E", "\u200b\uaac0").replaceAll("e", "\u200b\uaac0").replaceAll("F", "\u200b\u183b").replaceAll("f", "\u200b\u183b")
                    .replaceAll("G", "\u200b\u19c1").replaceAll("g", "\u200b\u19c1").replaceAll("H", "\u200b\uaadd").replaceAll("h", "\u200b\uaadd")
                    .replaceAll("I", "\ud835\udcf2").replaceAll("i", "\ud835\udcf2").replaceAll("J", "\ud835\udcf3").replaceAll("j", "\ud835\udcf3")
                    .replaceAll("K", "\ud835\ude2c").replaceAll("k", "\ud835\ude2c").replaceAll("L", "\uaab6").replaceAll("l", "\uaab6")
                    .replaceAll("M", "\u200b\uaa91").replaceAll("m", "\u200b\uaa91").replaceAll("N", "\u200b\uaa80").replaceAll("n", "\u200b\uaa80")
                    .replaceAll("O", "\u200b\uaaae").replaceAll("o", "\u200b\uaaae").replaceAll("P", "\u200b\u03c1").replaceAll("p", "\u200b\u03c1")
                    .replaceAll("Q", "\ud835\ude32").replaceAll("q", "\ud835\ude32").replaceAll("R", "\ud835\ude33").replaceAll("r", "\ud835\ude33")
                    .replaceAll("S", "\ud835\ude34").replaceAll("s", "\ud835\ude34").replaceAll("T", "\ud835\udcfd").replaceAll("t", "\ud835\udcfd")
                    .replaceAll("U", "\uaa8a").replaceAll("u", "\uaa8a").replaceAll("V", "\u200b\uaa9c").replaceAll("v", "\u200b\uaa9c")
                    .replaceAll("W", "\u200b\u1b59").replaceAll("w", "\u200b\u1b59").replaceAll("X", "\u200b\u194a").replaceAll("x", "\u200b\u194a")
                    .replaceAll("Y", "\u200b\uaa97").replaceAll("y", "\u200b\uaa97").replaceAll("Z", "\u200b\u0240").replaceAll("z", "\u0240\u200b");

            // Each case of each letter gets its own replacement, and every replacement is two
            // UTF-16 units with no Latin letter in it. Later steps therefore never rewrite earlier
            // output, and each letter adds one to String.length: "Ab1" (length 3) becomes length
            // 5.
            A20 = editedName.replaceAll("A", "\ud835\ude70").replaceAll("a", "\ud835\ude8a").replaceAll("B", "\ud835\ude71").replaceAll("b", "\ud835\ude8b")
                    .replaceAll("C", "\ud835\ude72").replaceAll("c", "\ud835\ude8c").replaceAll("D", "\ud835\ude73").replaceAll("d", "\ud835\ude8d")
                    .replaceAll("E", "\ud835\ude74").replaceAll("e", "\ud835\ude8e").replaceAll("F", "\ud835\ude75").replaceAll("f", "\ud835\ude8f")
                    .replaceAll("G", "\ud835\ude76").replaceAll("g", "\ud835\ude90").replaceAll("H", "\ud835\ude77").replaceAll("h", "\ud835\ude91")
                    .replaceAll("I", "\ud835\ude78").replaceAll("i", "\ud835\ude92").replaceAll("J", "\ud835\ude79").replaceAll("j", "\ud835\ude93")
                    .replaceAll("K", "\ud835\ude7a").replaceAll("k", "\ud835\ude94").replaceAll("L", "\ud835\ude7b").replaceAll("l", "\ud835\ude95")
                    .replaceAll("M", "\ud835\ude7c").replaceAll("m", "\ud835\ude96").replaceAll("N", "\ud835\ude7d").replaceAll("n", "\ud835\ude97")
                    .replaceAll("O", "\ud835\ude7e").replaceAll("o", "\ud835\ude98").replaceAll("P", "\ud835\ude7f").replaceAll("p", "\ud835\ude99")
                    .replaceAll("Q", "\ud835\ude80").replaceAll("q", "\ud835\ude9a").replaceAll("R", "\ud835\ude81").replaceAll("r", "\ud835\ude9b")
                    .replaceAll("S", "\ud835\ude82").replaceAll("s", "\ud835\ude9c").replaceAll("T", "\ud835\ude83").replaceAll("t", "\ud835\ude9d")
                    .replaceAll("U", "\ud835\ude84").replaceAll("u", "\ud835\ude9e").replaceAll("V", "\ud835\ude85").replaceAll("v", "\ud835\ude9f")
                    .replaceAll("W", "\ud835\ude86").replaceAll("w", "\ud835\udea0").replaceAll("X", "\ud835\ude87").replaceAll("x", "\ud835\udea1")
                    .replaceAll("Y", "\ud835\ude88").replaceAll("y", "\ud835\udea2").replaceAll("Z", "\ud835\ude89").replaceAll("z", "\ud835\udea3");

            // Each letter is replaced by itself followed by the same trailing mark. Each letter is
            // handled by exactly one step, so no letter gets the mark twice: "Ab1" (3 chars)
            // becomes 5 chars, with the digit unchanged.
            Wave = editedName.replaceAll("A", "A\u0f7d").replaceAll("a", "a\u0f7d").replaceAll("B", "B\u0f7d").replaceAll("b", "b\u0f7d")
                    .replaceAll("C", "C\u0f7d").replaceAll("c", "c\u0f7d").replaceAll("D", "D\u0f7d").replaceAll("d", "d\u0f7d")
                    .replaceAll("E", "E\u0f7d").replaceAll("e", "e\u0f7d").replaceAll("F", "F\u0f7d").replaceAll("f", "f\u0f7d")
                    .replaceAll("G", "G\u0f7d").replaceAll("g", "g\u0f7d").replaceAll("H", "H\u0f7d").replaceAll("h", "h\u0f7d")
                    .replaceAll("I", "I\u0f7d").replaceAll("i", "i\u0f7d").replaceAll("J", "J\u0f7d").replaceAll("j", "j\u0f7d")
                    .replaceAll("K", "K\u0f7d").replaceAll("k", "k\u0f7d").replaceAll("L", "L\u0f7d").replaceAll("l", "l\u0f7d")
                    .replaceAll("M", "M\u0f7d").replaceAll("m", "m\u0f7d").replaceAll("N", "N\u0f7d").replaceAll("n", "n\u0f7d")
                    .replaceAll("O", "O\u0f7d").replaceAll("o", "o\u0f7d").replaceAll("P", "P\u0f7d").replaceAll("p", "p\u0f7d")
                    .replaceAll("Q", "Q\u0f7d").replaceAll("q", "q\u0f7d").replaceAll("R", "R\u0f7d").replaceAll("r", "r\u0f7d")
                    .replaceAll("S", "S\u0f7d").replaceAll("s", "s\u0f7d").replaceAll("T", "T\u0f7d").replaceAll("t", "t\u0f7d")
                    .replaceAll("U", "U\u0f7d").replaceAll("u", "u\u0f7d").replaceAll("V", "V\u0f7d").replaceAll("v", "v\u0f7d")
                    .replaceAll("W", "W\u0f7d").replaceAll("w", "w\u0f7d").replaceAll("X", "X\u0f7d").replaceAll("x", "x\u0f7d")
                    .replaceAll("Y", "Y\u0f7d").replaceAll("y", "y\u0f7d").replaceAll("Z", "Z\u0f7d").replaceAll("z", "z\u0f7d");

            // The uppercase steps replace each capital with itself, so capitals pass through. Each
            // lowercase letter is swapped for one other char, so length is kept: "Gg" stays two
            // chars, starting with a plain "G".
            C12 = editedName.replaceAll("A", "A").replaceAll("a", "\u1d2c").replaceAll("B", "B").replaceAll("b", "\u1d2e")
                    .replaceAll("C", "C").replaceAll("c", "\u1d9c").replaceAll("D", "D").replaceAll("d", "\u1d30")
                    .replaceAll("E", "E").replaceAll("e", "\u1d31").replaceAll("F", "F").replaceAll("f", "\u1da0")
                    .replaceAll("G", "G").replaceAll("g", "\u1d33").replaceAll("H", "H").replaceAll("h", "\u1d34")
                    .replaceAll("I", "I").replaceAll("i", "\u1d35").replaceAll("J", "J").replaceAll("j", "\u1d36")
                    .replaceAll("K", "K").replaceAll("k", "\u1d37").replaceAll("L", "L").replaceAll("l", "\u1d38")
                    .replaceAll("M", "M").replaceAll("m", "\u1d39").replaceAll("N", "N").replaceAll("n", "\u1d3a")
                    .replaceAll("O", "O").replaceAll("o", "\u1d3c").replaceAll("P", "P").replaceAll("p", "\u1d3e")
                    .replaceAll("Q", "Q").replaceAll("q", "\u1d5f").replaceAll("R", "R").replaceAll("r", "\u1d3f")
                    .replaceAll("S", "S").replaceAll("s", "\u02e2").replaceAll("T", "T").replaceAll("t", "\u1d40")
                    .replaceAll("U", "U").replaceAll("u", "\u1d41").replaceAll("V", "V").replaceAll("v", "\u2c7d")
                    .replaceAll("W", "W").replaceAll("w", "\u1d42").replaceAll("X", "X").replaceAll("x", "\u02e3")
                    .replaceAll("Y", "Y").replaceAll("y", "\u1d5e").replaceAll("Z", "Z").replaceAll("z", "\u1dbb");

            // Replacements mix one-char and two-unit forms, so length can grow. "v" becomes "V"
            // only after the "V" step has run, so a lowercase v ends as a plain capital V; "x" and
            // "V" map to themselves. Swapping the "V" and "v" steps would not change this, because
            // the "V" step is an identity.
            D4 = editedName.replaceAll("A", "\ud835\udcd0").replaceAll("a", "\ud835\udd1e").replaceAll("B", "\ud835\udcd1").replaceAll("b", "\ud835\udcd1")
                    .replaceAll("C", "\ud835\udc1c").replaceAll("c", "\u531a").replaceAll("D", "\u2202").replaceAll("d", "\u0e54")
                    .replaceAll("E", "\u0454").replaceAll("e", "\uff25").replaceAll("F", "\ud835\udd23").replaceAll("f", "\ud835\udc1f")
                    .replaceAll("G", "\ud835\udc20").replaceAll("g", "\u24d6").replaceAll("H", "\ud835\udc07").replaceAll("h", "\u043d")
                    .replaceAll("I", "\u012e").replaceAll("i", "\uff29").replaceAll("J", "\ud835\udcd9").replaceAll("j", "\u0134")
                    .replaceAll("K", "\u043a").replaceAll("k", "\uff2b").replaceAll("L", "\u0141").replaceAll("l", "\u0139")
                    .replaceAll("M", "\uff4d").replaceAll("m", "\u722a").replaceAll("N", "\u03b7").replaceAll("n", "\u0e20")
                    .replaceAll("O", "\ud835\udd46").replaceAll("o", "\ud835\udcde").replaceAll("P", "\u03c1").replaceAll("p", "\u2119")
                    .replaceAll("Q", "\ud835\udcfa").replaceAll("q", "\u01ea").replaceAll("R", "\u5c3a").replaceAll("r", "\ud835\udcfb")
                    .replaceAll("S", "\ud835\udce2").replaceAll("s", "\ud835\udc12").replaceAll("T", "\ud835\udd65").replaceAll("t", "\u1d57")
                    .replaceAll("U", "\uff35").replaceAll("u", "\u03c5").replaceAll("V", "V").replaceAll("v", "V")
                    .replaceAll("W", "\u03c9").replaceAll("w", "\u02b7").replaceAll("X", "\u0416").replaceAll("x", "x")
                    .replaceAll("Y", "\u0443").replaceAll("y", "\u311a").replaceAll("Z", "\u24e9").replaceAll("z", "\ud835\udc33");

            // Each letter is followed by one mark. The marks for B, P and W are two-unit surrogate
            // pairs and the rest are one char, so "Bo" (2 chars) becomes 3 + 2 = 5 chars.
            D6 = editedName.replaceAll("A", "A\u0363").replaceAll("a", "a\u0363").replaceAll("B", "B\ud838\udc13").replaceAll("b", "b\ud838\udc13")
                    .replaceAll("C", "C\u0368").replaceAll("c", "c\u0368").replaceAll("D", "D\u0369").replaceAll("d", "d\u0369")
                    .replaceAll("E", "E\u0364").replaceAll("e", "e\u0364").replaceAll("F", "F\u033e").replaceAll("f", "f\u033e")
                    .replaceAll("G", "G\u033e").replaceAll("g", "g\u033e").replaceAll("H", "H\u036a").replaceAll("h", "h\u036a")
                    .replaceAll("I", "I\u0365").replaceAll("i", "i\u0365").replaceAll("J", "J\u033e").replaceAll("j", "j\u033e")
                    .replaceAll("K", "K\u033e").replaceAll("k", "k\u033e").replaceAll("L", "L\u033e").replaceAll("l", "l\u033e")
                    .replaceAll("M", "M\u036b").replaceAll("m", "m\u036b").replaceAll("N", "N\u033e").replaceAll("n", "n\u033e")
                    .replaceAll("O", "O\u0366").replaceAll("o", "o\u0366").replaceAll("P", "P\ud838\udc10").replaceAll("p", "p\ud838\udc10")
                    .replaceAll("Q", "Q\u033e").replaceAll("q", "q\u033e").replaceAll("R", "R\u036c").replaceAll("r", "r\u036c")
                    .replaceAll("S", "S\u033e").replaceAll("s", "s\u033e").replaceAll("T", "T\u036d").replaceAll("t", "t\u036d")
                    .replaceAll("U", "U\u0367").replaceAll("u", "u\u0367").replaceAll("V", "V\u033e").replaceAll("v", "v\u033e")
                    .replaceAll("W", "W\ud838\udc1e").replaceAll("w", "w\ud838\udc1e").replaceAll("X", "X\u036f").replaceAll("x", "x\u036f")
                    .replaceAll("Y", "Y\u033e").replaceAll("y", "y\u033e").replaceAll("Z", "Z\u033e").replaceAll("z", "z\u033e");

            // Wraps each letter between the same opening and closing pair. Neither bracket is in
            // A–Z or a–z, so later steps leave them alone and "ab" becomes 6 chars.
            Box2 = editedName.replaceAll("A", "\u300eA\u300f").replaceAll("a", "\u300ea\u300f").replaceAll("B", "\u300eB\u300f").replaceAll("b", "\u300eb\u300f")
                    .replaceAll("C", "\u300eC\u300f").replaceAll("c", "\u300ec\u300f").replaceAll("D", "\u300eD\u300f").replaceAll("d", "\u300ed\u300f")
                    .replaceAll("E", "\u300eE\u300f").replaceAll("e", "\u300ee\u300f").replaceAll("F", "\u300eF\u300f").replaceAll("f", "\u300ef\u300f")
                    .replaceAll("G", "\u300eG\u300f").replaceAll("g", "\u300eg\u300f").replaceAll("H", "\u300eH\u300f").replaceAll("h", "\u300eh\u300f")
                    .replaceAll("I", "\u300eI\u300f").replaceAll("i", "\u300ei\u300f").replaceAll("J", "\u300eJ\u300f").replaceAll("j", "\u300ej\u300f")
                    .replaceAll("K", "\u300eK\u300f").replaceAll("k", "\u300ek\u300f").replaceAll("L", "\u300eL\u300f").replaceAll("l", "\u300el\u300f")
                    .replaceAll("M", "\u300eM\u300f").replaceAll("m", "\u300em\u300f").replaceAll("N", "\u300eN\u300f").replaceAll("n", "\u300en\u300f")
                    .replaceAll("O", "\u300eO\u300f").replaceAll("o", "\u300eo\u300f").replaceAll("P", "\u300eP\u300f").replaceAll("p", "\u300ep\u300f")
                    .replaceAll("Q", "\u300eQ\u300f").replaceAll("q", "\u300eq\u300f").replaceAll("R", "\u300eR\u300f").replaceAll("r", "\u300er\u300f")
                    .replaceAll("S", "\u300eS\u300f").replaceAll("s", "\u300es\u300f").replaceAll("T", "\u300eT\u300f").replaceAll("t", "\u300et\u300f")
                    .replaceAll("U", "\u300eU\u300f").replaceAll("u", "\u300eu\u300f").replaceAll("V", "\u300eV\u300f").replaceAll("v", "\u300ev\u300f")
                    .replaceAll("W", "\u300eW\u300f").replaceAll("w", "\u300ew\u300f").replaceAll("X", "\u300eX\u300f").replaceAll("x", "\u300ex\u300f")
                    .replaceAll("Y", "\u300eY\u300f").replaceAll("y", "\u300ey\u300f").replaceAll("Z", "\u300eZ\u300f").replaceAll("z", "\u300ez\u300f");

            // F, M, N, S, V, W and X map to themselves in both cases. A and a share one output,
            // and so do U and u, so those letters lose their case.
            Stroked = editedName.replaceAll("A", "\u023a").replaceAll("a", "\u023a").replaceAll("B", "\u0243").replaceAll("b", "\u0180")
                    .replaceAll("C", "\u023b").replaceAll("c", "\u023c").replaceAll("D", "\u0110").replaceAll("d", "\u0111")
                    .replaceAll("E", "\u0246").replaceAll("e", "\u0247").replaceAll("F", "F").replaceAll("f", "f")
                    .replaceAll("G", "\u01e4").replaceAll("g", "\u01e5").replaceAll("H", "\u0126").replaceAll("h", "\u0127")
                    .replaceAll("I", "\u0197").replaceAll("i", "\u0268").replaceAll("J", "\u0248").replaceAll("j", "\u0249")
                    .replaceAll("K", "\ua740").replaceAll("k", "\ua741").replaceAll("L", "\u0141").replaceAll("l", "\u0142")
                    .replaceAll("M", "M").replaceAll("m", "m").replaceAll("N", "N").replaceAll("n", "n")
                    .replaceAll("O", "\u00d8").replaceAll("o", "\u00f8").replaceAll("P", "\u2c63").replaceAll("p", "\u1d7d")
                    .replaceAll("Q", "\ua756").replaceAll("q", "\ua757").replaceAll("R", "\u024c").replaceAll("r", "\u024d")
                    .replaceAll("S", "S").replaceAll("s", "s").replaceAll("T", "\u0166").replaceAll("t", "\u0167")
                    .replaceAll("U", "\u1d7e").replaceAll("u", "\u1d7e").replaceAll("V", "V").replaceAll("v", "v")
                    .replaceAll("W", "W").replaceAll("w", "w").replaceAll("X", "X").replaceAll("x", "x")
                    .replaceAll("Y", "\u024e").replaceAll("y", "\u024f").replaceAll("Z", "\u01b5").replaceAll("z", "\u01b6");

            // Both cases of every letter share one output. Where that output is a plain ASCII
            // capital (E, G, I, K, O, T, X, Y, Z), lowercase becomes uppercase, so "egg" becomes
            // "EGG". The capital step runs first, so the new "E" is not rewritten.
            A1 = editedName.replaceAll("A", "\u15e9").replaceAll("a", "\u15e9").replaceAll("B", "\u15f7").replaceAll("b", "\u15f7")
                    .replaceAll("C", "\u1455").replaceAll("c", "\u1455").replaceAll("D", "\u15ea").replaceAll("d", "\u15ea")
                    .replaceAll("E", "E").replaceAll("e", "E").replaceAll("F", "\u15b4").replaceAll("f", "\u15b4")
                    .replaceAll("G", "G").replaceAll("g", "G").replaceAll("H", "\u157c").replaceAll("h", "\u157c")
                    .replaceAll("I", "I").replaceAll("i", "I").replaceAll("J", "\u148d").replaceAll("j", "\u148d")
                    .replaceAll("K", "K").replaceAll("k", "K").replaceAll("L", "\u14aa").replaceAll("l", "\u14aa")
                    .replaceAll("M", "\u15f0").replaceAll("m", "\u15f0").replaceAll("N", "\u144e").replaceAll("n", "\u144e")
                    .replaceAll("O", "O").replaceAll("o", "O").replaceAll("P", "\u146d").replaceAll("p", "\u146d")
                    .replaceAll("Q", "\u146b").replaceAll("q", "\u146b").replaceAll("R", "\u1587").replaceAll("r", "\u1587")
                    .replaceAll("S", "\u1515").replaceAll("s", "\u1515").replaceAll("T", "T").replaceAll("t", "T")
                    .replaceAll("U", "\u144c").replaceAll("u", "\u144c").replaceAll("V", "\u142f").replaceAll("v", "\u142f")
                    .replaceAll("W", "\u15ef").replaceAll("w", "\u15ef").replaceAll("X", "X").replaceAll("x", "X")
                    .replaceAll("Y", "Y").replaceAll("y", "Y").replaceAll("Z", "Z").replaceAll("z", "Z");

            // G and g share one output; every other letter has a separate form for each case, and
            // none of the outputs contains a Latin letter for later steps to rewrite.
            A3 = editedName.replaceAll("A", "\u1eb6").replaceAll("a", "\u1e01").replaceAll("B", "\u212c").replaceAll("b", "\u1e05")
                    .replaceAll("C", "\u2103").replaceAll("c", "\u1e09").replaceAll("D", "\u1e10").replaceAll("d", "\u1e13")
                    .replaceAll("E", "\u2130").replaceAll("e", "\u20ac").replaceAll("F", "\u2131").replaceAll("f", "\u1e1f")
                    .replaceAll("G", "\u210a").replaceAll("g", "\u210a").replaceAll("H", "\u210d").replaceAll("h", "\u210f")
                    .replaceAll("I", "\u2110").replaceAll("i", "\u0457").replaceAll("J", "\u24bf").replaceAll("j", "\u029d")
                    .replaceAll("K", "\u1e30").replaceAll("k", "\u043a").replaceAll("L", "\u1e3c").replaceAll("l", "\u2113")
                    .replaceAll("M", "\u264f").replaceAll("m", "\u054a").replaceAll("N", "\u20a6").replaceAll("n", "\u03b7")
                    .replaceAll("O", "\u2668").replaceAll("o", "\u262e").replaceAll("P", "\u2119").replaceAll("p", "\u2118")
                    .replaceAll("Q", "\u211a").replaceAll("q", "\u04a9").replaceAll("R", "\u211b").replaceAll("r", "\u053b")
                    .replaceAll("S", "\u0160").replaceAll("s", "\ufe69").replaceAll("T", "\u1e6a").replaceAll("t", "\u2602")
                    .replaceAll("U", "\u1e72").replaceAll("u", "\u03c5").replaceAll("V", "\u1e7e").replaceAll("v", "\u1e7d")
                    .replaceAll("W", "\u0428").replaceAll("w", "\u1e85").replaceAll("X", "\u2620").replaceAll("x", "\u2718")
                    .replaceAll("Y", "\u311a").replaceAll("y", "\u2442").replaceAll("Z", "\u017d").replaceAll("z", "\u1e91");

            // This order is the grid order: position 0 shows Font8 and position 9 shows A3. Adding
            // a style means assigning it above and listing it here.
            styledNames = new String[]{Font8, A20, Wave, C12, D4, D6, Box2, Stroked, A1, A3};

            // screen_title6 is looked up in the fragment layout, while the adapter below uses the
            // same id inside each grid_item_style cell.
            gridView1 = view.findViewById(R.id.gridView1);
            textView1 = view.findViewById(R.id.screen_title6);
            // For each position, ArrayAdapter inflates grid_item_style and sets the TextView with
            // id screen_title6 to styledNames[position]. It is final so the anonymous listener can
            // read it.
            final ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(mContext, R.layout.grid_item_style, R.id.screen_title6, styledNames);
            gridView1.setAdapter(adapter1);

            // position is the same index into the adapter as into styledNames, so a tap on cell 2
            // selects Wave.
            gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Logged at tap time; a second event follows after the delay below.
                    logger.logEvent("Edit - Style Hot");
                    // The no-argument Handler binds to the current thread's Looper. onItemClick
                    // runs on the main thread, so this Runnable runs there about 250 ms later and
                    // logs the second event.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            logger.logEvent("Edit - Style-Symbol");
                            // This method will be executed once the timer is over
                        }
                    }, 250);
                    // Handle click event for each item in the grid view
                    String selectedStyle = adapter1.getItem(position);
                    // The intent has an action but no target component, so every receiver
                    // registered with LocalBroadcastManager for CUSTOM_ACTION gets it.
                    Intent intent = new Intent(CUSTOM_ACTION);
                    // Receivers read the chosen text under the key "STYLE", so sender and
                    // receivers must agree on that string.
                    intent.putExtra("STYLE", selectedStyle);
                    // LocalBroadcastManager delivers only inside this app's process, without going
                    // through the system, and delivery runs on the main thread after this method
                    // returns.
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                }
            });

        // The grid shows the styles computed at this moment; a later change to the singleton's
        // value only shows up when the view is created again.
        return view;
    }
    /**
     * Action string shared by this sender and its receivers; it is public and static so a receiver
     * can build an IntentFilter from the same constant.
     */
    public static final String CUSTOM_ACTION = "YOUR_CUSTOM_ACTION";

}
